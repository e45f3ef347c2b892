/*
 * Embeds the shared plaza screen in the home page. It builds one HomePlazaListFragment per HomeTab
 * and binds their titles to tabLayout1 alongside viewPager2. In onViewCreated it restyles the
 * inherited binding by hiding the header, the divider line and the original tab strip. Banner data
 * is ignored, and the view cache is emptied whenever the view is destroyed.
 */
package com.zy.gamapp.ui.home.homefragment

import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import com.blankj.utilcode.util.ConvertUtils
import com.squareup.wire.internal.newMutableList
import com.tencent.qcloud.tim.uikit.modules.message.ext.KtxBridge
import com.zy.gamapp.base.hide
import com.zy.gamapp.base.show
import com.zy.gamapp.family.HomeTab
import com.zy.gamapp.feature.family.UniversalPlazaFragment
import com.zy.gamapp.feature.family.databinding.ActivityPlazaBinding
import com.zy.gamlib.bean.BannerBean

/**
 * 首页内嵌的 Family 广场页（基于 [UniversalPlazaFragment]）
 * - 隐藏自带顶栏与 tabLayout，改用 tabLayout1 展示子 Tab
 */
class HomeFramilyFragment : UniversalPlazaFragment() {
    // View 缓存
    private val viewCache = mutableMapOf<Int, View>()

    override fun createTabFragments(homeTabs: List<HomeTab>): MutableList<Fragment> {
        // One page is added per tab in input order, so page i matches tab i; an empty tab list
        // gives no pages.
        val list = newMutableList<Fragment>()
        for (tab in homeTabs) {
            val page = HomePlazaListFragment()
            page.setHomeTab(tab)
            list.add(page)
        }
        return list
    }

    override fun bindTabs(homeTabs: List<HomeTab>) {
        super.bindTabs(homeTabs)
        // Titles come from each tab's remake field in the same order as the pages from
        // createTabFragments, so position i in tabLayout1 labels page i.
        val tabTitles = homeTabs.map { tab -> tab.remake }
        KtxBridge.bind(binding.viewPager2, binding.tabLayout1, tabTitles)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // ① 顶栏
        binding.toolBar.root.hide()
        // ② 划线
        binding.line.hide()
        // ③ 隐藏 tabLayout，显示 tabLayout1
        binding.tabLayout.hide()
        binding.tabLayout1.show()
        // ④ 面板高度
        binding.tabPanel.layoutParams = binding.tabPanel.layoutParams.apply {
            height = ConvertUtils.dp2px(30f)
        }
        // ⑤ 默认背景透明
        binding.root.setBackgroundColor(Color.TRANSPARENT)
    }

    override fun onBannersLoaded(appBannerList: ArrayList<BannerBean>) {
        // 没有轮播图
    }

    override fun onDestroyView() {
        super.onDestroyView()
        clearViewCache()
    }

    fun clearViewCache() {
        viewCache.clear()
    }

    /**
     * Casts the inherited binding and throws if it is any other binding type.
     */
    val plazaBinding: ActivityPlazaBinding get() = binding as ActivityPlazaBinding
}
