package com.zy.gamapp.ui.voiceroom.bean

import com.zy.gamapp.base.PageListFragment

/** An open voice party of the party list: its room number, title, cover, owner and how many are in it. */
class VoicePartyList(
    val partyNo: Long = 0,
    val partyTitle: String? = null,
    val partyAvatar: String? = null,
    val ownerName: String? = null,
    val onlineNum: Int = 0
) : PageListFragment.Row {
    override val title get() = partyTitle
    override val info get() = "$ownerName · ${onlineNum}人在聊"
    override val cover get() = partyAvatar
}
