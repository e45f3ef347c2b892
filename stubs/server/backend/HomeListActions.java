/*
 * Backend stand-in: the home list actions (user lists 137/133/134, greeting 3 sendIM, blacklist
 * removal 19 userLike, video push 135, banners 93 appBanner, position 200 userLocation). Computed from the shared Store plus this part's own data
 * (home_seed.json: jobs, videos, positions, banners, greeting prices) and state (blacklists,
 * greetings, free greetings left).
 */
package backend;

import com.google.gson.JsonObject;

import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class HomeListActions {
    public static final Path SEED = Paths.get("stubs", "server", "backend", "home_seed.json");
    /** Error codes the app handles for a greeting. */
    public static final int ERR_BALANCE = 9, ERR_BLOCKED_BY_OTHER = 11, ERR_IN_MY_BLACKLIST = 100,
            ERR_ALREADY_GREETED = 1001, ERR_NO_FREE = 102001;

    public static class Profile {
        public long userId;
        public String job, height, declaration, videoUrl;
        public int videoCost, realityAuth, activeLevel;
        public boolean vip;
        public double lat, lng;
    }

    private static class Seed {
        List<Profile> profiles = new ArrayList<>();
        List<Map<String, Object>> banners = new ArrayList<>();
        List<Map<String, Object>> families = new ArrayList<>();
        int freeGreetings;
        int greetingCost;
    }

    private final Store store;
    private final Actions actions;
    private final Seed seed;
    /** who -> profile, with the position 200 stores (read by the nearby lists). */
    public final Map<Long, Profile> profiles = new HashMap<>();
    /** who -> the users they blacklisted. */
    public final Map<Long, Set<Long>> blacklists = new HashMap<>();
    /** who -> the users they greeted. */
    public final Map<Long, Set<Long>> greeted = new HashMap<>();
    /** who -> free greetings used. */
    public final Map<Long, Integer> freeUsed = new HashMap<>();

    HomeListActions(Store store, Actions actions) {
        this.store = store;
        this.actions = actions;
        seed = Store.readSeed(SEED, Seed.class);
        for (Profile p : seed.profiles) {
            profiles.put(p.userId, p);
        }
    }

    public Set<Long> blacklistOf(long userId) {
        return blacklists.computeIfAbsent(userId, k -> new HashSet<>());
    }

    /** The home list (recommend / nearby / newcomer tabs), paged, with guide rows (a live room, families) on page 1. */
    @Action(code = 137)
    public Object homeList(Req req) {
        JsonObject info = req.params.has("userInfo") ? req.params.getAsJsonObject("userInfo") : new JsonObject();
        long me = Long.parseLong(req.me);
        int page = info.has("page") ? info.get("page").getAsInt() : 1;
        int pageSize = info.has("pageSize") ? info.get("pageSize").getAsInt() : 20;
        String tab = info.has("homeTabCode") ? info.get("homeTabCode").getAsString() : "";
        double lat = info.has("latitude") ? info.get("latitude").getAsDouble() : 0;
        double lng = info.has("longitude") ? info.get("longitude").getAsDouble() : 0;
        boolean recommend = !info.has("isRecommend") || info.get("isRecommend").getAsBoolean();
        String job = info.has("job") ? info.get("job").getAsString() : null;
        String home = info.has("homeAddress") ? info.get("homeAddress").getAsString() : null;
        Store.User self = store.user(me);
        List<Store.User> matching = new ArrayList<>();
        for (Store.User u : store.users.values()) {
            if (u.userId == me || u.gender == self.gender) {
                continue;
            }
            Profile p = profile(u.userId);
            if (!recommend && job != null && !job.equals(p.job)) {
                continue;
            }
            if (!recommend && home != null && !home.equals(u.city)) {
                continue;
            }
            matching.add(u);
        }
        boolean byDistance = "nearby".equals(tab) && (lat != 0 || lng != 0);
        if (byDistance) {
            matching.sort((a, b) -> Double.compare(km(profile(a.userId), lat, lng), km(profile(b.userId), lat, lng)));
        }
        List<Object> rows = new ArrayList<>();
        for (Store.User u : Actions.page(matching, page, pageSize)) {
            Map<String, Object> row = card(me, u);
            if (byDistance) {
                row.put("distance", String.format("%.1fkm", km(profile(u.userId), lat, lng)));
            }
            rows.add(row);
        }
        if (page == 1 && info.has("isShowGuide") && info.get("isShowGuide").getAsBoolean() && !rows.isEmpty()) {
            for (Store.User u : matching) {
                if (u.living) {
                    Map<String, Object> live = new LinkedHashMap<>();
                    live.put("userId", String.valueOf(u.userId));
                    live.put("nickName", u.nickName);
                    live.put("headImgUrl", actions.imageUrl(u.avatar));
                    live.put("age", String.valueOf(u.age));
                    live.put("job", profile(u.userId).job);
                    live.put("declaration", profile(u.userId).declaration);
                    rows.add(Math.min(2, rows.size()), guide("LIVE", live));
                    break;
                }
            }
            for (Map<String, Object> f : seed.families) {
                Map<String, Object> family = new LinkedHashMap<>(f);
                family.put("coverImage", actions.imageUrl((String) f.get("coverImage")));
                rows.add(Math.min(4, rows.size()), guide("FAMILY", family));
            }
        }
        Map<String, Object> bean = new LinkedHashMap<>();
        bean.put("dataDegree", trust(self));
        bean.put("userBases", rows);
        return bean;
    }

    /** The pretty-tag grid (type 5): users with a video, paged by 20. */
    @Action(code = 133, module = "userInfo")
    public Object prettyList(Req req) {
        return grid(req, true);
    }

    /** The special-offer grid (type 6): online users, cheapest first, paged by 20. */
    @Action(code = 134, module = "requestParam")
    public Object offerList(Req req) {
        return grid(req, false);
    }

    /** A greeting: free ones first, then paid from the balance; blacklists and repeats refused. */
    @Action(code = 3, module = "sendIM")
    public Object sendIM(Req req) {
        long me = req.number("formUserId", Long.parseLong(req.me));
        long to = req.number("toUserId", 0);
        store.user(to);
        if (blacklistOf(me).contains(to)) {
            throw new BackendError(ERR_IN_MY_BLACKLIST, "对方在你的黑名单中");
        }
        if (blacklistOf(to).contains(me)) {
            throw new BackendError(ERR_BLOCKED_BY_OTHER, "您已被拉黑");
        }
        Set<Long> done = greeted.computeIfAbsent(me, k -> new HashSet<>());
        if (req.number("isSayHello", 0) == 1 && done.contains(to)) {
            throw new BackendError(ERR_ALREADY_GREETED, "已经打过招呼了");
        }
        Store.User self = store.user(me);
        int used = freeUsed.getOrDefault(me, 0);
        String tips = null;
        if (used < seed.freeGreetings) {
            freeUsed.put(me, used + 1);
            if (used + 1 == seed.freeGreetings) {
                tips = "今日免费搭讪次数已用完，继续搭讪将消耗" + seed.greetingCost + "钻石";
            }
        } else if (self.balance <= 0) {
            throw new BackendError(ERR_NO_FREE, "今日免费搭讪次数已用完");
        } else if (self.balance < seed.greetingCost) {
            throw new BackendError(ERR_BALANCE, "钻石不足");
        } else {
            self.balance -= seed.greetingCost;
        }
        done.add(to);
        Map<String, Object> bean = new LinkedHashMap<>();
        bean.put("freeMsgTips", tips);
        bean.put("balance", self.balance);
        return bean;
    }

    /** likeType 4: take the target off the user's blacklist. */
    @Action(code = 19, module = "userLike")
    public Object userLike(Req req) {
        long me = req.number("userId", Long.parseLong(req.me));
        long target = req.number("targetUserId", 0);
        store.user(target);
        if (req.number("likeType", 0) == 4) {
            blacklistOf(me).remove(target);
        }
        return new LinkedHashMap<>();
    }

    /** The signed-in user's position: others' nearby lists measure from it. */
    @Action(code = 200, module = "userLocation")
    public Object userLocation(Req req) {
        long me = Long.parseLong(req.me);
        store.user(me);
        Profile p = profiles.computeIfAbsent(me, k -> new Profile());
        p.userId = me;
        p.lat = req.params.get("latitude").getAsDouble();
        p.lng = req.params.get("longitude").getAsDouble();
        return new LinkedHashMap<>();
    }

    /** The banners of a place (type 1: the home grid), image paths made full addresses. */
    @Action(code = 93, module = "appBanner")
    public Object banners(Req req) {
        List<Object> list = new ArrayList<>();
        for (Map<String, Object> b : seed.banners) {
            // a banner without a "type" belongs to position 1 (the home list)
            if (req.number("type", 0) == (b.get("type") == null ? 1 : ((Number) b.get("type")).longValue())) {
                Map<String, Object> banner = new LinkedHashMap<>(b);
                banner.put("imgUrl", actions.imageUrl((String) b.get("imgUrl")));
                list.add(banner);
            }
        }
        Map<String, Object> bean = new LinkedHashMap<>();
        bean.put("appBannerList", list);
        return bean;
    }

    /** A video call suggestion: the first online user of the other gender with a video, not yet greeted. */
    @Action(code = 135)
    public Object videoPush(Req req) {
        long me = Long.parseLong(req.me);
        Store.User self = store.user(me);
        List<Object> list = new ArrayList<>();
        for (Store.User u : store.users.values()) {
            Profile p = profile(u.userId);
            if (u.userId != me && u.gender != self.gender && u.online == 1 && !isEmpty(p.videoUrl)
                    && !greeted.getOrDefault(me, new HashSet<>()).contains(u.userId)) {
                list.add(card(me, u));
                break;
            }
        }
        Map<String, Object> bean = new LinkedHashMap<>();
        bean.put("userBaseList", list);
        return bean;
    }

    private Object grid(Req req, boolean withVideo) {
        long me = Long.parseLong(req.me);
        Store.User self = store.user(me);
        List<Store.User> matching = new ArrayList<>();
        for (Store.User u : store.users.values()) {
            if (u.userId == me || u.gender == self.gender) {
                continue;
            }
            if (withVideo ? !isEmpty(profile(u.userId).videoUrl) : u.online != 0) {
                matching.add(u);
            }
        }
        if (!withVideo) {
            matching.sort((a, b) -> Integer.compare(profile(a.userId).videoCost, profile(b.userId).videoCost));
        }
        List<Object> rows = new ArrayList<>();
        for (Store.User u : Actions.page(matching, (int) req.number("page", 1), 20)) {
            rows.add(card(me, u));
        }
        Map<String, Object> bean = new LinkedHashMap<>();
        bean.put("dataDegree", trust(self));
        bean.put("userBases", rows);
        return bean;
    }

    private Map<String, Object> card(long me, Store.User u) {
        Profile p = profile(u.userId);
        Map<String, Object> row = actions.userView(u);
        row.remove("phone");
        row.remove("balance");
        row.put("job", p.job);
        row.put("height", p.height);
        row.put("declaration", p.declaration);
        row.put("videoUrl", isEmpty(p.videoUrl) ? "" : actions.imageUrl(p.videoUrl));
        row.put("videoCost", p.videoCost);
        row.put("realityAuth", p.realityAuth);
        row.put("vipChecked", p.vip);
        row.put("activeLevel", p.activeLevel);
        row.put("firstSendMsg", greeted.getOrDefault(me, new HashSet<>()).contains(u.userId) ? 1 : 0);
        return row;
    }

    private static Map<String, Object> guide(String scene, Map<String, Object> target) {
        Map<String, Object> userGuide = new LinkedHashMap<>();
        userGuide.put("scene", scene);
        userGuide.put(scene.equals("LIVE") ? "live" : "family", target);
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("userGuide", userGuide);
        return row;
    }

    Profile profile(long userId) {
        Profile p = profiles.get(userId);
        return p != null ? p : new Profile();
    }

    /** Trust score of a profile: 20 for each of avatar, birthday, city, phone, a real-person check. */
    private double trust(Store.User u) {
        int score = 0;
        score += isEmpty(u.avatar) ? 0 : 20;
        score += isEmpty(u.birthday) ? 0 : 20;
        score += isEmpty(u.city) ? 0 : 20;
        score += isEmpty(u.phone) ? 0 : 20;
        score += profile(u.userId).realityAuth == 1 ? 20 : 0;
        return score;
    }

    private static double km(Profile p, double lat, double lng) {
        double dLat = Math.toRadians(p.lat - lat), dLng = Math.toRadians(p.lng - lng);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat)) * Math.cos(Math.toRadians(p.lat)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 6371 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    private static boolean isEmpty(String s) {
        return s == null || s.isEmpty();
    }
}
