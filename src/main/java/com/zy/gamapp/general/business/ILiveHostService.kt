/*
 * Declares what the live feature asks of the host app as an ARouter IProvider: room entry and
 * exit, gift loading, in-room tips, dialogs and floating views, statistics, messaging and WeChat
 * payment hooks. Gift data comes back through GiftCallback rather than a return value, so callers
 * must wait for the callback. createRoomListFragment is the only member that hands back a UI
 * object.
 */
package com.zy.gamapp.general.business

import android.app.Activity
import android.content.Context
import android.view.View
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.facade.template.IProvider
import com.zy.gamapp.base.GiftCallback
import com.zy.gamapp.business.GiftWrapper
import com.zy.gamlib.bean.AnnouncementResponse
import com.zy.gamlib.bean.RechargeResponse
import app.share.wechat.PayOrder

/**
 * Every member is abstract with no default body, so an implementation must supply all sixteen.
 */
interface ILiveHostService : IProvider {

    // 打开直播间
    fun openLiveRoom(ctx: Activity, liveId: Any)

    // 获取礼物数据
    fun loadGifts(type: Int, callback: GiftCallback<GiftWrapper>)

    // 显示弹幕 / 飘窗效果
    fun showRoomTip(ctx: Context, text: String)

    // 显示直播间悬浮窗口
    fun showFloatView(ctx: Activity, view: View, errorCode: Int, text: String)

    // 设置直播页面显示 / 隐藏
    fun setLiveVisible(show: Boolean)

    // 打开直播间URL页面
    fun openRoomUrl(ctx: Context, url: String)

    // 显示直播间弹窗
    fun showRoomDialog(ctx: Context, flag: String, text: Int)

    // 创建房间列表 Fragment
    fun createRoomListFragment(enableRefresh: Boolean, isAddHeadView: Boolean): Fragment

    // 进入直播间
    fun enterLiveRoom(ctx: Context)

    // 离开直播间
    fun leaveLiveRoom(ctx: Context)

    // 显示充值结果
    fun showRechargeResult(ctx: Context, result: RechargeResponse)

    // 上报直播统计数据
    fun reportLiveStat(category: String, action: String, label: String, value: Float)

    // 是否安装微信
    fun isWXAppInstalled(): Boolean

    // 发送直播间消息
    fun sendLiveMessage(ctx: Context, msg: String)

    // 显示公告列表
    fun showAnnouncements(ctx: Context, list: List<AnnouncementResponse.Announcement>, cateId: String)

    // 注册支付监听
    fun registerListener(wxOrder: PayOrder)
}
