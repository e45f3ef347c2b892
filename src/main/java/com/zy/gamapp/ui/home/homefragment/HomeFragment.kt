/*
 * Shows a three-page ViewPager2 of square, recommendation and matching pages, with a TabLayout
 * whose tabs get custom views from createTabView. onViewCreated binds the pages and attaches the
 * mediator. It then registers tab and page listeners that restyle tab text, swap the top image and
 * status bar font, and repurpose the right icon for each page. onResume fetches fate-match data
 * until one call succeeds, keeping videoCouponNum and toggling the matching tab's badge. The
 * listeners find tab views by the tags "tab_text_N" and "badge_view" set in createTabView, and
 * every lookup uses safe calls, so a changed tag fails silently.
 */
package com.zy.gamapp.ui.home.homefragment

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.viewpager2.widget.ViewPager2
import com.bcm.panliao.R
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.gyf.immersionbar.ImmersionBar
import com.tencent.qcloud.tim.uikit.utils.findFragmentAtPosition
import com.zy.gamapp.base.ResponseCallback
import com.zy.gamapp.base.bind
import com.zy.gamapp.base.gone
import com.zy.gamapp.base.show
import com.zy.gamapp.base.singleClick
import com.zy.gamapp.business.BusinessViewModel
import com.zy.gamapp.databinding.FragmentHomeBinding
import com.zy.gamapp.feature.dynamic.dynamic.DynamicFragment
import com.zy.gamapp.model.responseBean.FateMatch
import com.zy.gamapp.network.model.GamResponse
import com.zy.gamapp.ui.home.HomeActivity
import com.zy.gamlib.base.BaseFragment
import com.zy.gamlib.base.BaseMvvmFragment
import glide.GlideApp

class HomeFragment : BaseMvvmFragment<FragmentHomeBinding, BusinessViewModel>() {

    /**
     * Set by createTabView when it builds the position-2 tab, and read by onTabSelected to hide
     * the badge directly.
     */
    private var badgeView: View? = null

    override fun getViewModel(): BusinessViewModel {
        return viewModelDelegate.value
    }

    /**
     * Returns null before the view exists or once the fragment is detached, because binding and
     * childFragmentManager are only usable while both hold.
     */
    fun getCurrentFragment(): Fragment? {
        return if (view != null && isAdded) {
            binding.viewPager2.findFragmentAtPosition(childFragmentManager, binding.viewPager2.currentItem)
        } else {
            null
        }
    }

    /**
     * Declared below getViewModel but created when the fragment is constructed, so it exists
     * before any lifecycle call reads it.
     */
    private val viewModelDelegate = viewModels<BusinessViewModel>()

    // 广场、推荐、匹配 3 个核心页签
    fun createFragments(): List<Fragment> = listOf<Fragment>(
        DynamicFragment(),      // 广场
        ManHomeFragment(),      // 推荐
        FateMatchFragment(),    // 匹配
    )

    // 免费速配次数
    var videoCouponNum = 0

    override fun onResume() {
        super.onResume()
        // dataLoaded only turns true on a successful response with data, so a failed or empty call
        // is retried on every resume.
        if (!dataLoaded) {
            getViewModel().getFateMatch(object : ResponseCallback<FateMatch>(this) {
                override fun onSuccessful(response: GamResponse<FateMatch>) {
                    if (response.isSuccessful && response.data != null) {
                        // data was checked non-null just above, so the !! holds for this read.
                        videoCouponNum = response.data!!.videoCouponNum

                        // 更新匹配页签中的角标显示
                        val tabItem = binding.tabLayout.getTabAt(2) // 匹配页签位置
                        (tabItem?.customView as? LinearLayout)?.findViewWithTag<TextView>("badge_view")?.let { badgeView ->
                            badgeView.visibility = if (videoCouponNum > 0) View.VISIBLE else View.GONE
                        }
                        // Set only after the badge update, so the fetch is not repeated on later
                        // resumes.
                        dataLoaded = true
                    }
                }

                // Only delegates to the base callback; dataLoaded stays false, so the next
                // onResume tries again.
                override fun onFailure(code: Int, msg: String) {
                    super.onFailure(code, msg)
                }
            })
        }
    }

    /**
     * A plain property initialized at construction, so it is already false when onResume first
     * reads it, despite being declared after it.
     */
    private var dataLoaded = false // 标记数据是否已加载，避免重复加载

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Sizes the spacer to the system status bar height; assigning layoutParams back makes the
        // view request a new layout with that height.
        binding.statusBarView.layoutParams.apply {
            height = ImmersionBar.getStatusBarHeight(this@HomeFragment)
            binding.statusBarView.layoutParams = this
        }
        // Pages must be bound first, because TabLayoutMediator.attach reads the ViewPager2 adapter
        // to build one tab per page and fails without one.
        binding.viewPager2.bind(childFragmentManager, lifecycle, createFragments())
        // Clipping is turned off on the TabLayout and on its first child, the strip holding the
        // tab views, so the badge's negative margins can draw outside its tab.
        binding.tabLayout.clipChildren = false
        binding.tabLayout.clipToPadding = false
        binding.tabLayout.getChildAt(0)?.let { child ->
            (child as? ViewGroup)?.apply {
                clipChildren = false
                clipToPadding = false
            }
        }
        // For each position the mediator calls createTabView, which sets that tab's custom view.
        TabLayoutMediator(
            binding.tabLayout,
            binding.viewPager2,
        ) { tabItem, position ->
            createTabView(this@HomeFragment, tabItem, position)
        }.attach()
        // The action follows the visible page: 0 clicks DynamicFragment's publish button, 1 calls
        // triggerSearch, and page 2 does nothing because the icon is hidden there.
        binding.rightIcon.singleClick {
            val currentItem = binding.viewPager2.currentItem
            when (currentItem) {
                0 -> {
                    // 广场页面：跳转到发布动态界面
                    val currentFragment = binding.viewPager2.findFragmentAtPosition(childFragmentManager, currentItem)
                    if (currentFragment is DynamicFragment) {
                        // pushDynamicButton is nullable; when it is null the click is skipped.
                        currentFragment.pushDynamicButton?.performClick()
                    }
                }

                1 -> {
                    // 推荐页面：跳转到搜索界面
                    val currentFragment = binding.viewPager2.findFragmentAtPosition(childFragmentManager, currentItem)
                    if (currentFragment is ManHomeFragment) {
                        // 调用ManHomeFragment的搜索方法
                        currentFragment.triggerSearch()
                    }
                }
            }
        }
        binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            // Selected tabs grow to 22sp and unselected ones return to 15sp, the sizes
            // createTabView starts with.
            override fun onTabSelected(tab: TabLayout.Tab) {
                val tabView = tab.customView as? LinearLayout
                tabView?.findViewWithTag<TextView>("tab_text_${tab.position}")?.apply {
                    setTextSize(TypedValue.COMPLEX_UNIT_SP, 22f)
                    setTypeface(null, android.graphics.Typeface.BOLD)
                }
                if (tab.position == 2) {
                    // Hides the badge as soon as the matching tab is chosen; only a later
                    // successful onResume fetch can set its visibility again.
                    badgeView?.visibility = View.GONE
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
                val tabView = tab.customView as? LinearLayout
                tabView?.findViewWithTag<TextView>("tab_text_${tab.position}")?.apply {
                    setTextSize(TypedValue.COMPLEX_UNIT_SP, 15f)
                    setTypeface(null, android.graphics.Typeface.BOLD)
                }
            }

            override fun onTabReselected(tab: TabLayout.Tab) {
                // 重新选中同一个tab时不需要特殊处理
            }
        })
        // Page 2 gets light status bar icons, a stretched bg_matching image, white tab text and no
        // right icon. Pages 0 and 1 get dark icons, a top-aligned image, black text and a
        // page-specific icon.
        binding.viewPager2.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                (activity as? HomeActivity)?.updatePopPage()
                if (position == 2) {
                    ImmersionBar.with(this@HomeFragment)
                        .statusBarDarkFont(false)
                        .init()
                    GlideApp.with(this@HomeFragment)
                        .load(R.mipmap.bg_matching)
                        .transition(DrawableTransitionOptions.withCrossFade(200))
                        .into(binding.topImg)

                    binding.topImg.scaleType = ImageView.ScaleType.FIT_XY
                    // 为所有tab文字设置为白色
                    for (i in 0 until binding.tabLayout.tabCount) {
                        val tabView = binding.tabLayout.getTabAt(i)?.customView as? LinearLayout
                        // setTextColor with one color replaces the color state list set in
                        // createTabView, so selection no longer changes the text color after a
                        // page change.
                        tabView?.findViewWithTag<TextView>("tab_text_${i}")?.setTextColor(Color.WHITE)
                    }
                    // 隐藏右侧图标
                    binding.rightIcon.gone()
                } else {
                    ImmersionBar.with(this@HomeFragment)
                        .statusBarDarkFont(true)
                        .init()
                    GlideApp.with(this@HomeFragment)
                        .load(R.mipmap.zentetec_bg_mine_top)
                        .transition(DrawableTransitionOptions.withCrossFade(200))
                        .into(binding.topImg)
                    binding.topImg.scaleType = ImageView.ScaleType.FIT_START
                    // 为所有tab文字设置为黑色
                    for (i in 0 until binding.tabLayout.tabCount) {
                        val tabView = binding.tabLayout.getTabAt(i)?.customView as? LinearLayout
                        tabView?.findViewWithTag<TextView>("tab_text_${i}")?.setTextColor(Color.BLACK)
                    }
                    // 显示右侧图标
                    binding.rightIcon.show()
                    // 根据不同位置设置不同的图标资源
                    when (position) {
                        // Page 0 shows the publish icon and page 1 the search icon, matching the
                        // actions run by the rightIcon click handler.
                        0 -> binding.rightIcon.setImageResource(R.mipmap.panliao_publish_dyn)  // 广场界面图标（发布动态）
                        1 -> binding.rightIcon.setImageResource(R.mipmap.zentetec_ic_family_search)  // 推荐界面图标（搜索）
                    }
                }
            }
        })
    }

    /**
     * Forwards to the visible page only when it is a DynamicFragment or ManHomeFragment; the
     * matching page and a missing view do nothing.
     */
    fun refreshData() {
        // 检查视图是否存在且Fragment已附加
        if (view != null && isAdded) {
            val currentFragment = binding.viewPager2.findFragmentAtPosition(childFragmentManager, binding.viewPager2.currentItem)
            if (currentFragment is DynamicFragment) {
                currentFragment.refreshData()
            } else if (currentFragment is ManHomeFragment) {
                currentFragment.refreshData()
            }
        }
    }

    /**
     * Only calls super; no extra view cleanup happens here.
     */
    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        @JvmStatic
        fun createTabView(fragment: HomeFragment, tab: TabLayout.Tab, position: Int) {
            // Uses requireActivity, so the fragment must be attached; that holds when the mediator
            // calls this from onViewCreated.
            val tabView = LinearLayout(fragment.requireActivity()).apply {
                orientation = LinearLayout.HORIZONTAL
                gravity = Gravity.CENTER_VERTICAL
                layoutParams = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
                )
            }
            val textView = TextView(fragment.context).apply {
                // Positions beyond 2 get an empty label.
                text = when (position) {
                    0 -> "广场"
                    1 -> "推荐"
                    2 -> "匹配"
                    else -> ""
                }
                gravity = Gravity.CENTER
                // Position 0 starts large because ViewPager2 opens on page 0 and that tab is
                // already selected.
                setTextSize(TypedValue.COMPLEX_UNIT_SP, if (position == 0) 22f else 15f)
                setTypeface(null, android.graphics.Typeface.BOLD)
                // The text color comes from the tab_text_selector resource, which the page
                // callback later overrides with white or black.
                setTextColor(ContextCompat.getColorStateList(context, R.color.tab_text_selector))
                // Listeners look this tag up as "tab_text_" plus the tab position, so both strings
                // must stay in step.
                tag = "tab_text_${position}"
            }
            tabView.addView(textView, LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            ).apply {
                // A 3dp top margin sits above the label inside the tab layout.
                topMargin = fragment.resources.dpToPxInt(3)
            })
            if (position == 2) {
                // The position-2 tab gets a small white "免费" pill with 8dp rounded corners and a
                // 1dp white stroke. It is visible from the start, until the fate-match response
                // hides it when videoCouponNum is 0.
                val badgeView = TextView(fragment.context).apply {
                    text = "免费"
                    setTextSize(TypedValue.COMPLEX_UNIT_SP, 8f)
                    setTextColor(Color.WHITE)
                    setTypeface(null, android.graphics.Typeface.BOLD) // 设置文字加粗
                    gravity = Gravity.CENTER
                    setSingleLine(true)
                    setPadding(resources.dpToPxInt(4), resources.dpToPxInt(2), resources.dpToPxInt(4), resources.dpToPxInt(2))
                    background = GradientDrawable().apply {
                        cornerRadius = resources.dpToPxFloat(8f)
                        setColor(ContextCompat.getColor(fragment.requireActivity(), R.color.red_74)) // 使用红色背景
                        setStroke(resources.dpToPxInt(1), Color.WHITE)
                    }
                    visibility = View.VISIBLE
                    tag = "badge_view"
                    // Keeping this reference lets onTabSelected hide the badge without a lookup,
                    // while onResume finds the same view by its "badge_view" tag.
                    fragment.badgeView = this // 保存引用到Fragment实例变量
                }
                val badgeParams = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
                ).apply {
                    // A -5dp start margin pulls the badge back over the label's end and a -1dp top
                    // margin raises it. This only shows because clipping was disabled in
                    // onViewCreated.
                    gravity = Gravity.RIGHT or Gravity.TOP
                    marginStart = fragment.resources.dpToPxInt(-5)
                    topMargin = fragment.resources.dpToPxInt(-1)
                }
                tabView.addView(badgeView, badgeParams)
            }
            // Replaces the default tab content, so the TabLayout's own text and icon settings no
            // longer show for this tab.
            tab.customView = tabView
        }
    }
}
