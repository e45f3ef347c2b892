/*
 * The app's record of where the user is: the party or live room they are in (entered from a card,
 * a moment or the party list) and the users they greeted. Other parts ask it whether a call or
 * push may start (not while in a room or in a voice party).
 */
package live

import android.content.Context
import com.blankj.utilcode.util.ActivityUtils
import com.zy.gamapp.ui.screen.PartyRoomActivity
import com.zy.gamapp.ui.screen.PlainScreenActivity
import com.zy.gamlib.base.BaseApplication

object LiveStatusManager {
    private val greetedUsers = LinkedHashSet<String>()

    /** The room the user is in; 0 when in none. */
    @Volatile
    var currentRoomId: Long = 0L
        private set

    fun recordSayHello(userId: String) {
        synchronized(greetedUsers) { greetedUsers.add(userId) }
    }

    fun hasSaidHello(userId: String): Boolean = synchronized(greetedUsers) { greetedUsers.contains(userId) }

    /** Enters a voice party room and opens it. */
    fun joinParty(partyId: Long) {
        enterRoom(partyId)
    }

    fun enterRoom(roomId: Long) {
        if (roomId <= 0L) return
        currentRoomId = roomId
        PlainScreenActivity.open(topContext(), PartyRoomActivity::class.java, "partyId", roomId)
    }

    /** Called by the room screen when it closes. */
    fun leaveRoom() {
        currentRoomId = 0L
    }

    fun isInRoom(): Boolean = currentRoomId != 0L

    /** Voice parties are the rooms of this app, so being in one means voice chatting. */
    fun isVoiceChatting(): Boolean = isInRoom()

    private fun topContext(): Context = ActivityUtils.getTopActivity() ?: BaseApplication.instance
}
