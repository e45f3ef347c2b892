/*
 * Runs a video match screen: the user starts matching, waits in the background with an optional
 * ringtone, and cancels or leaves, while a banner shows sample profiles. The presenter fills the
 * price and camera state through showFateMatch, and the ChatViewModel fills the banner through
 * loadMatchData. Permission grant leads to startMatching, and EventBus messages then decide
 * whether a match response starts initData or the panel is restored. The shared flag matching is
 * set only in startMatching and cleared only in hideMatchingPanel. The bus is registered in
 * onViewCreated and unregistered in onDestroyView.
 */
package com.zy.gamapp.ui.home.homefragment

import android.Manifest
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView

import com.bcm.panliao.R
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.ServiceUtils
import com.google.android.material.imageview.ShapeableImageView
import com.gyf.immersionbar.ImmersionBar
import com.lxj.xpopup.XPopup
import com.tencent.liteav.login.UserInfo
import com.tencent.qcloud.tim.uikit.config.CallConfig
import com.tencent.qcloud.tim.uikit.modules.bean.UserBase
import com.tencent.qcloud.tim.uikit.modules.message.ServicePushTextMessage
import com.tencent.qcloud.tim.uikit.utils.DoubleClickUtils
import com.tencent.qcloud.tim.uikit.utils.ToastUtil
import com.youth.banner.adapter.BannerAdapter
import com.zy.gamapp.base.ResponseCallback
import com.zy.gamapp.base.ViewPagerBinder
import com.zy.gamapp.base.ViewUtils
import com.zy.gamapp.databinding.FragmentFateMatchBinding
import com.zy.gamapp.dialogs.ChargeExitDialog
import com.zy.gamapp.dialogs.FateMatchTipDialog
import com.zy.gamapp.helper.ChatSoundPlayerHelper
import com.zy.gamapp.helper.DialogHelper
import com.zy.gamapp.helper.MatchExitHelper
import com.zy.gamapp.helper.MatchHelper
import com.zy.gamapp.model.responseBean.FateMatchData
import com.zy.gamapp.model.responseBean.FateMatchResponse
import com.zy.gamapp.network.model.GamResponse
import com.zy.gamapp.pvp.ChatViewModel
import com.zy.gamapp.service.FloatVideoWindowService
import com.zy.gamapp.ui.chat.videocall.TCAudioCallActivity
import com.zy.gamapp.ui.chat.videocall.TCVideoCallActivity
import com.zy.gamapp.ui.voiceroom.floatwindow.PartyEasyFloat
import com.zy.gamapp.utils.PointReporter
import com.zy.gamapp.utils.TimerManager
import com.zy.gamlib.base.BaseFragment
import com.zy.gamlib.base.PermissionRationale
import com.zy.gamapp.utils.ImageLoader
import com.zy.gamlib.base.utils.PermissionUtils
import com.zy.gamlib.dialogs.IllustrateDialog
import com.zy.gamlib.widgets.RadiusTextView

import event.EventMessage

import channel.ChannelHolder as ChannelProvider

import layout.ViewInflater

import log.Logger

import me.jessyan.autosize.utils.AutoSizeUtils

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Plays the FateMatchView role for FateMatchPresenter and also receives EventBus messages, so its
 * state changes come both from presenter callbacks and from posted events.
 */
class FateMatchFragment : BaseFragment<FragmentFateMatchBinding, FateMatchPresenter>(), FateMatchView {


    /**
     * Set from the saved state bundle or from a type 138 event whose payload is a
     * FateMatchResponse; initData stops with a toast while it is null.
     */
    private var response: FateMatchResponse? = null
    /**
     * Read per user under "sp_fate_camera_open" with default true, replaced by the server value in
     * showFateMatch, and read again from preferences in initData.
     */
    private var cameraOpen: Boolean = false
    /**
     * Decides whether the start container begins matching or exits, and whether onResume restarts
     * the ringtone.
     */
    private var matching = false
    /**
     * Set after the first check in showTipDialog, so later onResume calls never evaluate the tip
     * again for this fragment instance.
     */
    private var tipShown = false
    /**
     * Per-minute price, 50 until showFateMatch replaces it; used in the price label, the rule and
     * balance dialogs, and the extra passed to FateMatchMethodActivity.
     */
    private var diamond = 50
    /**
     * Stored in the default SPUtils instance under "sp_play_fate_bgm" (not per user), default
     * true.
     */
    private var bgmOn = true
    private val adapter = FateMatchAdapter()

    /**
     * Fragment-scoped ChatViewModel created lazily on first access through getViewModel.
     */
    private val viewModelLazy by viewModels<ChatViewModel>()

    /**
     * Presenter callback with the server match settings; it updates cameraOpen and the face icon,
     * then the price label.
     */
    override fun showFateMatch(responseBean: FateMatchResponse) {

        if (responseBean.videoMatchButtonState) {
            dataBinding.llOpenFace.visibility = View.GONE
        } else {
            dataBinding.llOpenFace.visibility = View.GONE
        }

        cameraOpen = responseBean.isOpenFace
        updateFaceButton()

        diamond = responseBean.diamond
        // A positive coupon count shows the free label instead of the price, e.g. 0 coupons with
        // diamond 50 gives "50钻石/分钟".
        if (responseBean.videoCouponNum > 0) {
            dataBinding.priceContent.text = "限时免费"
        } else {
            dataBinding.priceContent.text = diamond.toString() + "钻石/分钟"
        }
    }

    /**
     * Creates and attaches the presenter only once, so later calls keep the same presenter and its
     * link back to this view.
     */
    override fun bindPresenter() {
        if (presenter == null) {
            presenter = FateMatchPresenter()
            presenter.attachView(this)
        }
    }


    /**
     * Replaces the adapter's whole list with userBaseList and redraws every item.
     */
    private fun bindBanner(data: FateMatchData) {

        Logger.d("BaseLifeCircleFragment", "bindBanner:" + ViewPagerBinder.toJson(data))
        adapter.setDatas(data.userBaseList)
        adapter.notifyDataSetChanged()
    }

    /**
     * notify chooses between the two MatchExitHelper calls. The event and toast follow only when
     * the helper reports an exit. stopPlay works on its own: it stops sound, posts event 169 with
     * 1 and restores the start panel, which also clears matching. onDestroy passes false and
     * false, so no view is touched there.
     */
    private fun exitMatch(reason: String, stopPlay: Boolean, notify: Boolean) {
        val exited = if (notify) {
            MatchExitHelper.exitMatchAndNotify(context, reason)
        } else {
            MatchExitHelper.exitMatchSilently(context, reason)
        }
        if (exited) {
            EventBus.getDefault().post(EventMessage(65))
            ToastUtil.toastShortMessage("您已退出匹配")
        }
        if (stopPlay) {
            ChatSoundPlayerHelper.getInstance().stop()
            EventBus.getDefault().post(EventMessage(169, 1))
            hideMatchingPanel()
        }
    }

    /**
     * Picks the icon from cameraOpen: false shows the face_on image and true shows face_off.
     */
    private fun updateFaceButton() {

        dataBinding.tvOpenFace.text = "关闭摄像头"
        if (!cameraOpen) {
            dataBinding.ivOpenFace.setImageResource(R.mipmap.zentetec_ic_fate_face_on)
        } else {
            dataBinding.ivOpenFace.setImageResource(R.mipmap.zentetec_ic_fate_face_off)
        }
    }

    /**
     * Relabels the start button and hides the side controls; the closing updateVoiceIcon may start
     * the ringtone when bgmOn is true.
     */
    private fun showBackgroundWaiting() {
        dataBinding.tvStart.text = "后台等待"
        dataBinding.tvPerson.visibility = View.GONE
        dataBinding.ivVoice.visibility = View.GONE
        dataBinding.tvBack.visibility = View.GONE
        dataBinding.tvClose.visibility = View.GONE
        updateVoiceIcon()
    }

    /**
     * Shows the tip only to users who are not men and whose per-user "sp_fate_match_show" flag is
     * false. tipShown is set either way, so a man also never gets another check.
     */
    private fun showTipDialog() {
        if (tipShown) {
            return
        }
        if (!UserInfo.getInstance()
                .isMan && !SPUtils.getInstance().getBoolean("sp_fate_match_show" + UserInfo.getInstance().userId)
        ) {
            val tipDialog = FateMatchTipDialog(this.requireContext())
            XPopup.Builder(requireActivity())
                    .navigationBarColor(Color.BLACK)
                    .dismissOnTouchOutside(false)
                    .hasShadowBg(false)
                    .asCustom(tipDialog)
                    .show()
        }
        tipShown = true
    }


    /**
     * Public entry reached from the permission grant; it does nothing when MatchHelper refuses,
     * leaving matching false.
     */
    fun startMatching(){
        if (!MatchHelper.getInstance().canMatch()) return
        matching = true
        showMatchingPanel()
    }


    /**
     * Handles a successful match response from the bus. It reloads cameraOpen from preferences,
     * which overrides any server value applied earlier. It switches to background-waiting mode,
     * announces the call by event, and shows the coupon tag.
     */
    private fun initData() {

        if (response == null) {
            ToastUtil.toastShortMessage("请求失败")
            return
        }

        cameraOpen = SPUtils.getInstance(UserInfo.getInstance().userId).getBoolean("sp_fate_camera_open", true)
        updateFaceButton()

        showBackgroundWaiting()
        dataBinding.ivVoice.visibility = View.GONE
        updateVoiceIcon()

        EventBus.getDefault().post(EventMessage(32, 1))

        val pushTextMessage = ServicePushTextMessage()
        // The call request is posted only when the response has a user. A null userId still gives
        // the text "null" through toString.
        if (response!!.userBase != null) {
            pushTextMessage.setData(
                ServicePushTextMessage.DataDTO(
                    "",
                    1,
                    response!!.userBase?.headImgUrl,
                    response!!.userBase?.nickName,
                    response!!.userBase?.userId.toString() + ""
                )
            )
            Logger.log("发送通话请求" + GsonUtils.toJson(pushTextMessage))
            EventBus.getDefault().post(EventMessage(33, GsonUtils.toJson(pushTextMessage)))
        }

        // Example: videoCouponNum 3 shows the free tag with the text "视频卡x3"; zero or less leaves
        // the tag as it was.
        if (response!!.videoCouponNum > 0) {
            dataBinding.freeTagLl.visibility = View.VISIBLE
            dataBinding.videoCardTv.text = "视频卡x${response!!.videoCouponNum}"
        }
    }

    /**
     * Swaps the start panel and price for the cancel view; matching itself is set by the caller,
     * startMatching.
     */
    private fun showMatchingPanel() {
        ViewUtils.gone(dataBinding.startMatchingPanel)
        ViewUtils.gone(dataBinding.priceContent)
        ViewUtils.visible(dataBinding.cancenMatching)
    }

    /**
     * Skips the ring while a call is active, so background music never overlaps a call.
     */
    private fun playRingtone() {
        if (!CallConfig.isCalling) {
            ChatSoundPlayerHelper.getInstance().play(ChatSoundPlayerHelper.RingerTypeEnum.FATE_RING)
        }
    }


    /**
     * Inverse of showMatchingPanel and the only place matching returns to false, so every cancel,
     * failure or exit path comes through here.
     */
    private fun hideMatchingPanel() {
        ViewUtils.visible(dataBinding.startMatchingPanel)
        ViewUtils.visible(dataBinding.priceContent)
        ViewUtils.gone(dataBinding.cancenMatching)
        matching = false
    }

    /**
     * Handles the ids registered through setUpClickEvent in onViewCreated; the start container has
     * its own listener.
     */
    override fun onClick(view: View) {
        when (view.id) {
            R.id.tv_back, R.id.tv_close -> {
                exitFromButton()

                PointReporter.reportClick("macthvideo_quit_click")
            }
            R.id.tv_start -> {
                // The background-run event is posted only while matching; otherwise the tap has no
                // effect.
                if (matching) {
                    EventBus.getDefault().post(EventMessage(169, 2))
                    PointReporter.reportClick("macthvideo_bgrun_click")
                }

            }
            R.id.tv_rule -> {
                showMatchRule()
            }
            R.id.tv_tricks -> {
                val intent = Intent(requireActivity(), FateMatchMethodActivity::class.java)
                intent.putExtra("diamond", diamond)
                startActivity(intent)
            }
            R.id.llOpenFace -> {
                // Flips the camera choice and saves it per user before redrawing, so initData and
                // the next onViewCreated read the new value.
                cameraOpen = !cameraOpen
                SPUtils.getInstance(UserInfo.getInstance().userId).put("sp_fate_camera_open", cameraOpen)
                updateFaceButton()
            }
            R.id.iv_voice -> {
                // Toggles the ringtone and saves the choice globally; turning it on still plays
                // only when no call is active.
                if (bgmOn) {
                    bgmOn = false
                    ChatSoundPlayerHelper.getInstance().stop()
                    dataBinding.ivVoice.setImageResource(R.mipmap.zentetec_ic_fate_voice_close)
                    SPUtils.getInstance().put("sp_play_fate_bgm", false)
                } else {
                    bgmOn = true
                    playRingtone()
                    dataBinding.ivVoice.setImageResource(R.mipmap.zentetec_ic_fate_voice_open)
                    SPUtils.getInstance().put("sp_play_fate_bgm", true)
                }
            }
            R.id.faq_iv -> {
                showVideoCardHelp()
            }

        }
    }

    /**
     * Leaves the match silently only when the fragment is really going away, meaning it is being
     * removed or its activity is finishing, and not during a configuration change. For example, a
     * rotation finishes the old activity with isChangingConfigurations true, so no exit happens.
     * Timer and sound are released in every case (the bus registration went with the view).
     */
    override fun onDestroy() {
        val activity = activity
        if ((isRemoving || (activity != null && activity.isFinishing)) &&
            (activity == null || !activity.isChangingConfigurations)
        ) {
            exitMatch("fragment_destroy", false, false)
        }
        TimerManager.getInstance().cancel("playVoice")
        ChatSoundPlayerHelper.getInstance().stop()
        super.onDestroy()
    }

    /**
     * Runs on the main thread, so every branch may touch views directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: EventMessage) {
        // Type 60 posts event 32 with 0 and restores the start panel.
        if (event.type == 60) {
            EventBus.getDefault().post(EventMessage(32, 0))
            hideMatchingPanel()
        } else if (event.type == 138 && event.data is FateMatchResponse) {
            response = event.data as FateMatchResponse
            initData()
        } else if (event.type == 138) {
            if (event.code == -2) {
                showInsufficientBalance()
            }
            hideMatchingPanel()
        } else if (event.type == 139) {
            hideMatchingPanel()
        }
    }

    /**
     * Explains the shortfall using the current price, e.g. diamond 50 gives "开启视频缘分配对需要50钻…", and
     * routes the buttons through RechargeExitListener.
     */
    private fun showInsufficientBalance() {
        val content: ChargeExitDialog = ChargeExitDialog(requireActivity())
        content.setTitle("余额不足")
        content.cancelText = "暂不需要"
        content.setContent(String.format("开启视频缘分配对需要%s钻。随机连麦在线异性，抓住美好缘分", diamond))
        content.setOnCloseListener(RechargeExitListener(content))
        XPopup.Builder(requireActivity())
            .navigationBarColor(Color.BLACK)
            .dismissOnTouchOutside(false)
            .hasShadowBg(false)
            .asCustom(content)
            .show()
    }

    /**
     * A nested class rather than an inner one, so it holds only the dialog and no reference to the
     * fragment.
     */
    class RechargeExitListener(private val dialog: ChargeExitDialog) : ChargeExitDialog.ExitListener {
        override fun onRecharge() {
            // Opens the recharge dialog after 500 ms on the main looper, over whatever activity is
            // on top at that moment; this dialog is not dismissed here.
            Handler(Looper.getMainLooper()).postDelayed({ this.showRecharge() }, 500)
        }

        override fun onCancel() {
            dialog.dismiss()
        }

        override fun close() {

        }

        private fun showRecharge() {
            DialogHelper.getInstance().showRechargeDialog(
                ActivityUtils.getTopActivity(), ChannelProvider.channelId, ChannelProvider.channelName)
        }

    }


    /**
     * Stops any ringtone whenever the screen leaves the foreground; onResume decides whether it
     * comes back.
     */
    override fun onPause() {
        super.onPause()
        ChatSoundPlayerHelper.getInstance().stop()
    }

    override fun onResume() {
        super.onResume()
        // The ringtone restarts only if music is on, no call is active and a match is running. It
        // goes through a timer whose "playVoice" key onDestroy cancels.
        if (bgmOn && !CallConfig.isCalling && matching) {
            TimerManager.getInstance().start("playVoice", 1, object : TimerManager.TimerCallback {
                override fun onExecution(key: String, times: Int) {}

                override fun onTimeEnd(key: String) {
                    if ("playVoice" == key) {
                        playRingtone()
                    }
                }
            })
        }
        showTipDialog()

        // && binds tighter than ||, so this reads (not small calling && float service not running
        // && calling) || to answer. For example, isToAnswer true opens the call screen even while
        // the float service runs.
        if (!CallConfig.isSmallCalling && !ServiceUtils.isServiceRunning(FloatVideoWindowService::class.java)
            && CallConfig.isCalling || CallConfig.isToAnswer
        ) {
            // Per the code comments, 1 opens the video screen and 0 the audio screen; any other
            // value opens nothing.
            val callType = CallConfig.callType
            if (callType == 1) { //视频
                val intent = Intent(requireActivity(), TCVideoCallActivity::class.java)
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                startActivity(intent)
            } else if (callType == 0) { //音频
                val intent = Intent(requireActivity(), TCAudioCallActivity::class.java)
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                startActivity(intent)
            }
        }
    }

    /**
     * The order matters here. The bus is registered before the presenter and view model loads, so
     * result events can be delivered. Preferences are read before the listeners that depend on
     * them are set up, and the adapter is attached to the banner before loadMatchData fills it.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        PartyEasyFloat.hide()

        // Restores a response kept under "data", which initData can use without waiting for a new
        // event.
        response = savedInstanceState?.getSerializable("data") as FateMatchResponse?

        EventBus.getDefault().register(this)

        ImmersionBar.with(this)
            .fitsSystemWindows(false)
            .transparentStatusBar()
            .statusBarDarkFont(false)
            .init()

        cameraOpen = SPUtils.getInstance(UserInfo.getInstance().userId).getBoolean("sp_fate_camera_open", true)
        // Both branches hide the tricks and rule links; they differ only in the colour pair given
        // to the back and start buttons.
        if (!UserInfo.getInstance().isMan) {
            SPUtils.getInstance().getBoolean("sp_fate_match_show" + UserInfo.getInstance().userId)

            dataBinding.tvTricks.visibility = View.GONE
            dataBinding.tvRule.visibility = View.GONE

            dataBinding.tvBack.setBackgroundColor(Color.parseColor("#26C3C0FF"))
            dataBinding.tvBack.setTextColor(Color.parseColor("#DA82FF"))
            dataBinding.tvStart.setBackgroundColor(Color.parseColor("#26C3C0FF"))
            dataBinding.tvStart.setTextColor(Color.parseColor("#DA82FF"))
        } else {
            dataBinding.tvTricks.visibility = View.GONE
            dataBinding.tvRule.visibility = View.GONE

            dataBinding.tvBack.setBackgroundColor(Color.parseColor("#26C0D5FF"))
            dataBinding.tvBack.setTextColor(Color.parseColor("#73C2FE"))
            dataBinding.tvStart.setBackgroundColor(Color.parseColor("#26C0D5FF"))
            dataBinding.tvStart.setTextColor(Color.parseColor("#73C2FE"))
        }
        bgmOn = SPUtils.getInstance().getBoolean("sp_play_fate_bgm", true)
        setUpClickEvent(
            R.id.tv_back,
            R.id.tv_tricks,
            R.id.iv_voice,
            R.id.tv_close,
            R.id.faq_iv,
            R.id.tv_start,
            R.id.tv_rule,
            R.id.llOpenFace
        )

        PointReporter.reportPage("matchvideopage")

        presenter.loadFateMatch(this)
        // The start container works as a toggle: when idle it goes through the permission flow,
        // and while matching it exits with notification and stops the sound.
        ViewUtils.onClick(dataBinding.startMatchingContainer) {
            if (!matching) {
                requestPermission()

            } else {
                exitFromButton()
            }
        }


        dataBinding.banner.isAutoLoop(true)
        dataBinding.banner.setBannerGalleryMZ(25, 1f)
        dataBinding.banner.setAdapter(adapter)
        loadMatchData()
    }


    /**
     * A fast double click is ignored, so repeated taps never stack dialogs. The three rule lines
     * share style and differ only in top margin: 22 dp for the first, none for the second and 8 dp
     * for the third.
     */
    private fun showVideoCardHelp() {
        if (DoubleClickUtils.isFastDoubleClick()) return

        val dialog = com.zy.gamlib.dialogs.IllustrateDialog(requireActivity())
        val text1 = TextView(requireActivity())
        text1.text = "1.使用视频卡可免费视频1分钟，超出时间正常扣费。"
        text1.setTextColor(Color.parseColor("#E6000000"))
        text1.setLineSpacing(12F, 1F)
        text1.textSize = 15F
        val layoutParams1 = LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        layoutParams1.topMargin = ConvertUtils.dp2px(22f)
        text1.layoutParams = layoutParams1


        val text2 = TextView(requireActivity())
        text2.text = "2.接通时优先使用视频卡。"
        text2.setTextColor(Color.parseColor("#E6000000"))
        text2.textSize = 15F
        text2.setLineSpacing(12F, 1F)
        val layoutParams2 = LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        text2.layoutParams = layoutParams2


        val text3 = TextView(requireActivity())
        text3.text = "3.开通VIP、和她培养亲密度、参与视频活动等方式可以领取视频卡。"
        text3.setTextColor(Color.parseColor("#E6000000"))
        text3.setLineSpacing(12F, 1F)
        text3.textSize = 15F
        val layoutParams3 = LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        layoutParams3.topMargin = ConvertUtils.dp2px(8f)
        text3.layoutParams = layoutParams3

        dialog.setTitleSize(36).setTitle("视频卡说明").addContentView(text1).addContentView(text2).addContentView(text3)

        XPopup.Builder(requireActivity())
                .navigationBarColor(Color.BLACK)
                .asCustom(dialog)
                .show()
    }


    /**
     * Builds the rule dialog on the fly. Line three embeds the current price, e.g. diamond 50
     * gives "消耗50钻石/分钟". The button gradient depends on gender, and only users who are not men get
     * a fifth line.
     */
    private fun showMatchRule() {
        if (DoubleClickUtils.isFastDoubleClick()) return

        val dialog = com.zy.gamlib.dialogs.IllustrateDialog(requireActivity())
        dialog.setBackgroundRes(R.drawable.zentetec_bg_fate_rule)
        val text1 = TextView(requireActivity())
        text1.text = "1.缘分配对是快速找到有缘人视频交友的一种玩法"
        text1.setTextColor(Color.parseColor("#B2FFFFFF"))
        text1.setLineSpacing(12F, 1F)
        text1.textSize = 13F
        val layoutParams1 = LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        layoutParams1.topMargin = ConvertUtils.dp2px(22f)
        text1.layoutParams = layoutParams1


        val text2 = TextView(requireActivity())
        text2.text = "2.可以消耗视频卡免费参与"
        text2.setTextColor(Color.parseColor("#B2FFFFFF"))
        text2.textSize = 13F
        text2.setLineSpacing(12F, 1F)
        val layoutParams2 = LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        layoutParams2.topMargin = ConvertUtils.dp2px(10f)
        text2.layoutParams = layoutParams2


        val text3 = TextView(requireActivity())
        text3.text = String.format("3.缘分配对视频消耗%s钻石/分钟", diamond)
        text3.setTextColor(Color.parseColor("#B2FFFFFF"))
        text3.setLineSpacing(12F, 1F)
        text3.textSize = 13F
        val layoutParams3 = LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        layoutParams3.topMargin = ConvertUtils.dp2px(10f)
        text3.layoutParams = layoutParams3

        val text4 = TextView(requireActivity())
        text4.text = "4.视频通话中请遵守社区公约，严谨涉黄低俗等违规行为"
        text4.setTextColor(Color.parseColor("#B2FFFFFF"))
        text4.setLineSpacing(12F, 1F)
        text4.textSize = 13F
        val layoutParams4 = LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        layoutParams4.topMargin = ConvertUtils.dp2px(10f)
        text4.layoutParams = layoutParams4

        val text5 = TextView(requireActivity())
        text5.text = "5.通话不满足30秒将不下发奖励"
        text5.setTextColor(Color.parseColor("#B2FFFFFF"))
        text5.setLineSpacing(12F, 1F)
        text5.textSize = 13F
        val layoutParams5 = LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        layoutParams5.topMargin = ConvertUtils.dp2px(10f)
        text5.layoutParams = layoutParams5

        val bottom = RadiusTextView(requireActivity())
        bottom.text = "知道了"
        bottom.setTextColor(Color.parseColor("#FFFFFF"))
        bottom.textSize = 16F
        if (UserInfo.getInstance().isMan) {
            bottom.setStartColor(Color.parseColor("#7ACCFF"))
            bottom.setEndColor(Color.parseColor("#7F68FF"))
        } else {
            bottom.setStartColor(Color.parseColor("#877AFF"))
            bottom.setEndColor(Color.parseColor("#E868FF"))
        }
        bottom.gravity = Gravity.CENTER
        bottom.setCornerRadius(AutoSizeUtils.dp2px(requireActivity(), 30f))
        val layoutParams6 = LinearLayout.LayoutParams(AutoSizeUtils.dp2px(requireActivity(), 160f), AutoSizeUtils.dp2px(requireActivity(), 50f))
        layoutParams6.topMargin = ConvertUtils.dp2px(20f)
        bottom.layoutParams = layoutParams6
        // Dismisses only the dialog; nothing about the match changes.
        bottom.setOnClickListener {
            dialog.dismiss()
        }

        dialog.setTitleSize(28).setTitle("缘分配对规则")
            .setTitleColor(Color.WHITE)
            .setCenterTitle(true)
            .addContentView(text1)
            .addContentView(text2)
            .addContentView(text3)
            .addContentView(text4)
            .setBottomView(bottom)
        // Added after the bottom view is set, so for users who are not men the dialog holds five
        // content lines instead of four.
        if (!UserInfo.getInstance().isMan) dialog.addContentView(text5)

        XPopup.Builder(requireActivity())
                .navigationBarColor(Color.BLACK)
                .asCustom(dialog)
                .show()
    }


    /**
     * Shows the rationale before the system request; only onGranted goes on to startMatching.
     */
    private fun requestPermission() {

        val permissions = PermissionUtils.CALL_PERMISSIONS
        PermissionRationale.getInstance().showRationale(requireActivity(),
                "相机，麦克风权限说明", "需要开启相机和麦克风权限，以保证您能正常使用语音，视频通话功能。", permissions)

        PermissionUtils.requestPermissions(requireActivity(), object : PermissionUtils.Callback {
            override fun onGranted() {

                startMatching()
            }

            override fun onDenied(deniedList: List<String>) {
                // Collects readable names of the denied permissions, each followed by a space,
                // starting from a single space.
                var denyResult = " "
                for (permission in deniedList) {
                    if (Manifest.permission.CAMERA == permission) {
                        denyResult += "相机 "
                    }
                    if (Manifest.permission.RECORD_AUDIO == permission) {
                        denyResult += "麦克风 "
                    }
                }

                // Trims characters with code up to 32 from both ends: startIndex moves past
                // leading blanks, then endIndex moves back past trailing ones. Example: " 相机 麦克风 "
                // becomes "相机 麦克风". If only the first space exists, startIndex passes endIndex and
                // the result is empty.
                var startIndex = 0
                var endIndex: Int = denyResult.length - 1
                var isStart = false
                while (startIndex <= endIndex) {
                    val index = if (!isStart) startIndex else endIndex
                    val char = denyResult.get(index)
                    val isEmpty = char.code <= 32

                    if (isStart) {
                        if (!isEmpty) {
                            break
                        }
                        endIndex--
                    } else {
                        if (isEmpty) {
                            startIndex++
                        } else {
                            isStart = true
                        }
                    }
                }

                val result: String = denyResult.subSequence(startIndex, endIndex + 1).toString()

                if (result.contains(" ")) {
                    val regex = " ".toRegex()
                    regex.replace(result, "、")
                }

                // After 800 ms the settings prompt opens on the top activity, always naming both
                // camera and microphone.
                Handler(Looper.getMainLooper()).postDelayed({
                    DialogHelper.getInstance().showPermissionDialog(ActivityUtils.getTopActivity(), "相机、麦克风")
                }, 800)
            }

            // A permanent denial takes the same delayed path as an ordinary denial.
            override fun onNeverAskAgain() {
                Handler(Looper.getMainLooper()).postDelayed({
                    DialogHelper.getInstance().showPermissionDialog(ActivityUtils.getTopActivity(), "相机、麦克风")
                }, 800)
            }

            override fun onFailed(deniedList: List<String>) {
                ToastUtil.toastShortMessage("权限请求失败")
            }
        }, *permissions)
    }

    /**
     * Keeps the icon in step with bgmOn; when music is on, this also starts the ring through
     * playRingtone.
     */
    private fun updateVoiceIcon() {
        if (bgmOn) {
            playRingtone()
            dataBinding.ivVoice.setImageResource(R.mipmap.zentetec_ic_fate_voice_open)
        } else {
            dataBinding.ivVoice.setImageResource(R.mipmap.zentetec_ic_fate_voice_close)
        }
    }


    /**
     * Banner adapter; it loads the avatar, sets the nickname and hides the declaration view when
     * the text is null or blank (shows it again otherwise: holders are reused).
     */
    class FateMatchAdapter : BannerAdapter<UserBase, FateMatchViewHolder>(emptyList()) {

        override fun onBindView(holder: FateMatchViewHolder, data: UserBase, position: Int, viewType: Int) {
            ImageLoader.with(holder.itemView)
                .load(data.headImgUrl)
                .into(holder.imageView)
            holder.tvTitle.text = data.nickName
            if (data.declaration.isNullOrBlank()) {
                ViewUtils.gone(holder.tvContent)
            } else {
                ViewUtils.visible(holder.tvContent)
                holder.tvContent.text = data.declaration
            }
        }

        override fun onCreateHolder(parent: ViewGroup, viewType: Int): FateMatchViewHolder {
            return FateMatchViewHolder(ViewInflater.inflate(parent, R.layout.recyclerview_item_fate_match))
        }

    }

    /**
     * Looks up the three child views once when the holder is created, so binding only sets their
     * content.
     */
    class FateMatchViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val imageView: ShapeableImageView
        val tvTitle: TextView
        val tvContent: TextView

        init {
            imageView = itemView.findViewById(R.id.imageView)
            tvContent = itemView.findViewById(R.id.tvContent)
            tvTitle = itemView.findViewById(R.id.tvTitle)
        }
    }

    /**
     * A user-triggered exit: the helper is told to notify, and the sound and matching panel are
     * reset.
     */
    private fun exitFromButton() {
        exitMatch("match_button", true, true)
    }


    override fun onDestroyView() {
        EventBus.getDefault().unregister(this)
        super.onDestroyView()
    }

    override fun onFragmentResume() {
        super.onFragmentResume()
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_fate_match
    }


    private fun getViewModel(): ChatViewModel = viewModelLazy

    /**
     * Calls the base onSuccessful first, then fills the banner only when the response succeeded
     * and carries data; otherwise the banner keeps its earlier list.
     */
    private fun loadMatchData() {
        getViewModel().loadFateMatchData(object : ResponseCallback<FateMatchData>(this) {
            override fun onSuccessful(response: GamResponse<FateMatchData>) {
                super.onSuccessful(response)
                if (response.isSuccessful) {
                    if (response.data != null) {
                        bindBanner(response.data!!)
                    }
                }
            }
        })
    }


    companion object {
    }

}
