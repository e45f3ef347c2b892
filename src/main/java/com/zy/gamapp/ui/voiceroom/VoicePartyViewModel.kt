package com.zy.gamapp.ui.voiceroom

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import com.zy.gamapp.base.ResponseCallback
import com.zy.gamapp.network.HttpClient
import com.zy.gamapp.network.model.GamResponse
import com.zy.gamapp.ui.voiceroom.bean.MyRoomItem
import com.zy.gamapp.ui.voiceroom.dialog.VoiceInPartyDialog

/** The voice party side of the entertainment tab. */
class VoicePartyViewModel : ViewModel() {
    /** Where the user stands (1304 partyCheck): state IN_PARTY in roomId, ROOM_CLOSED with their own room, else none. */
    private class PartyCheck(val state: Int = 0, val roomId: Long = 0, val room: MyRoomItem? = null)

    /** Asks the backend where the user stands and hands the answer to the callback. */
    fun checkInParty(context: Context, callback: VoiceInPartyDialog.Callback) {
        HttpClient.requestGam(1304, "partyCheck", HashMap<String, Any>(), PartyCheck::class.java,
            object : ResponseCallback<PartyCheck>(context as? LifecycleOwner) {
                override fun onSuccessful(response: GamResponse<PartyCheck>) {
                    super.onSuccessful(response)
                    val check = response.data ?: return
                    val room = check.room
                    when {
                        check.state == IN_PARTY -> callback.onEnterRoom(check.roomId)
                        check.state == ROOM_CLOSED && room != null -> callback.onReopenRoom(room)
                        else -> callback.onCreateParty()
                    }
                }
            })
    }

    companion object {
        const val IN_PARTY = 1
        const val ROOM_CLOSED = 2
    }
}
