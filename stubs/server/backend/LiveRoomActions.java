/*
 * Backend stand-in: the room managers of live rooms (230 roomManager: an anchor's managers and
 * the limit; 231 roomManager: type 2 takes a manager off the room, asked by its anchor). Codes
 * chosen here: the app's code names none. Rooms and managers come from
 * live_room_seed.json; removals are kept here.
 */
package backend;

import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

public class LiveRoomActions {
    public static final int ERR_NOT_ANCHOR = 1010, ERR_TYPE = 1011;

    public static class Room {
        public String liveId;
        public long anchorUserId;
        /** The room's IM group. */
        public String groupId;
        public int managerLimit;
        public List<Long> managers = new ArrayList<>();
    }

    private static class Seed {
        List<Room> rooms = new ArrayList<>();
    }

    private final Store store;
    private final Actions actions;
    public final List<Room> rooms;

    LiveRoomActions(Store store, Actions actions) {
        this.store = store;
        this.actions = actions;
        rooms = Store.readSeed(Paths.get("stubs", "server", "backend", "live_room_seed.json"), Seed.class).rooms;
    }

    private Room room(Predicate<Room> which) {
        return rooms.stream().filter(which).findFirst()
                .orElseThrow(() -> new BackendError(BackendError.NOT_FOUND, "直播间不存在"));
    }

    @Action(code = 230, module = "roomManager")
    public Object managers(Req req) {
        Room room = room(r -> String.valueOf(r.anchorUserId).equals(req.string("anchorUserId", "")));
        List<Map<String, Object>> list = new ArrayList<>();
        for (long userId : room.managers) {
            Store.User user = store.user(userId);
            Map<String, Object> view = new LinkedHashMap<>();
            view.put("userId", String.valueOf(userId));
            view.put("groupId", room.groupId);
            view.put("nickName", user.nickName);
            view.put("headImgUrl", actions.imageUrl(user.avatar));
            list.add(view);
        }
        Map<String, Object> bean = new LinkedHashMap<>();
        bean.put("liveUserManagerList", list);
        bean.put("userManagerLimit", room.managerLimit);
        return bean;
    }

    @Action(code = 231, module = "roomManager")
    public Object setManager(Req req) {
        Room room = room(r -> r.liveId.equals(req.string("liveId", "")));
        if (room.anchorUserId != Long.parseLong(req.me)) {
            throw new BackendError(ERR_NOT_ANCHOR, "只有主播可以设置房管");
        }
        if (req.number("type", 0) != 2) {
            throw new BackendError(ERR_TYPE, "不支持的操作");
        }
        if (!room.managers.remove((Long) req.number("managerUserId", 0))) {
            throw new BackendError(BackendError.NOT_FOUND, "该用户不是房管");
        }
        return null;
    }
}
