/*
 * Backend stand-in: the square's actions (moment feeds 128, like/unlike 40/41, follow 18, unread
 * interactions 134, TV-loop broadcasts 85, topics 117, love stories 123, gift list 55
 * and gift sending 56) and the moment screens' (a user's moments 13, the moments of whom I follow
 * 61, moment details 42, views 129, interaction notices 133). Computed from the shared Store (users, moments, gifts), the blacklists and
 * greetings of HomeListActions, and this part's own data (moment_seed.json: more moments, topics,
 * follows, intimacy, love stories, broadcasts) and state (likes, follows, gifts).
 */
package backend;


import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

public class MomentActions {
    public static final Path SEED = Paths.get("stubs", "server", "backend", "moment_seed.json");
    /** Moments per feed page. */
    public static final int PAGE_SIZE = 5;
    public static final int ERR_IN_MY_BLACKLIST = 100, ERR_BALANCE = 9;

    /** What the square adds to a moment of the store. */
    public static class Extra {
        public long momentId;
        public String topicId;
        public String videoCover;
        public int giftCnt;
    }

    public static class Broadcast {
        public String fromUserNickName;
        public String toUserNickName;
        public String giftName;
        public int giftNum;
        public long timestamp;
    }

    private static class Seed {
        List<Store.Moment> moments = new ArrayList<>();
        List<Extra> extras = new ArrayList<>();
        List<Map<String, Object>> topics = new ArrayList<>();
        List<Map<String, Object>> cpStories = new ArrayList<>();
        List<Broadcast> broadcasts = new ArrayList<>();
        /** "who" -> the users they follow. */
        Map<String, List<Long>> follows = new HashMap<>();
        /** "who" -> their intimacy degree. */
        Map<String, Double> degrees = new HashMap<>();
    }

    private final Store store;
    private final Actions actions;
    private final HomeListActions homeList;
    private final Seed seed;
    private final Map<Long, Extra> extras = new HashMap<>();
    /** momentId -> the users who like it, in order. */
    public final Map<Long, List<Long>> likes = new HashMap<>();
    public final Map<Long, Set<Long>> follows = new HashMap<>();
    public final List<Broadcast> broadcasts = new ArrayList<>();
    /** momentId -> the users who viewed it. */
    public final Map<Long, Set<Long>> views = new HashMap<>();
    private static final Comparator<Store.Moment> NEWEST = Comparator.comparingLong((Store.Moment m) -> m.createDate).reversed()
            .thenComparing(Comparator.comparingLong((Store.Moment m) -> m.momentId).reversed());

    MomentActions(Store store, Actions actions, HomeListActions homeList) {
        this.store = store;
        this.actions = actions;
        this.homeList = homeList;
        seed = Store.readSeed(SEED, Seed.class);
        store.moments.addAll(seed.moments);
        for (Extra extra : seed.extras) {
            extras.put(extra.momentId, extra);
        }
        seed.follows.forEach((who, list) -> follows.put(Long.parseLong(who), new HashSet<>(list)));
        broadcasts.addAll(seed.broadcasts);
    }

    private Extra extra(long momentId) {
        return extras.computeIfAbsent(momentId, id -> {
            Extra extra = new Extra();
            extra.momentId = id;
            return extra;
        });
    }

    private Set<Long> followsOf(long userId) {
        return follows.computeIfAbsent(userId, k -> new HashSet<>());
    }

    private List<Long> likesOf(long momentId) {
        return likes.computeIfAbsent(momentId, k -> new ArrayList<>());
    }

    private Store.Moment moment(long momentId) {
        for (Store.Moment moment : store.moments) {
            if (moment.momentId == momentId) {
                return moment;
            }
        }
        throw new BackendError(BackendError.NOT_FOUND, "动态不存在");
    }

    private static long me(Req req, String key) {
        return req.number(key, Long.parseLong(req.me));
    }

    /**
     * A feed page. orderBy 4 recommend (others' moments, newest first), 0 hot (most liked first),
     * 1 newest, 3 moments of the users I follow, 2 nearby (users of my city). With a momentId the
     * page is what follows that moment in the order, otherwise page number "page" (from 1).
     */
    @Action(code = 128, module = "topicMoments")
    public Object topicMoments(Req req) {
        return feed(req, req.string("orderBy", "4"));
    }

    /** The moments of the users I follow, newest first, paged as a feed (a momentType keeps one type). */
    @Action(code = 61, module = "userMoment")
    public Object followedMoments(Req req) {
        return feed(req, "3");
    }

    private Object feed(Req req, String orderBy) {
        long me = Long.parseLong(req.me);
        Store.User self = store.user(me);
        String topicId = req.string("topicId", "");
        String type = req.string("momentType", "");
        List<Store.Moment> list = new ArrayList<>();
        for (Store.Moment moment : store.moments) {
            if (!topicId.isEmpty() && !topicId.equals(extra(moment.momentId).topicId)
                    || !type.isEmpty() && !type.equals(moment.momentType)) {
                continue;
            }
            Store.User author = store.users.get(moment.userId);
            if (author == null) {
                continue;
            }
            switch (orderBy) {
                case "4":
                    if (moment.userId == me) continue;
                    break;
                case "3":
                    if (!followsOf(me).contains(moment.userId)) continue;
                    break;
                case "2":
                    if (moment.userId == me || author.city == null || !author.city.equals(self.city)) continue;
                    break;
                default:
                    break;
            }
            list.add(moment);
        }
        list.sort("0".equals(orderBy) ? Comparator.comparingInt((Store.Moment m) -> m.likeCnt).reversed().thenComparing(NEWEST) : NEWEST);
        int from;
        String cursor = req.string("momentId", "");
        if (!cursor.isEmpty()) {
            from = list.size();
            for (int i = 0; i < list.size(); i++) {
                if (String.valueOf(list.get(i).momentId).equals(cursor)) {
                    from = i + 1;
                }
            }
        } else {
            from = (int) Math.max(0, (req.number("page", 1) - 1) * PAGE_SIZE);
        }
        return momentPage(me, list, from, PAGE_SIZE);
    }

    private Map<String, Object> momentPage(long me, List<Store.Moment> list, int from, int size) {
        List<Object> page = new ArrayList<>();
        for (int i = from; i < Math.min(list.size(), from + size); i++) {
            page.add(momentView(me, list.get(i)));
        }
        Map<String, Object> bean = new LinkedHashMap<>();
        bean.put("momentList", page);
        bean.put("dataDegree", seed.degrees.getOrDefault(String.valueOf(me), 0.0));
        return bean;
    }

    /** One user's moments of the types in momentTypeList (or of momentType), newest first, pageSize a page. */
    @Action(code = 13, module = "userMoment")
    public Object userMoments(Req req) {
        long me = me(req, "userId");
        long target = store.user(req.number("targetUserId", 0)).userId;
        Set<String> types = new HashSet<>();
        if (req.params.has("momentTypeList")) {
            req.params.getAsJsonArray("momentTypeList").forEach(t -> types.add(t.getAsString()));
        } else if (req.params.has("momentType")) {
            types.add(req.string("momentType", ""));
        }
        List<Store.Moment> list = store.moments.stream()
                .filter(m -> m.userId == target && (types.isEmpty() || types.contains(m.momentType)))
                .sorted(NEWEST).collect(Collectors.toList());
        int size = (int) req.number("pageSize", PAGE_SIZE);
        return momentPage(me, list, (int) Math.max(0, (req.number("currentPage", 1) - 1) * size), size);
    }

    /** A moment's details as the viewer sees it; 1007 when it does not exist. */
    @Action(code = 42, module = "userMoment")
    public Object details(Req req) {
        Map<String, Object> bean = new LinkedHashMap<>();
        bean.put("moment", momentView(me(req, "userId"), moment(req.number("momentId", 0))));
        return bean;
    }

    /** The viewer saw the moment. */
    @Action(code = 129, module = "userMoment")
    public Object view(Req req) {
        views.computeIfAbsent(moment(req.number("momentId", 0)).momentId, k -> new HashSet<>()).add(me(req, "userId"));
        return null;
    }

    /**
     * Interaction notices, "length" a page from page "index" (from 0): queryType 1 the likes of
     * others on my moments (newest moment first, latest like first), 2 the users who follow me.
     */
    @Action(code = 133, module = "interactNotice")
    public Object notices(Req req) {
        long me = Long.parseLong(req.me);
        List<Map<String, Object>> all = new ArrayList<>();
        if (req.number("queryType", 1) == 1) {
            store.moments.stream().filter(m -> m.userId == me).sorted(NEWEST).forEach(m -> {
                List<Long> likers = new ArrayList<>(likesOf(m.momentId));
                java.util.Collections.reverse(likers);
                likers.stream().filter(id -> id != me).forEach(id -> all.add(notice(id, "赞了你的动态：" + m.content)));
            });
        } else {
            follows.forEach((who, set) -> {
                if (set.contains(me)) {
                    all.add(notice(who, "关注了你"));
                }
            });
        }
        Map<String, Object> bean = new LinkedHashMap<>();
        bean.put("noticeList", Actions.page(all, (int) req.number("index", 0) + 1, (int) req.number("length", 20)));
        return bean;
    }

    private Map<String, Object> notice(long from, String content) {
        Store.User user = store.user(from);
        Map<String, Object> notice = new LinkedHashMap<>();
        notice.put("fromUserNickName", user.nickName);
        notice.put("fromUserHeadImg", actions.imageUrl(user.avatar));
        notice.put("content", content);
        return notice;
    }

    /** A moment as the app reads one, seen by user me. */
    Map<String, Object> momentView(long me, Store.Moment moment) {
        Store.User author = store.user(moment.userId);
        Extra extra = extra(moment.momentId);
        Map<String, Object> view = new LinkedHashMap<>();
        view.put("momentId", String.valueOf(moment.momentId));
        view.put("userId", String.valueOf(moment.userId));
        view.put("momentType", moment.momentType);
        view.put("content", moment.content);
        boolean video = "2".equals(moment.momentType);
        List<String> urls = moment.url.stream().map(actions::imageUrl).collect(Collectors.toList());
        view.put("url", video ? new ArrayList<>() : urls);
        view.put("videoUrl", video && !urls.isEmpty() ? urls.get(0) : "");
        view.put("videoCoverUrl", actions.imageUrl(extra.videoCover));
        view.put("likeFlag", likesOf(moment.momentId).contains(me) ? 1 : 0);
        view.put("likeCnt", moment.likeCnt);
        view.put("firstSendMsg", homeList.greeted.getOrDefault(me, new HashSet<>()).contains(moment.userId) ? 1 : 0);
        view.put("black", homeList.blacklistOf(moment.userId).contains(me) ? 1 : 0);
        view.put("giftCnt", extra.giftCnt);
        view.put("parting", author.parting);
        view.put("partyId", author.partyId);
        view.put("living", author.living);
        Map<String, Object> user = new LinkedHashMap<>();
        user.put("userId", String.valueOf(author.userId));
        user.put("nickName", author.nickName);
        user.put("headImg", actions.imageUrl(author.avatar));
        user.put("man", author.gender == 1);
        user.put("myLike", followsOf(me).contains(author.userId));
        view.put("userBase", user);
        return view;
    }

    /** Like a moment: refused (100) while its author is on my blacklist; liking twice counts once. */
    @Action(code = 40, module = "userMoment")
    public Object like(Req req) {
        long me = me(req, "userId");
        Store.Moment moment = moment(req.number("momentId", 0));
        if (homeList.blacklistOf(me).contains(moment.userId)) {
            throw new BackendError(ERR_IN_MY_BLACKLIST, "对方在你的黑名单中");
        }
        if (!likesOf(moment.momentId).contains(me)) {
            likesOf(moment.momentId).add(me);
            moment.likeCnt++;
        }
        return null;
    }

    @Action(code = 41, module = "userMoment")
    public Object unlike(Req req) {
        long me = me(req, "userId");
        Store.Moment moment = moment(req.number("momentId", 0));
        if (likesOf(moment.momentId).remove(me)) {
            moment.likeCnt--;
        }
        return null;
    }

    /** likeType 1: follow the target, said by the result info; refused (100) while the target is on my blacklist. */
    @Action(code = 18, module = "userLike")
    public Object follow(Req req) {
        long me = me(req, "userId");
        long target = req.number("targetUserId", 0);
        store.user(target);
        if (homeList.blacklistOf(me).contains(target)) {
            throw new BackendError(ERR_IN_MY_BLACKLIST, "对方在你的黑名单中");
        }
        req.resultInfo = followsOf(me).add(target) ? "关注成功" : "已关注";
        return null;
    }

    /** Interactions of others on my moments (likes), with the head of the latest one. */
    @Action(code = 134)
    public Object unread(Req req) {
        long me = Long.parseLong(req.me);
        int count = 0;
        long latest = 0;
        for (Store.Moment moment : store.moments) {
            if (moment.userId != me) {
                continue;
            }
            for (long liker : likesOf(moment.momentId)) {
                if (liker != me) {
                    count++;
                    latest = liker;
                }
            }
        }
        Map<String, Object> bean = new LinkedHashMap<>();
        bean.put("unReadMsgNum", count);
        bean.put("fromUserHeadImg", latest == 0 ? "" : actions.imageUrl(store.user(latest).avatar));
        bean.put("unReadMsgFlag", count > 0);
        return bean;
    }

    /** Gift broadcasts newer than "timestamp" (all of them without one), oldest first. */
    @Action(code = 85)
    public Object tvLoop(Req req) {
        long since = req.number("timestamp", 0);
        List<Broadcast> list = new ArrayList<>();
        for (Broadcast broadcast : broadcasts) {
            if (broadcast.timestamp > since) {
                list.add(broadcast);
            }
        }
        list.sort(Comparator.comparingLong(b -> b.timestamp));
        Map<String, Object> bean = new LinkedHashMap<>();
        bean.put("giftTvList", list);
        return bean;
    }

    /** Talk topics, paged by "rows". */
    @Action(code = 117, module = "topic")
    public Object topics(Req req) {
        Map<String, Object> bean = new LinkedHashMap<>();
        bean.put("topics", Actions.page(seed.topics, (int) req.number("page", 1), (int) req.number("rows", 10)));
        return bean;
    }

    /** Love stories (couples) to show in the square. */
    @Action(code = 123, module = "cpStory")
    public Object cpStories(Req req) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> story : seed.cpStories) {
            Store.User from = store.user(((Number) story.get("fromUserId")).longValue());
            Store.User to = store.user(((Number) story.get("toUserId")).longValue());
            Map<String, Object> view = new LinkedHashMap<>();
            view.put("fromUserNickName", from.nickName);
            view.put("fromUserHeadImg", actions.imageUrl(from.avatar));
            view.put("toUserNickName", to.nickName);
            view.put("toUserHeadImg", actions.imageUrl(to.avatar));
            view.put("content", story.get("content"));
            view.put("createTime", story.get("createTime"));
            list.add(view);
        }
        Map<String, Object> bean = new LinkedHashMap<>();
        bean.put("cpStoryList", list);
        return bean;
    }

    /** The gifts one can send (the asking user must exist). */
    @Action(code = 55, module = "gift")
    public Object gifts(Req req) {
        store.user(me(req, "userId"));
        List<Map<String, Object>> list = new ArrayList<>();
        for (Store.Gift gift : store.gifts) {
            Map<String, Object> view = new LinkedHashMap<>();
            view.put("giftId", gift.giftId);
            view.put("title", gift.title);
            view.put("diamond", gift.diamond);
            view.put("staticImgUrl", actions.imageUrl(gift.staticImgUrl));
            list.add(view);
        }
        Map<String, Object> bean = new LinkedHashMap<>();
        bean.put("giftList", list);
        return bean;
    }

    /** Sends num gifts to toUserId, paid from my balance (9 when too low); counts on the moment. */
    @Action(code = 56, module = "gift")
    public Object sendGift(Req req) {
        long me = me(req, "userId");
        Store.User self = store.user(me);
        Store.User to = store.user(req.number("toUserId", 0));
        long giftId = req.number("giftId", 0);
        int num = (int) req.number("num", 1);
        Store.Gift gift = null;
        for (Store.Gift g : store.gifts) {
            if (g.giftId == giftId) {
                gift = g;
            }
        }
        if (gift == null) {
            throw new BackendError(BackendError.NOT_FOUND, "礼物不存在");
        }
        long cost = (long) gift.diamond * num;
        if (self.balance < cost) {
            throw new BackendError(ERR_BALANCE, "钻石不足");
        }
        self.balance -= cost;
        String momentId = req.string("momentId", "");
        if (!momentId.isEmpty()) {
            extra(moment(Long.parseLong(momentId)).momentId).giftCnt += num;
        }
        Broadcast broadcast = new Broadcast();
        broadcast.fromUserNickName = self.nickName;
        broadcast.toUserNickName = to.nickName;
        broadcast.giftName = gift.title;
        broadcast.giftNum = num;
        broadcast.timestamp = Math.max(System.currentTimeMillis(),
                broadcasts.stream().mapToLong(b -> b.timestamp).max().orElse(0) + 1);
        broadcasts.add(broadcast);
        Map<String, Object> bean = new LinkedHashMap<>();
        bean.put("balance", self.balance);
        return bean;
    }
}
