/*
 * Lists live rooms as paged rows loaded through PageListFragment, and reloads from page 1 each
 * time the fragment resumes. Each Live row maps its liveName, nickName and cover URL onto the
 * shared Row title, info and cover. Tapping a row opens LiveRoomActivity with that anchor's user
 * id as the "userId" extra.
 */
package com.zy.gamapp.ui.live.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.zy.gamapp.base.PageListFragment
import com.zy.gamapp.feature.family.databinding.FragmentPlazaListBinding
import com.zy.gamapp.ui.screen.LiveRoomActivity
import com.zy.gamapp.ui.screen.PlainScreenActivity

/** The live rooms on air (1305 liveList, paged), reloaded on resume (onFragmentResume); a tap enters the anchor's room. */
open class LiveListFragment : PageListFragment<LiveListFragment.Live>(1305, "liveList", Live::class.java) {
    private lateinit var binding: FragmentPlazaListBinding

    /**
     * Every field has a default, so a Live can be built with no arguments; an absent userId stays
     * 0, and that 0 is what a tap passes on.
     */
    class Live(val userId: Long = 0, val nickName: String? = null, val liveName: String? = null, val liveCoverUrl: String? = null) : Row {
        override val title get() = liveName
        override val info get() = nickName
        override val cover get() = liveCoverUrl
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentPlazaListBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setUpList(binding.recyclerView, binding.swipeRefreshLayout, RowAdapter())
    }

    override fun onResume() {
        super.onResume()
        onFragmentResume()
    }

    /**
     * Open so that subclasses can change what a resume does; the default asks for page 1 again.
     */
    open fun onFragmentResume() {
        load(1)
    }

    override fun open(item: Live) = PlainScreenActivity.open(requireContext(), LiveRoomActivity::class.java, "userId", item.userId)
}
