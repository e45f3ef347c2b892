package com.zy.gamapp.ui.voiceroom.dialog

import com.zy.gamapp.ui.voiceroom.bean.MyRoomItem

/** Where creating a party leads (VoicePartyViewModel.checkInParty decides). */
class VoiceInPartyDialog {
    interface Callback {
        /** The user is in no party and has no room: a new one. */
        fun onCreateParty()

        /** The user is in this party room: back into it. */
        fun onEnterRoom(roomId: Long)

        /** The user's own room is closed: open it again. */
        fun onReopenRoom(item: MyRoomItem)
    }
}
