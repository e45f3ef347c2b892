/*
 * Builds the entertainment home screen by choosing one of three tab layouts when the view is
 * created, based on a per-user stored flag and the user's gender. The chosen set of child
 * fragments is bound to the ViewPager2, labelled through a TabLayoutMediator, and restyled by a
 * listener so the selected tab is larger. A page-change callback swaps the top-right icon, and
 * tapping that icon opens a popup menu whose entries run checks and permission requests before
 * starting a broadcast, a voice party or a web page. Each resume fetches the live status again,
 * and those fields feed icon visibility and the live-start extras.
 */
package com.zy.gamapp.ui.home.homefragment

import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.widget.ViewPager2
import com.bcm.panliao.R
import com.blankj.utilcode.util.JsonUtils
import com.blankj.utilcode.util.SPUtils
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.gyf.immersionbar.ImmersionBar
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.enums.PopupAnimation
import com.tencent.liteav.login.UserInfo
import com.tencent.qcloud.tim.uikit.config.CallConfig
import com.tencent.qcloud.tim.uikit.utils.ToastUtil
import com.tencent.qcloud.tim.uikit.utils.findFragmentAtPosition
import com.tencent.qcloud.tuicore.TUILogin
import com.zy.gamapp.base.ViewPagerBinder
import com.zy.gamapp.base.ViewUtils
import com.zy.gamapp.business.BusinessViewModel
import com.zy.gamapp.databinding.FragmentHomeBinding
import com.zy.gamapp.dialogs.BaseSortDialog
import com.zy.gamapp.helper.DialogHelper
import com.zy.gamapp.network.HttpCallback
import com.zy.gamapp.network.HttpClient
import com.zy.gamapp.network.model.responseBean.BaseResponse
import com.zy.gamapp.ui.live.ShowLiveAnchorActivity
import com.zy.gamapp.ui.video.UserVideoListFragment
import com.zy.gamapp.ui.voiceroom.VoicePartyCreateActivity
import com.zy.gamapp.ui.voiceroom.VoicePartyViewModel
import com.zy.gamapp.ui.voiceroom.bean.MyRoomItem
import com.zy.gamapp.ui.voiceroom.dialog.VoiceInPartyDialog
import com.zy.gamapp.utils.PointReporter
import com.zy.gamlib.base.BaseMvvmFragment
import com.zy.gamlib.base.PermissionRationale
import com.zy.gamlib.base.utils.PermissionUtils
import com.zy.gamlib.base.utils.UrlConfig
import com.zy.gamlib.web.WebActivity
import liveprepare.LivePrepareHelper
import livestate.LiveStartGuard
import me.jessyan.autosize.utils.AutoSizeUtils
import router.Router
import live.LiveStatusManager

/**
 * 娱乐首页 Fragment。
 * 根据模式与性别显示不同 Tab：invalid 模式下男用户 → 视频交友（单 Tab），女用户 → 语聊/直播（双 Tab）；
 * 其他情况 → 家族/语聊/直播。
 */
class EntertainmentFragment : BaseMvvmFragment<FragmentHomeBinding, BusinessViewModel>() {

    /**
     * Kept between taps so a second tap while the popup is showing returns early; otherwise a new
     * dialog replaces it on every tap.
     */
    private var sortDialog: BaseSortDialog? = null
    /**
     * Set from "liveOpenState" in each status response. It is read when a voice page is selected
     * and when a fetch succeeds, so it stays false and hides the voice-room icon until then.
     */
    private var liveOpened = false
    /**
     * The pager's page callback of the two- and three-tab layouts: a status answer runs it again
     * for the page shown.
     */
    private var pageCallback: ViewPager2.OnPageChangeCallback? = null
    /**
     * Filled from the "liveEnterState" field of each successful status response.
     */
    private var liveEnterEnabled = false
    /**
     * Created on first use by getVoicePartyViewModel and reused after that.
     */
    private var voicePartyViewModel: VoicePartyViewModel? = null
    /**
     * liveName and liveCoverUrl come from the status response and are passed as extras when the
     * anchor screen opens; both are null until a fetch succeeds.
     */
    private var liveName: String? = null
    private var liveCoverUrl: String? = null

    /**
     * Scoped to this fragment and handed to the base class through getViewModel.
     */
    private val viewModelDelegate: BusinessViewModel by viewModels()

    override fun getViewModel(): BusinessViewModel = viewModelDelegate

    override fun onResume() {
        super.onResume()
        // Refetched on every resume so the flags follow the server after the user returns from
        // other screens. The icon of the page shown follows the new values at once.
        fetchLiveStatus()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Gives the spacer view the real status bar height so the tabs sit below an immersive
        // status bar.
        val params = binding.statusBarView.layoutParams
        params.height = ImmersionBar.getStatusBarHeight(this)
        binding.statusBarView.layoutParams = params

        // The mode and gender are read once per view creation, so a change in either shows only
        // after the view is rebuilt.
        if (isInvalidMode()) {
            if (UserInfo.getInstance().isMan) {
                setupVideoTabs()
            } else {
                setupLiveInvalidTabs()
            }
        } else {
            setupFamilyTabs()
        }
    }

    /** 普通模式：家族 / 语聊 / 直播。 */
    private fun setupFamilyTabs() {
        // The fragments are bound before the mediator attaches, because the mediator builds one
        // tab for each page of the pager's adapter.
        ViewPagerBinder.setupWithFragments(
            binding.viewPager2,
            childFragmentManager,
            lifecycle,
            createFamilyTabFragments()
        )

        TabLayoutMediator(binding.tabLayout, binding.viewPager2) { tab, position ->
            applyFamilyTabLabel(tab, position)
        }.attach()

        // Dispatches on the current page. Page 0 forwards the tap to the family fragment's toolbar
        // title, page 1 opens the voice menu (type 1), and any other page opens the live menu
        // (type 2).
        ViewUtils.onClick(binding.rightIcon) {
            val currentItem = binding.viewPager2.currentItem
            when (currentItem) {
                0 -> {
                    // If the family fragment is not found or is another type, the `is` check fails
                    // and the tap does nothing.
                    val fragment = binding.viewPager2.findFragmentAtPosition(childFragmentManager, currentItem)
                    if (fragment is HomeFramilyFragment) {
                        fragment.plazaBinding.toolBar.toolBarRightTitle.performClick()
                    }
                }

                1 -> showSortMenu(menuType = 1)
                else -> showSortMenu(menuType = 2)
            }
        }

        binding.tabLayout.addOnTabSelectedListener(TabFontSwitchListenerFamily())

        // The indices here must match the order in createFamilyTabFragments. The search icon shows
        // only on the voice page, and the create-room icon there also requires liveOpened.
        binding.viewPager2.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                when (position) {
                    0 -> {
                        binding.rightIcon.setImageResource(R.mipmap.ic_create_family)
                        binding.rightIcon.visibility = View.VISIBLE
                        binding.ivSearchParty.visibility = View.GONE
                    }

                    1 -> {
                        binding.rightIcon.setImageResource(R.mipmap.ic_create_voice_room)
                        binding.rightIcon.visibility = if (liveOpened) View.VISIBLE else View.GONE
                        binding.ivSearchParty.visibility = View.VISIBLE
                    }

                    else -> {
                        binding.rightIcon.setImageResource(R.mipmap.ic_create_live)
                        binding.rightIcon.visibility = View.VISIBLE
                        binding.ivSearchParty.visibility = View.GONE
                    }
                }
            }
        }.also { pageCallback = it })
    }

    /** 女用户 invalid 模式：语聊 / 直播双 Tab（无家族）。 */
    private fun setupLiveInvalidTabs() {
        // A narrower tab strip of 120dp for the two-tab layout.
        binding.tabLayout.layoutParams = binding.tabLayout.layoutParams.apply {
            width = ViewUtils.dpToPx(120)
        }

        ViewPagerBinder.setupWithFragments(
            binding.viewPager2,
            childFragmentManager,
            lifecycle,
            createLiveTabFragments()
        )

        TabLayoutMediator(binding.tabLayout, binding.viewPager2) { tab, position ->
            applyLiveVoiceTabLabel(tab, position)
        }.attach()

        // With the voice list first, page 0 maps to menu type 1 and page 1 to type 2, the reverse
        // of the family layout's page order.
        ViewUtils.onClick(binding.rightIcon) {
            if (binding.viewPager2.currentItem == 0) {
                showSortMenu(menuType = 1)
            } else {
                showSortMenu(menuType = 2)
            }
        }

        binding.tabLayout.addOnTabSelectedListener(TabFontSwitchListener())

        // Only the right icon is switched here; ivSearchParty keeps its layout visibility in this
        // mode.
        binding.viewPager2.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                if (position == 0) {
                    binding.rightIcon.setImageResource(R.mipmap.ic_create_voice_room)
                    binding.rightIcon.visibility = if (liveOpened) View.VISIBLE else View.GONE
                } else {
                    binding.rightIcon.setImageResource(R.mipmap.ic_create_live)
                    binding.rightIcon.visibility = View.VISIBLE
                }
            }
        }.also { pageCallback = it })
    }

    /** 男用户 invalid 模式：视频交友单 Tab。 */
    private fun setupVideoTabs() {
        binding.tabLayout.layoutParams = binding.tabLayout.layoutParams.apply {
            width = ViewUtils.dpToPx(120)
        }

        // A single page, so no page-change callback is registered and the right icon is simply
        // hidden below.
        ViewPagerBinder.setupWithFragments(
            binding.viewPager2,
            childFragmentManager,
            lifecycle,
            createVideoTabFragments()
        )

        TabLayoutMediator(binding.tabLayout, binding.viewPager2) { tab, position ->
            applyVideoTabLabel(tab, position)
        }.attach()

        ViewUtils.hide(binding.rightIcon)

        binding.tabLayout.addOnTabSelectedListener(TabFontSwitchListenerLive())
    }

    /**
     * List order defines tab positions, and applyFamilyTabLabel and the family page callback both
     * depend on it. The live list always receives "liveEnterState" = false as its argument.
     */
    private fun createFamilyTabFragments(): List<Fragment> {
        val bundle = Bundle()
        bundle.putBoolean("liveEnterState", false)
        val liveFragment = HomeLiveListFragment()
        liveFragment.arguments = bundle
        return listOf(
            HomeFramilyFragment(),
            PartyListFragment(),
            liveFragment
        )
    }

    /**
     * Same live-list argument as the family set, with the voice list at position 0 and the live
     * list at position 1.
     */
    private fun createLiveTabFragments(): List<Fragment> {
        val bundle = Bundle()
        bundle.putBoolean("liveEnterState", false)
        val liveFragment = HomeLiveListFragment()
        liveFragment.arguments = bundle
        return listOf(
            PartyListFragment(),
            liveFragment
        )
    }

    private fun createVideoTabFragments(): List<Fragment> {
        return listOf(
            UserVideoListFragment()
        )
    }

    /**
     * Each success overwrites all four fields from data.data. onError only defers to the base
     * callback and onFailure does nothing, so failed requests leave the earlier values in place.
     */
    private fun fetchLiveStatus() {
        HttpClient.request(this, 22, BaseResponse::class.java, object : HttpCallback<BaseResponse<*>>() {
            override fun onSuccess(data: BaseResponse<*>) {
                liveEnterEnabled = JsonUtils.getBoolean(data.data, "liveEnterState")
                liveOpened = JsonUtils.getBoolean(data.data, "liveOpenState")
                liveName = JsonUtils.getString(data.data, "liveName")
                liveCoverUrl = JsonUtils.getString(data.data, "liveCoverUrl")
                pageCallback?.onPageSelected(binding.viewPager2.currentItem)
            }

            override fun onError(code: Int, error: String) {
                super.onError(code, error)
            }

            override fun onFailure(code: Int, error: String) {
            }
        })
    }

    /**
     * Read from an SPUtils file named after the current user id, so each account keeps its own
     * flag; a missing key reads as false, which selects the family layout.
     */
    private fun isInvalidMode(): Boolean {
        return SPUtils.getInstance(UserInfo.getInstance().userId).getBoolean(
            "sp_is_invalid_mode"
        )
    }

    /**
     * Created with this fragment as the owner, so repeated calls return the same instance. The
     * `!!` follows an assignment made in the same call whenever the field was null.
     */
    private fun getVoicePartyViewModel(): VoicePartyViewModel {
        if (voicePartyViewModel == null) {
            voicePartyViewModel = ViewModelProvider(this)[VoicePartyViewModel::class.java]
        }
        return voicePartyViewModel!!
    }

    /**
     * Position 0 starts at 22f because the pager opens on page 0, which is selected; the listener
     * resizes tabs from then on. Positions outside 0–2 get empty text.
     */
    private fun applyFamilyTabLabel(tab: TabLayout.Tab, position: Int) {
        val textView = TextView(context)
        textView.text = when (position) {
            0 -> "家族"
            1 -> "语聊"
            2 -> "直播"
            else -> ""
        }
        textView.gravity = Gravity.CENTER
        // With three tabs the first renders at 22f and the other two at 15f until the selection
        // changes.
        textView.textSize = if (position == 0) 22f else 15f
        textView.setTypeface(null, Typeface.BOLD)
        textView.setTextColor(
            ContextCompat.getColorStateList(
                textView.context,
                R.color.tab_text_selector
            )
        )
        tab.customView = textView
    }

    /**
     * Same styling as the family labels, for the two-tab layout: voice chat at 0, live at 1.
     */
    private fun applyLiveVoiceTabLabel(tab: TabLayout.Tab, position: Int) {
        val textView = TextView(context)
        textView.text = when (position) {
            0 -> "语聊"
            1 -> "直播"
            else -> ""
        }
        textView.gravity = Gravity.CENTER
        textView.textSize = if (position == 0) 22f else 15f
        textView.setTypeface(null, Typeface.BOLD)
        textView.setTextColor(
            ContextCompat.getColorStateList(
                textView.context,
                R.color.tab_text_selector
            )
        )
        tab.customView = textView
    }

    /**
     * Every tab gets the same text, which fits the single-tab video layout.
     */
    private fun applyVideoTabLabel(tab: TabLayout.Tab, position: Int) {
        val textView = TextView(context)
        textView.text = "视频交友"
        textView.gravity = Gravity.CENTER
        textView.textSize = if (position == 0) 22f else 15f
        textView.setTypeface(null, Typeface.BOLD)
        textView.setTextColor(
            ContextCompat.getColorStateList(
                textView.context,
                R.color.tab_text_selector
            )
        )
        tab.customView = textView
    }

    /**
     * Selected tabs get 22f and unselected tabs 15f, both bold, so exactly one tab is enlarged. A
     * tab without a TextView custom view is skipped by the safe cast, and reselecting changes
     * nothing.
     */
    internal class TabFontSwitchListener : TabLayout.OnTabSelectedListener {
        override fun onTabSelected(tab: TabLayout.Tab) {
            val textView = tab.customView as? TextView
            textView?.run {
                textSize = 22f
                setTypeface(null, Typeface.BOLD)
            }
        }

        override fun onTabUnselected(tab: TabLayout.Tab) {
            val textView = tab.customView as? TextView
            textView?.run {
                textSize = 15f
                setTypeface(null, Typeface.BOLD)
            }
        }

        override fun onTabReselected(tab: TabLayout.Tab) {
        }
    }

    /**
     * Same size switching as TabFontSwitchListener, attached in the family layout.
     */
    internal class TabFontSwitchListenerFamily : TabLayout.OnTabSelectedListener {
        override fun onTabSelected(tab: TabLayout.Tab) {
            val textView = tab.customView as? TextView
            textView?.run {
                textSize = 22f
                setTypeface(null, Typeface.BOLD)
            }
        }

        override fun onTabUnselected(tab: TabLayout.Tab) {
            val textView = tab.customView as? TextView
            textView?.run {
                textSize = 15f
                setTypeface(null, Typeface.BOLD)
            }
        }

        override fun onTabReselected(tab: TabLayout.Tab) {
        }
    }

    /**
     * Same size switching again, attached in the single-tab video layout, where only the initial
     * selection applies.
     */
    internal class TabFontSwitchListenerLive : TabLayout.OnTabSelectedListener {
        override fun onTabSelected(tab: TabLayout.Tab) {
            val textView = tab.customView as? TextView
            textView?.run {
                textSize = 22f
                setTypeface(null, Typeface.BOLD)
            }
        }

        override fun onTabUnselected(tab: TabLayout.Tab) {
            val textView = tab.customView as? TextView
            textView?.run {
                textSize = 15f
                setTypeface(null, Typeface.BOLD)
            }
        }

        override fun onTabReselected(tab: TabLayout.Tab) {
        }
    }

    /**
     * Shows the camera and microphone explanation tip, then requests LIVE_PERMISSIONS. Only when
     * both are granted does it prepare the live session and open the anchor screen.
     */
    private fun requestPermission() {
        PermissionRationale.getInstance().showRationale(activity, "相机，麦克风说明", "为了您直播过程中能够有正常的画面和声音，需要开启相机和麦克风权限，以保证您的直播能够正常进行。", PermissionUtils.LIVE_PERMISSIONS)
        PermissionUtils.request(activity, object : PermissionUtils.Callback {
            override fun onGranted() {
                LivePrepareHelper.prepare(activity)
                openLiveAnchorActivity()
            }

            override fun onCancel() {
            }

            override fun onDenied(deniedList: MutableList<String>) {
                // Builds a readable list of denied groups. For example, with camera and microphone
                // both denied, " 相机 麦克风 " is trimmed to "相机 麦克风" and becomes "相机、麦克风"; if neither
                // group matches, the dialog gets an empty string.
                var msg = " "
                for (i in deniedList.indices) {
                    val permissionGroup = deniedList[i]
                    if (permissionGroup == android.Manifest.permission.CAMERA) {
                        msg += "相机 "
                    }
                    if (permissionGroup == android.Manifest.permission.RECORD_AUDIO) {
                        msg += "麦克风 "
                    }
                }
                msg = msg.trim().replace(" ", "、")
                DialogHelper.getInstance().showPermissionDialog(activity, msg)
            }

            override fun onDeniedForever(deniedList: MutableList<String>) {
            }

        }, *PermissionUtils.LIVE_PERMISSIONS)
    }

    /**
     * Uses whatever liveName and liveCoverUrl the last successful fetch stored, which may still be
     * null.
     */
    private fun openLiveAnchorActivity() {
        val intent = Intent(context, ShowLiveAnchorActivity::class.java).apply {
            putExtra("liveName", liveName)
            putExtra("liveCoverUrl", liveCoverUrl)
        }
        startActivity(intent)
    }

    /**
     * Requests only the microphone. On grant it opens party creation with the signed-in TUILogin
     * nickname and avatar.
     */
    private fun requestMicrophonePermission() {
        PermissionRationale.getInstance().showRationale(activity, "麦克风说明", "为了您语聊过程中能够正常上麦，需要麦克风权限，以保证您的语聊能够正常进行。", PermissionUtils.MICROPHONE_PERMISSIONS)
        PermissionUtils.request(activity, object : PermissionUtils.Callback {
            override fun onGranted() {
                VoicePartyCreateActivity.start(
                    requireContext(),
                    TUILogin.getNickName(),
                    TUILogin.getFaceUrl()
                )
            }

            override fun onCancel() {
            }

            override fun onDenied(deniedList: MutableList<String>) {
                // Same message building as the live request, limited to the microphone group, so
                // the result is either "麦克风" or empty.
                var msg = " "
                for (i in deniedList.indices) {
                    val permissionGroup = deniedList[i]
                    if (permissionGroup == android.Manifest.permission.RECORD_AUDIO) {
                        msg += "麦克风 "
                    }
                }
                msg = msg.trim().replace(" ", "、")
                DialogHelper.getInstance().showPermissionDialog(activity, msg)
            }

            override fun onDeniedForever(deniedList: MutableList<String>) {
            }

        }, *PermissionUtils.MICROPHONE_PERMISSIONS)
    }

    /**
     * checkInParty decides which callback fires. A new party still has to pass the microphone
     * request, an existing room is entered through LiveStatusManager, and a reopened room starts
     * creation with that room's title, avatar and number.
     */
    private fun openCreatePartyDialog() {
        getVoicePartyViewModel().checkInParty(requireContext(), object : VoiceInPartyDialog.Callback {
            override fun onCreateParty() {
                requestMicrophonePermission()
            }

            override fun onEnterRoom(roomId: Long) {
                LiveStatusManager.enterRoom(roomId)
            }

            override fun onReopenRoom(item: MyRoomItem) {
                VoicePartyCreateActivity.startWithRoom(
                    requireContext(),
                    item.partyTitle,
                    item.partyAvatar,
                    item.partyNo
                )
            }
        })
    }

    private fun showSortMenu(menuType: Int) {
        // Returns early while the previous popup is showing, so repeated taps never stack menus.
        if (sortDialog != null && sortDialog!!.isShow) {
            return
        }
        sortDialog = BaseSortDialog(requireActivity()).apply {
            // Type 2 builds the live entries; any other value builds the voice entries.
            if (menuType == 2) {
                addItem("开始直播", R.mipmap.zentetec_ic_sort_start_live, false)
                addItem("主播中心", R.mipmap.zentetec_ic_sort_liver, false)
            } else {
                addItem("创建派对", R.mipmap.zentetec_ic_voice_create, false)
                addItem("数据中心", R.mipmap.zentetec_ic_voice_analysis, false)
            }
            // Items are matched by their title string, so a title passed to addItem must equal its
            // branch label here exactly or the tap is ignored.
            setOnItemClickListener { view, title ->
                when (title) {
                    "开始直播" -> {
                        // The checks run in this order: an active call shows a toast, while being
                        // in a room or a blocked start guard return silently. Only after all three
                        // pass is camera and microphone permission requested.
                        if (CallConfig.isCalling) {
                            ToastUtil.toastShortMessage("通话中，无法直播")
                            return@setOnItemClickListener
                        }
                        if (LiveStatusManager.isInRoom()) return@setOnItemClickListener
                        if (LiveStartGuard.isBlocked()) return@setOnItemClickListener
                        requestPermission()
                    }

                    "主播中心" -> {
                        WebActivity.start(this@EntertainmentFragment.context, UrlConfig.buildUrl(UrlConfig.ANCHOR_CENTER), "主播中心")
                    }

                    "数据中心" -> {
                        WebActivity.start(requireContext(), UrlConfig.buildUrl(UrlConfig.DATA_CENTER), "数据中心")
                    }

                    "创建派对" -> {
                        // The click is reported before the in-party check, so it is counted even
                        // if creation goes no further.
                        PointReporter.report("fun_room_create_click")
                        openCreatePartyDialog()
                    }

                    "收益提现" -> {
                        if (UserInfo.getInstance().isMan) {
                            Router.getInstance().build("/income/incomeMan").navigation(this@EntertainmentFragment.context)
                        } else {
                            Router.getInstance().build("/income/incomeWomen")
                                .navigation(this@EntertainmentFragment.context)
                        }
                    }
                }
            }
        }
        // Shows the dialog just built as a popup anchored to the right icon, using the
        // scale-and-fade animation from the top right.
        XPopup.Builder(context)
            .atView(binding.rightIcon)
            .offsetX(
                AutoSizeUtils.dp2px(
                    activity,
                    -5.0f
                )
            )
            .offsetY(
                AutoSizeUtils.dp2px(
                    activity,
                    0f
                )
            )
            .popupAnimation(PopupAnimation.ScaleAlphaFromRightTop)
            .navigationBarColor(Color.BLACK)
            .asCustom(sortDialog)
            .show()
    }
}
