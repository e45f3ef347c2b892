/*
 * Backend stand-in: the actions of the 娱乐 tab (live status 22; family plaza tabs 1301 and
 * families 1302; open parties 1303; where the user stands for a new party 1304; live rooms on
 * air 1305; 视频交友 users 1306). Codes other than 22 chosen here: the app's code
 * names none for these. Computed from the shared Store (who is live, who is in which party) plus
 * this part's own data (entertainment_seed.json: anchors, plaza tabs, families, party rooms).
 */
package backend;

import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class EntertainmentActions {
    public static final Path SEED = Paths.get("stubs", "server", "backend", "entertainment_seed.json");

    public static class Anchor {
        public long userId;
        public String liveName, liveCoverUrl;
        /** May open voice party rooms. */
        public boolean voiceRoom;
    }

    private static class Tab {
        int id;
        String remake, order;
    }

    private static class Family {
        long familyId, createDate;
        String familyName, coverImage;
        int memberNum;
    }

    public static class Party {
        public long partyNo, ownerId;
        public String partyTitle, partyAvatar;
        public boolean open;
    }

    private static class Seed {
        List<Anchor> anchors = new ArrayList<>();
        List<Tab> plazaTabs = new ArrayList<>();
        List<Family> families = new ArrayList<>();
        List<Party> parties = new ArrayList<>();
    }

    private final Store store;
    private final Actions actions;
    private final Seed seed;

    EntertainmentActions(Store store, Actions actions) {
        this.store = store;
        this.actions = actions;
        seed = Store.readSeed(SEED, Seed.class);
    }

    public List<Anchor> anchors() {
        return seed.anchors;
    }

    public List<Party> parties() {
        return seed.parties;
    }

    private Anchor anchor(long userId) {
        for (Anchor anchor : seed.anchors) {
            if (anchor.userId == userId) {
                return anchor;
            }
        }
        return null;
    }

    /** The asking user's live rights: an anchor may go live (liveEnterState) and, with voiceRoom, open party rooms (liveOpenState). */
    @Action(code = 22)
    public Object liveStatus(Req req) {
        Anchor anchor = anchor(store.user(Long.parseLong(req.me)).userId);
        Map<String, Object> status = new LinkedHashMap<>();
        status.put("liveEnterState", anchor != null);
        status.put("liveOpenState", anchor != null && anchor.voiceRoom);
        status.put("liveName", anchor == null ? "" : anchor.liveName);
        status.put("liveCoverUrl", anchor == null ? "" : actions.imageUrl(anchor.liveCoverUrl));
        return status;
    }

    @Action(code = 1301, module = "familyPlaza")
    public Object plazaTabs(Req req) {
        List<Map<String, Object>> tabs = new ArrayList<>();
        for (Tab tab : seed.plazaTabs) {
            Map<String, Object> view = new LinkedHashMap<>();
            view.put("id", tab.id);
            view.put("remake", tab.remake);
            tabs.add(view);
        }
        return Map.of("homeTabs", tabs);
    }

    /** The families of a plaza tab (tabId): 热门 by members, 新家族 newest first. */
    @Action(code = 1302, module = "familyList")
    public Object families(Req req) {
        long tabId = req.number("tabId", 0);
        Tab tab = seed.plazaTabs.stream().filter(t -> t.id == tabId).findFirst()
                .orElseThrow(() -> new BackendError(BackendError.NOT_FOUND, "没有这个分类"));
        List<Family> families = new ArrayList<>(seed.families);
        families.sort(tab.order.equals("new") ? Comparator.comparingLong((Family f) -> -f.createDate)
                : Comparator.comparingInt((Family f) -> -f.memberNum));
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Family f : families) {
            Map<String, Object> view = new LinkedHashMap<>();
            view.put("familyId", f.familyId);
            view.put("familyName", f.familyName);
            view.put("memberNum", f.memberNum);
            view.put("coverImage", actions.imageUrl(f.coverImage));
            rows.add(view);
        }
        return page(rows, req);
    }

    /** The open parties, the fullest first; the people in one are the users whose party it is. */
    @Action(code = 1303, module = "partyList")
    public Object parties(Req req) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Party party : seed.parties) {
            if (!party.open) {
                continue;
            }
            long online = store.users.values().stream().filter(u -> u.parting && u.partyId == party.partyNo).count();
            Map<String, Object> view = new LinkedHashMap<>();
            view.put("partyNo", party.partyNo);
            view.put("partyTitle", party.partyTitle);
            view.put("partyAvatar", actions.imageUrl(party.partyAvatar));
            view.put("ownerName", store.user(party.ownerId).nickName);
            view.put("onlineNum", online);
            rows.add(view);
        }
        rows.sort(Comparator.comparingLong(r -> -(long) r.get("onlineNum")));
        return page(rows, req);
    }

    /**
     * Where the asking user stands before creating a party: in a party, or owner of an open one
     * (state 1, its roomId); owner of a closed room (state 2, the room to reopen); else none (0).
     */
    @Action(code = 1304, module = "partyCheck")
    public Object partyCheck(Req req) {
        Store.User me = store.user(Long.parseLong(req.me));
        Map<String, Object> check = new LinkedHashMap<>();
        check.put("state", 0);
        if (me.parting && me.partyId > 0) {
            check.put("state", 1);
            check.put("roomId", me.partyId);
            return check;
        }
        for (Party party : seed.parties) {
            if (party.ownerId == me.userId) {
                check.put("state", party.open ? 1 : 2);
                check.put("roomId", party.partyNo);
                Map<String, Object> room = new LinkedHashMap<>();
                room.put("partyNo", party.partyNo);
                room.put("partyTitle", party.partyTitle);
                room.put("partyAvatar", actions.imageUrl(party.partyAvatar));
                check.put("room", room);
                return check;
            }
        }
        return check;
    }

    /** The users live now, with their room's name and cover (an anchor's own, else their name and avatar). */
    @Action(code = 1305, module = "liveList")
    public Object lives(Req req) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Store.User u : store.users.values()) {
            if (!u.living) {
                continue;
            }
            Anchor anchor = anchor(u.userId);
            Map<String, Object> view = new LinkedHashMap<>();
            view.put("userId", u.userId);
            view.put("nickName", u.nickName);
            view.put("liveName", anchor != null ? anchor.liveName : u.nickName + "的直播间");
            view.put("liveCoverUrl", actions.imageUrl(anchor != null ? anchor.liveCoverUrl : u.avatar));
            rows.add(view);
        }
        return page(rows, req);
    }

    /** 视频交友: the users of the other gender, those online first. */
    @Action(code = 1306, module = "videoUsers")
    public Object videoUsers(Req req) {
        Store.User me = store.user(Long.parseLong(req.me));
        List<Map<String, Object>> rows = new ArrayList<>();
        store.users.values().stream().filter(u -> u.gender != me.gender)
                .sorted(Comparator.comparingInt(u -> u.online == 0 ? 1 : 0))
                .forEach(u -> rows.add(actions.userView(u)));
        return page(rows, req);
    }

    /** {list: the rows of the asked page (page from 1, pageSize)}. */
    private static Object page(List<Map<String, Object>> rows, Req req) {
        return Map.of("list", Actions.page(rows, (int) req.number("page", 1), (int) req.number("pageSize", 20)));
    }
}
