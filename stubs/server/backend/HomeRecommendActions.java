/*
 * Backend stand-in: the actions of the 推荐 page (user info 89 with the home tabs, home tops 195,
 * fate match 57). Computed from the shared Store plus this part's own data (home_recommend_seed.json:
 * tab set, top cards, fate-match offer) and state (each user's match offer).
 */
package backend;

import com.google.gson.Gson;

import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class HomeRecommendActions {
    public static final Path SEED = Paths.get("stubs", "server", "backend", "home_recommend_seed.json");

    private static class Tab {
        int id;
        String code, remake;
        boolean selected;
    }

    private static class Top {
        int type, forGender;
        String key, name, dsp, icon, backImg, jumpType, jumpUrl;
        Map<String, Object> extra;
    }

    private static class FateMatch {
        String title, content;
        long offerSeconds;
        /** The match page's price (diamonds per minute), camera default and match button. */
        int diamond;
        boolean openFace, videoMatchButtonState;
        Map<String, Integer> videoCoupons = new HashMap<>();
    }

    private static class Seed {
        List<Tab> tabs = new ArrayList<>();
        List<Top> tops = new ArrayList<>();
        FateMatch fateMatch;
    }

    private static final Gson GSON = new Gson();
    private final Store store;
    private final Actions actions;
    private final Seed seed;
    /** who -> when (ms) the user's fate-match offer ends; made at the first ask. */
    public final Map<Long, Long> offerEnds = new HashMap<>();

    HomeRecommendActions(Store store, Actions actions) {
        this.store = store;
        this.actions = actions;
        seed = Store.readSeed(SEED, Seed.class);
    }

    /** The user's info (the start's sign-in reads it; params userId, else the asking user) plus the home tabs: every tab of the set. */
    @Action(code = 89, module = "userInfo")
    public Object userInfo(Req req) {
        long userId = req.number("userId", Long.parseLong(req.me));
        Store.User user = store.user(userId);
        Map<String, Object> view = actions.userView(user);
        List<Map<String, Object>> tabs = new ArrayList<>();
        for (Tab tab : seed.tabs) {
            Map<String, Object> tabView = new LinkedHashMap<>();
            tabView.put("id", tab.id);
            tabView.put("code", tab.code);
            tabView.put("remake", tab.remake);
            tabView.put("selected", tab.selected);
            tabs.add(tabView);
        }
        view.put("homeTabs", tabs);
        return view;
    }

    /** The top cards of the asked type for the asker's gender (forGender 0: everyone). */
    @Action(code = 195, module = "requestParam")
    public Object homeTops(Req req) {
        long me = Long.parseLong(req.me);
        Store.User user = store.user(me);
        long type = req.number("type", 1);
        List<Map<String, Object>> list = new ArrayList<>();
        for (Top top : seed.tops) {
            if (top.type != type || (top.forGender != 0 && top.forGender != user.gender)) {
                continue;
            }
            Map<String, Object> card = new LinkedHashMap<>();
            card.put("key", top.key);
            card.put("name", top.name);
            card.put("dsp", top.dsp);
            card.put("icon", actions.imageUrl(top.icon));
            card.put("backImg", actions.imageUrl(top.backImg));
            card.put("jumpType", top.jumpType);
            card.put("jumpUrl", top.jumpUrl);
            card.put("extra", top.extra == null ? "" : GSON.toJson(top.extra));
            if ("video_match".equals(top.key)) {
                card.put("fateData", fateMatch(me));
            }
            list.add(card);
        }
        Map<String, Object> bean = new LinkedHashMap<>();
        bean.put("list", list);
        return bean;
    }

    /**
     * The user's fate-match offer: made at the first ask, valid offerSeconds; while valid it pops
     * (showPopup) with its end (expireTime, in seconds), the free video cards and the texts.
     */
    @Action(code = 57)
    public Object fateMatch(Req req) {
        return fateMatch(Long.parseLong(req.me));
    }

    private Map<String, Object> fateMatch(long me) {
        store.user(me);
        long now = System.currentTimeMillis();
        long end = offerEnds.computeIfAbsent(me, k -> now + seed.fateMatch.offerSeconds * 1000);
        Map<String, Object> bean = new LinkedHashMap<>();
        bean.put("showPopup", end > now);
        bean.put("expireTime", end / 1000);
        bean.put("videoCouponNum", seed.fateMatch.videoCoupons.getOrDefault(String.valueOf(me), 0));
        bean.put("title", seed.fateMatch.title);
        bean.put("content", seed.fateMatch.content);
        bean.put("diamond", seed.fateMatch.diamond);
        bean.put("openFace", seed.fateMatch.openFace);
        bean.put("videoMatchButtonState", seed.fateMatch.videoMatchButtonState);
        return bean;
    }
}
