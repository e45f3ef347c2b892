package voiceparty

import com.zy.gamapp.base.PageListFragment
import com.zy.gamapp.ui.voiceroom.bean.VoicePartyList

/** The rows of the voice party list: cover, title, owner and head count. */
open class VoicePartyAdapter : PageListFragment.RowAdapter<VoicePartyList>()
