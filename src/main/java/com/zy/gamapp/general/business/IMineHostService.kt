/*
 * Declares what the mine feature asks of the host app through ARouter. This covers hosting and
 * refreshing the mine fragment, opening profile, list, wallet, VIP and settings pages, showing
 * input, state, confirm and bind dialogs, and reporting login and unread state. Results flow back
 * through the nested callback interfaces rather than return values. ResultCallback is shared by
 * several calls, so a single callback object may receive results from different dialogs.
 */
package com.zy.gamapp.general.business

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.alibaba.android.arouter.facade.template.IProvider
import com.zy.gamlib.bean.AnnouncementResponse
import common.ShareIntentData

interface IMineHostService : IProvider {

    /**
     * canRevoke is typed String, unlike the Boolean canFeedback, so callers pass it as text.
     */
    fun addMineFragment(
        fm: FragmentManager,
        containerId: Int,
        type: String,
        canFeedback: Boolean,
        primaryBtnText: String,
        canRevoke: String,
        clickSourceId: String
    )

    fun resetMine()

    fun reloadMine()

    fun clearMineCache()

    /**
     * Takes no arguments, so which page is resumed or paused rests on state the implementation
     * holds.
     */
    fun onMineResume()

    fun onMinePause()


    /**
     * 打开编辑资料
     */
    fun openEditInfo(ctx: Activity)

    /**
     * 打开个人主页
     */
    fun openUserCard(ctx: Context, userId: String)

    /**
     * type is an Int code whose values the implementation defines.
     */
    fun openLevel(ctx: Context, userId: String, type: Int)

    /**
     * 打开粉丝列表
     */
    fun openFansList(ctx: Context, userId: String)

    /**
     * 打开关注列表
     */
    fun openFollowList(ctx: Context, userId: String)

    /**
     * 打开魅力列表
     */
    fun openCharm(ctx: Context)

    /**
     * 打开排名列表
     */
    fun openRankList(ctx: Context, s: String)

    /**
     * 打开黑名单
     */

    fun openBlockList(ctx: Context, userId: String)

    /**
     * Takes a free path string, so pages without a dedicated method here can still be reached.
     */
    fun openPage(ctx: Context, path: String)

    fun openMyProfile(ctx: Context)

    /**
     * 设置
     */
    fun openSettings(ctx: Activity)

    /**
     * 设置消息列表是否可用
     */
    fun setMessageEnabled(ctx: Context, show: Boolean)

    /**
     * 打开钱包
     */
    fun openWallet(ctx: Activity, s: String)
    /**
     * 购买vip界面
     */
    fun openPurchase(ctx: Context)

    /**
     * 打开我的vip界面
     */
    fun openMyVip(ctx: Context)

    /**
     * 打开背包界面
     */
    fun openBackpack(ctx: Context)

    /**
     * 打开徽章界面
     */
    fun openBadges(ctx: Context)

    /**
     * 打开我的家族界面
     */
    fun openFamily(ctx: Context, activeId: String)

    /**
     * 开启实名认证界面
     */
    fun openRealName(ctx: Context, activeId: String)

    /**
     * 打开签到界面
     */
    fun openTaskCenter(ctx: Context, activeId: String)

    /**
     * 打开金币商城界面
     */
    fun openCoinStore(ctx: Context)

    /**
     * 打开隐私设置界面
     */
    fun openPrivacy(ctx: Activity)

    /**
     * 打开绑定的手机
     */
    fun openSafety(ctx: Context)

    /**
     * 打开消息列表界面
     */
    fun openMessageCenter(ctx: Activity)

    /**
     * 打开帮助中心界面
     */
    fun openHelpCenter(ctx: Activity)

    /**
     * 打开反馈界面
     */
    fun openFeedback(ctx: Activity, activeId: String)

    /**
     * 打开关于界面
     */
    fun openAbout(ctx: Activity)

    /**
     * 设置tip
     */
    fun setTipText(tv: View, text: String)

    /**
     * Unlike setTipText, it gets no text, so any badge content comes from the implementation.
     */
    fun bindBadge(tv: View)

    /**
     * 显示通知
     */
    fun showNotices(ctx: Context, list: List<AnnouncementResponse.Announcement>, template: String)

    fun attachFragment(f: Fragment)

    /**
     * Non-null String return: callers always get a value, and what it holds when no user is known
     * is left to the implementation.
     */
    fun getNickName(): String

    fun getAvatarUrl(): String

    fun setResultListener(listener: ResultCallback)

    fun setNameCallback(callback: NameCallback)

    /**
     * The entered result comes back through ResultCallback.onResult. limit is an Int whose meaning
     * the implementation defines.
     */
    fun showInputDialog(
        activity: AppCompatActivity,
        title: String,
        subtitle: String,
        limit: Int,
        callback: ResultCallback
    )

    /**
     * cancelable is passed through, and the outcome is reported through one of StateListener's
     * four methods.
     */
    fun showStateDialog(
        ctx: Context,
        title: String,
        content: String,
        cancelable: Boolean,
        listener: StateListener
    )

    // 展示邀请弹窗
    fun openInvite(ctx: Context, text: String, callback: ResultCallback)

    /**
     * Nullable return: callers must handle an intent that yields no ShareIntentData.
     */
    fun parseShareIntent(intent: Intent): ShareIntentData?

    fun parseArguments(bundle: Bundle): Pair<Int, String>

    fun requestNick(
        ctx: Context,
        newName: String,
        oldName: String,
        callback: ResultCallback
    )

    /**
     * action is a Runnable handed to the implementation, which decides when it runs.
     */
    fun showBindDialog(
        ctx: Context,
        type: String,
        action: Runnable
    )

    // 重试弹窗
    fun showRetryDialog(ctx: Context, text: String, action: Runnable)

    // 确认操作弹窗
    fun showConfirmAction(ctx: Context, text: String, text1: String, text2: String, action: Runnable)

    // 注销弹窗
    fun confirmLogout(ctx: Activity, text: String, action: Runnable)

    // 启动倒计时
    fun startTimedTask(ctx: Activity, activeId: String, text: Int, value: Boolean,delayTime: Long)

    fun setAutoPlay(enabled: Boolean)

    // 请求权限后打开URL
    fun requestPermissionAndOpen(ctx: Activity, url: String, show: Boolean, reqCode: Int, callback: ActionCallback)

    /**
     * 打开网页
     */
    fun openWeb(ctx: Activity, activeId: String)

    fun refreshUnread()

    // 有未读消息
    fun hasUnreadMessage(): Boolean

    fun isLoggedIn(): Boolean


    /**
     * Used by requestPermissionAndOpen. It reports an id, a name and an Int type.
     */
    interface ActionCallback {
        fun onAction(id: String, name: String, type: Int)
    }

    /**
     * Four outcome callbacks for showStateDialog. An implementer must supply all four, even ones a
     * given dialog never triggers.
     */
    interface StateListener {
        fun onBind()

        fun onSkip()

        fun onCancel()

        fun onProtect()
    }

    /**
     * Shared by showInputDialog, setResultListener, openInvite and requestNick.
     */
    interface ResultCallback {
        fun onResult(result: String)
    }

    /**
     * The callback type taken by setNameCallback.
     */
    interface NameCallback {
        fun setName(name: String)
    }
}
