package com.zy.gamapp.feature.family

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.tencent.qcloud.tim.uikit.modules.message.ext.KtxBridge
import com.zy.gamapp.base.bind
import com.zy.gamapp.family.HomeTab
import com.zy.gamapp.feature.family.databinding.ActivityPlazaBinding
import com.zy.gamapp.network.HttpCallback
import com.zy.gamapp.network.HttpClient
import com.zy.gamapp.network.model.responseBean.BaseResponse
import com.zy.gamapp.ui.screen.FamilyCreateActivity
import com.zy.gamapp.ui.screen.PlainScreenActivity
import com.zy.gamlib.bean.BannerBean

/**
 * The family plaza: its tabs from the backend (1301 familyPlaza), one list of families per tab
 * under the tab strip, and the tool bar's 创建家族, which opens the family creation screen.
 */
open class UniversalPlazaFragment : Fragment() {
    protected lateinit var binding: ActivityPlazaBinding

    /** The plaza's answer: its tabs in order. */
    class PlazaResponse : BaseResponse<PlazaResponse>() {
        var homeTabs: List<HomeTab> = emptyList()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = ActivityPlazaBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.toolBar.toolBarRightTitle.setOnClickListener {
            PlainScreenActivity.open(requireContext(), FamilyCreateActivity::class.java)
        }
        HttpClient.request(viewLifecycleOwner, 1301, "familyPlaza", null, PlazaResponse::class.java, object : HttpCallback<PlazaResponse>() {
            override fun onSuccess(data: PlazaResponse) {
                bindTabs(data.responseBean?.homeTabs ?: emptyList())
            }
        })
    }

    /** One page per tab, in order, with the tab strip titled from the tabs. */
    open fun bindTabs(homeTabs: List<HomeTab>) {
        binding.viewPager2.bind(childFragmentManager, lifecycle, createTabFragments(homeTabs))
        KtxBridge.bind(binding.viewPager2, binding.tabLayout, homeTabs.map { it.remake })
    }

    open fun createTabFragments(homeTabs: List<HomeTab>): MutableList<Fragment> =
        homeTabs.mapTo(ArrayList()) { tab -> PlazaListFragment().also { it.setHomeTab(tab) } }

    /** The plaza's banners (the plaza screen that shows them is not part of this app). */
    open fun onBannersLoaded(appBannerList: ArrayList<BannerBean>) {
    }
}
