package com.zy.gamapp.ui.voiceroom

import android.content.Context
import com.zy.gamapp.ui.screen.PlainScreenActivity

/** Plain screen: 创建派对 (the party room itself needs TRTC and a device); the title and cover it starts with, and the room when reopening one. */
class VoicePartyCreateActivity : PlainScreenActivity() {
    override fun screenTitle() = "创建派对"

    companion object {
        fun start(context: Context, partyTitle: String?, partyAvatar: String?) =
            PlainScreenActivity.open(context, VoicePartyCreateActivity::class.java, "partyTitle", partyTitle, "partyAvatar", partyAvatar)

        fun startWithRoom(context: Context, partyTitle: String?, partyAvatar: String?, partyNo: Long) =
            PlainScreenActivity.open(context, VoicePartyCreateActivity::class.java, "partyTitle", partyTitle, "partyAvatar", partyAvatar, "partyNo", partyNo)
    }
}
