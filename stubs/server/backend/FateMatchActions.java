/*
 * Backend stand-in: the match page's actions (58 fateMatchUsers: the sample profiles of its
 * banner). Computed from the shared Store plus this part's seed (fate_match_seed.json: how many
 * samples, the users' declarations). The fate-match offer itself (57) is HomeRecommendActions'.
 */
package backend;


import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class FateMatchActions {
    public static final Path SEED = Paths.get("stubs", "server", "backend", "fate_match_seed.json");

    private static class Seed {
        int sampleSize;
        Map<String, String> declarations = new HashMap<>();
    }

    private final Store store;
    private final Actions actions;
    private final Seed seed;

    FateMatchActions(Store store, Actions actions) {
        this.store = store;
        this.actions = actions;
        seed = Store.readSeed(SEED, Seed.class);
    }

    /**
     * Up to sampleSize users of the other gender than the asker, online ones first (store order
     * otherwise), each with id, nickname, avatar and declaration.
     */
    @Action(code = 58, module = "fateMatchUsers")
    public Object fateMatchUsers(Req req) {
        Store.User me = store.user(Long.parseLong(req.me));
        List<Store.User> others = new ArrayList<>();
        for (Store.User user : store.users.values()) {
            if (user.userId != me.userId && user.gender != me.gender) {
                others.add(user);
            }
        }
        others.sort((a, b) -> Boolean.compare(b.online == 1, a.online == 1));
        List<Map<String, Object>> list = new ArrayList<>();
        for (Store.User user : others.subList(0, Math.min(seed.sampleSize, others.size()))) {
            Map<String, Object> card = new LinkedHashMap<>();
            card.put("userId", user.userId);
            card.put("nickName", user.nickName);
            card.put("headImgUrl", actions.imageUrl(user.avatar));
            card.put("declaration", seed.declarations.getOrDefault(String.valueOf(user.userId), ""));
            list.add(card);
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("userBaseList", list);
        return data;
    }
}
