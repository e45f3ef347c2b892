/*
 * Offers a static hook that takes a live-room view and a raw set of member ids.
 */
package app.live.room;

import java.util.Set;

public final class LiveRoomHelper {
    public static void bindMembers(LiveRoomView view, Set memberIds) {
    }
}
