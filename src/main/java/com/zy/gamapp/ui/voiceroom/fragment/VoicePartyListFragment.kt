/*
 * Shows open voice parties, fetched by PageListFragment through request 1303 under partyList. A
 * tap enters the party's room through LiveStatusManager, and the header button opens the family
 * screen. createAdapter runs before setUpList so that a subclass can supply its own adapter.
 * resumeData runs on every resume and reloads page 1, which also covers the first showing, since
 * onResume follows onViewCreated.
 */
package com.zy.gamapp.ui.voiceroom.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.zy.gamapp.base.PageListFragment
import com.zy.gamapp.ui.screen.FamilyActivity
import com.zy.gamapp.ui.screen.PlainScreenActivity
import com.zy.gamapp.ui.voiceroom.bean.VoicePartyList
import com.zy.gamapp.ui.voiceroom.databinding.FragmentVoicePartyListBinding
import live.LiveStatusManager
import voiceparty.VoicePartyAdapter

/** The open voice parties (1303 partyList, paged), reloaded on resume (resumeData); a tap enters the party's room. */
open class VoicePartyListFragment : PageListFragment<VoicePartyList>(1303, "partyList", VoicePartyList::class.java) {
    protected lateinit var binding: FragmentVoicePartyListBinding
    protected lateinit var adapter: VoicePartyAdapter

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentVoicePartyListBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must come before setUpList, which reads adapter. A subclass overriding createAdapter has
        // to assign adapter, or the lateinit read fails.
        createAdapter()
        setUpList(binding.recyclerView, binding.swipeRefreshLayout, adapter)
        binding.include.goFamilyBtn.setOnClickListener { PlainScreenActivity.open(requireContext(), FamilyActivity::class.java) }
    }

    open fun createAdapter() {
        adapter = VoicePartyAdapter()
    }

    override fun onResume() {
        super.onResume()
        resumeData()
    }

    open fun resumeData() {
        load(1)
    }

    override fun open(item: VoicePartyList) = LiveStatusManager.enterRoom(item.partyNo)
}
