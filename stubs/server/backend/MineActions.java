/*
 * Backend stand-in: the mine tab's actions (codes chosen here; the app's code names
 * none): 301 mineInfo, 302 vipTask (the VIP sign-in task), 303 vipTask (sign in: the day's diamonds
 * go to the balance), 304 signIn (the sign-in week), 305 medalWall (medals not seen yet, seen once
 * answered), 306 propsCenter, 307 beginnerTask, 308 dailyTask (gam/), 309 upload (a file; it is
 * kept and served under GET upload/<name>). Computed from the shared Store, MomentActions' follows,
 * this part's seed (mine_seed.json: per-user switches, levels, visitors, medals, props, tasks) and
 * state (sign-in days, seen medals, uploads). A head image is under review (status 0) while it
 * differs from the one the user had at the start.
 */
package backend;

import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

public class MineActions {
    public static final Path SEED = Paths.get("stubs", "server", "backend", "mine_seed.json");

    /** A user's mine data (absent users have the defaults). */
    public static class Mine {
        public boolean vip, realName, realPerson, privilegeOpen, showBindInviteCode, bind;
        public int familyOpenFlag, nobleShow, crystalShow, showInvite, nickNameStatus, richLevel, charmLevel;
        /** Consecutive days signed in; signedToday once today's VIP reward is taken. */
        public int signDays;
        public boolean signedToday;
        List<Map<String, Object>> decorations = new ArrayList<>();
        List<Integer> decorateTypeDot = new ArrayList<>();
        List<Long> visitors = new ArrayList<>();
        public List<Badge> badges = new ArrayList<>();
        List<String> props = new ArrayList<>();
        List<String> beginnerDone = new ArrayList<>();
        List<String> dailyDone = new ArrayList<>();
        List<String> dailyRewarded = new ArrayList<>();
    }

    public static class Badge {
        public String name;
        public boolean seen;
    }

    private static class Task {
        String taskId, title;
    }

    private static class VipSign {
        String taskId, rewardImgUrl, dayIcon, rewardDesc;
        List<Integer> days = new ArrayList<>();
    }

    private static class Seed {
        Map<String, Mine> users = new HashMap<>();
        VipSign vipSign;
        List<Task> beginnerTasks = new ArrayList<>();
        List<Task> dailyTasks = new ArrayList<>();
    }

    private final Store store;
    private final Actions actions;
    private final MomentActions moments;
    private final Seed seed;
    private final Map<Long, Mine> mines = new HashMap<>();
    /** The head image each user had at the start (reviewed). */
    private final Map<Long, String> reviewedAvatars = new HashMap<>();
    /** upload name -> bytes. */
    public final Map<String, byte[]> uploads = new HashMap<>();

    MineActions(Store store, Actions actions, MomentActions moments) {
        this.store = store;
        this.actions = actions;
        this.moments = moments;
        seed = Store.readSeed(SEED, Seed.class);
        seed.users.forEach((id, mine) -> mines.put(Long.parseLong(id), mine));
        store.users.values().forEach(user -> reviewedAvatars.put(user.userId, user.avatar));
    }

    public Mine mine(long userId) {
        return mines.computeIfAbsent(userId, id -> new Mine());
    }

    @Action(code = 301, module = "mineInfo")
    public Object mineInfo(Req req) {
        Store.User user = store.user(Long.parseLong(req.me));
        Mine mine = mine(user.userId);
        Map<String, Object> base = new LinkedHashMap<>();
        base.put("userId", user.userId);
        base.put("nickName", user.nickName);
        base.put("headImgUrl", actions.imageUrl(user.avatar));
        base.put("headImgUrlStatus", Objects.equals(user.avatar, reviewedAvatars.get(user.userId)) ? 1 : 0);
        base.put("nickNameStatus", mine.nickNameStatus);
        base.put("birthday", user.birthday);
        base.put("vipChecked", mine.vip);
        List<Map<String, Object>> decorations = new ArrayList<>();
        for (Map<String, Object> decoration : mine.decorations) {
            Map<String, Object> view = new LinkedHashMap<>(decoration);
            view.put("url", actions.imageUrl((String) decoration.get("url")));
            decorations.add(view);
        }
        base.put("decorateList", decorations);
        base.put("realNameStatus", mine.realName ? 1 : 0);
        base.put("realPersonStatus", mine.realPerson ? 1 : 0);
        base.put("privilegeOpen", mine.privilegeOpen);

        Set<Long> mineFollows = moments.follows.getOrDefault(user.userId, Set.of());
        int likeMe = 0;
        int friends = 0;
        for (Map.Entry<Long, Set<Long>> entry : moments.follows.entrySet()) {
            if (entry.getValue().contains(user.userId)) {
                likeMe++;
                friends += mineFollows.contains(entry.getKey()) ? 1 : 0;
            }
        }
        Map<String, Object> levels = new LinkedHashMap<>();
        levels.put("richLevel", mine.richLevel);
        levels.put("charmLevel", mine.charmLevel);

        Map<String, Object> data = new LinkedHashMap<>();
        data.put("userBaseInfo", base);
        data.put("badgeCount", mine.badges.size());
        data.put("inviteUrl", "h5/invite?inviter=" + user.userId);
        data.put("decorateTypeDot", mine.decorateTypeDot);
        data.put("realHumanAuthPopup", !mine.realPerson);
        data.put("showBindInviteCode", mine.showBindInviteCode);
        data.put("bind", mine.bind);
        data.put("showInvite", mine.showInvite);
        data.put("existBeginnerTask", undone(seed.beginnerTasks, mine.beginnerDone));
        data.put("iLikeCount", mineFollows.size());
        data.put("likeMeCount", likeMe);
        data.put("viewMeCount", mine.visitors.size());
        data.put("netizenNum", friends);
        data.put("haveTaskRewardToObtain", !mine.dailyRewarded.containsAll(mine.dailyDone));
        data.put("userInfo", levels);
        data.put("poupBindPhone", user.phone == null || user.phone.isEmpty());
        data.put("nobleShow", mine.nobleShow);
        data.put("crystalShow", mine.crystalShow);
        data.put("familyOpenFlag", mine.familyOpenFlag);
        return data;
    }

    /** The VIP sign-in task of a VIP user; nothing for others. */
    @Action(code = 302, module = "vipTask")
    public Object vipTask(Req req) {
        Mine mine = mine(store.user(Long.parseLong(req.me)).userId);
        if (!mine.vip) {
            return null;
        }
        Map<String, Object> task = new LinkedHashMap<>();
        task.put("taskId", seed.vipSign.taskId);
        task.put("reward", mine.signedToday);
        task.put("rewardImgUrl", actions.imageUrl(seed.vipSign.rewardImgUrl));
        task.put("canRewardDesc", (mine.signedToday ? "今日已领" : "今日可领") + todayReward(mine) + "钻石");
        task.put("rewardDesc", seed.vipSign.rewardDesc);
        return task;
    }

    /** Takes today's VIP reward (param taskId): its diamonds go to the balance. */
    @Action(code = 303, module = "vipTask")
    public Object signIn(Req req) {
        Store.User user = store.user(Long.parseLong(req.me));
        Mine mine = mine(user.userId);
        if (!mine.vip || !seed.vipSign.taskId.equals(req.string("taskId", ""))) {
            throw new BackendError(BackendError.NOT_FOUND, "签到任务不存在");
        }
        if (mine.signedToday) {
            throw new BackendError(1101, "今天已经签到过了");
        }
        user.balance += todayReward(mine);
        mine.signDays++;
        mine.signedToday = true;
        return null;
    }

    /** The week: days signed (5), today while not signed (4), later days (1). */
    @Action(code = 304, module = "signIn")
    public Object signInInfo(Req req) {
        Mine mine = mine(store.user(Long.parseLong(req.me)).userId);
        int signed = Math.min(mine.signDays, seed.vipSign.days.size());
        List<Map<String, Object>> days = new ArrayList<>();
        for (int i = 0; i < seed.vipSign.days.size(); i++) {
            Map<String, Object> day = new LinkedHashMap<>();
            day.put("rewardAmount", seed.vipSign.days.get(i));
            day.put("taskIcon", actions.imageUrl(seed.vipSign.dayIcon));
            day.put("status", i < signed ? 5 : i == signed && !mine.signedToday ? 4 : 1);
            days.add(day);
        }
        return Map.of("daySignTasks", days);
    }

    /** The medals not seen yet (hasPopup when any); they count as seen from now on. */
    @Action(code = 305, module = "medalWall")
    public Object medalWall(Req req) {
        Mine mine = mine(store.user(Long.parseLong(req.me)).userId);
        List<Map<String, Object>> fresh = new ArrayList<>();
        for (Badge badge : mine.badges) {
            if (!badge.seen) {
                badge.seen = true;
                fresh.add(Map.of("name", badge.name));
            }
        }
        return Map.of("hasPopup", !fresh.isEmpty(), "badges", fresh);
    }

    /** How many props the user holds, and the icons of the first three. */
    @Action(code = 306, module = "propsCenter")
    public Object propsCenter(Req req) {
        Mine mine = mine(store.user(Long.parseLong(req.me)).userId);
        List<String> icons = new ArrayList<>();
        for (String icon : mine.props.subList(0, Math.min(3, mine.props.size()))) {
            icons.add(actions.imageUrl(icon));
        }
        return Map.of("count", mine.props.size(), "iconUrl", icons);
    }

    @Action(code = 307, module = "beginnerTask")
    public Object beginnerTasks(Req req) {
        Mine mine = mine(store.user(Long.parseLong(req.me)).userId);
        return Map.of("tasks", tasks(seed.beginnerTasks, mine.beginnerDone));
    }

    @Action(code = 308, module = "dailyTask")
    public Object dailyTasks(Req req) {
        Mine mine = mine(store.user(Long.parseLong(req.me)).userId);
        return Map.of("tasks", tasks(seed.dailyTasks, mine.dailyDone));
    }

    /** Keeps the file (params fileName, file: its bytes in Base64) and answers the address it is served under. */
    @Action(code = 309, module = "upload")
    public Object upload(Req req) {
        String fileName = req.string("fileName", "");
        String name = "u" + req.me + "_" + (uploads.size() + 1) + fileName.substring(Math.max(0, fileName.lastIndexOf('.')));
        uploads.put(name, Base64.getDecoder().decode(req.string("file", "")));
        return Map.of("url", actions.imageUrl("upload/" + name));
    }

    /** GET upload/<name>: the bytes of an upload. */
    void serveUpload(HttpExchange exchange) throws IOException {
        byte[] bytes;
        synchronized (store) {
            bytes = uploads.get(exchange.getRequestURI().getPath().substring("/upload/".length()));
        }
        exchange.sendResponseHeaders(bytes == null ? 404 : 200, bytes == null ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            if (bytes != null) {
                out.write(bytes);
            }
        }
        exchange.close();
    }

    private int todayReward(Mine mine) {
        List<Integer> days = seed.vipSign.days;
        return days.get(Math.min(mine.signedToday ? mine.signDays - 1 : mine.signDays, days.size() - 1));
    }

    private static boolean undone(List<Task> tasks, List<String> done) {
        for (Task task : tasks) {
            if (!done.contains(task.taskId)) {
                return true;
            }
        }
        return false;
    }

    private static List<Map<String, Object>> tasks(List<Task> tasks, List<String> done) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Task task : tasks) {
            list.add(Map.of("taskId", task.taskId, "title", task.title, "done", done.contains(task.taskId)));
        }
        return list;
    }
}
