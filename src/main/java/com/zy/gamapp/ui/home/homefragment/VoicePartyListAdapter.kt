/*
 * Adapter subclass whose convert binds each VoicePartyList item exactly as VoicePartyAdapter does,
 * giving the home list its own adapter type.
 */
package com.zy.gamapp.ui.home.homefragment

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zy.gamapp.ui.voiceroom.bean.VoicePartyList
import voiceparty.VoicePartyAdapter

class VoicePartyListAdapter : VoicePartyAdapter() {
    override fun convert(holder: BaseViewHolder, item: VoicePartyList) {
        super.convert(holder, item)
    }
}
