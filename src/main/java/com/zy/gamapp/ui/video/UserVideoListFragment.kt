/*
 * Lists users for video dating, fetched page by page by the PageListFragment base through request
 * 1306 under videoUsers and parsed into VideoUser rows. This fragment inflates the layout, hands
 * its list and refresh views to setUpList and loads page 1. A tap opens UserProfileActivity.
 */
package com.zy.gamapp.ui.video

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.zy.gamapp.base.PageListFragment
import com.zy.gamapp.feature.family.databinding.FragmentPlazaListBinding
import com.zy.gamapp.ui.screen.PlainScreenActivity
import com.zy.gamapp.ui.screen.UserProfileActivity

/** 视频交友: users of the other gender, online first (1306 videoUsers, paged); a tap opens the user's profile. */
class UserVideoListFragment : PageListFragment<UserVideoListFragment.VideoUser>(1306, "videoUsers", VideoUser::class.java) {
    private lateinit var binding: FragmentPlazaListBinding

    class VideoUser(val userId: Long = 0, val nickName: String? = null, val age: Int = 0, val online: Int = 0, val headImgUrl: String? = null) : Row {
        override val title get() = nickName
        /**
         * Any online value other than 0 counts as online: age 25 with online 2 gives 25岁 · 在线.
         */
        override val info get() = "${age}岁 · " + if (online == 0) "离线" else "在线"
        override val cover get() = headImgUrl
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentPlazaListBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setUpList(binding.recyclerView, binding.swipeRefreshLayout, RowAdapter())
        load(1)
    }

    /**
     * Only userId is passed, so the profile keeps its layout's default name.
     */
    override fun open(item: VideoUser) = PlainScreenActivity.open(requireContext(), UserProfileActivity::class.java, "userId", item.userId)
}
