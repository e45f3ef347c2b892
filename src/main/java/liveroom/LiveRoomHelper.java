/*
 * Opens LiveRoomActivity through PlainScreenActivity, passing the user id under the key "userId".
 */
package liveroom;

import android.content.Context;

import com.zy.gamapp.ui.screen.LiveRoomActivity;
import com.zy.gamapp.ui.screen.PlainScreenActivity;

/** Opens the live room of a broadcasting user. */
public class LiveRoomHelper {
    public static void enterLiveRoom(Context context, String userId) {
        // A null context, or a null or empty id, opens nothing.
        if (context == null || userId == null || userId.isEmpty()) {
            return;
        }
        PlainScreenActivity.open(context, LiveRoomActivity.class, "userId", userId);
    }
}
