/*
 * Declares the host-side operations that feature modules call through ARouter as an IProvider:
 * feedback dialogs and loading, theming, navigation, helper accessors, event logging, login and
 * account state, configuration, payment, anti-cheat, storage, permissions and push handling. Every
 * member is abstract, so an implementation must supply all of them. Nullable returns such as
 * getNavigator, getImageLoader, getUserToken and getConfigBean tell callers to handle absence.
 * getAdProvider, getPayService and getShareHelper are declared non-null.
 */
package com.zy.gamapp.general.business

import android.app.Activity
import android.content.Context
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner
import com.alibaba.android.arouter.facade.template.IProvider
import com.zy.gamapp.general.business.risk.MultiSceneAntiCheatScene
import com.zy.gamapp.model.responseBean.PushCallResponse
import com.zy.gamapp.model.responseBean.UserBaseInfoBean
import common.AntiCheatCallback
import common.Navigator
import share.ShareHelper
import com.zy.gamapp.network.AppConfig
import com.zy.gamapp.utils.ImageLoader
import location.LocationHelper
import ad.AdProvider
import gift.GiftDialogHelper
import pay.PayService

interface IAppDependencyService : IProvider {

    fun showToast(ctx: Context, msg: String)
    /**
     * type is an Int code whose meaning is fixed by the implementation, not by this interface.
     */
    fun showTip(ctx: Context, msg: String, type: Int)
    fun showAlert(activity: AppCompatActivity, title: String, msg: String, action: String)
    fun showConfirmDialog(activity: AppCompatActivity, title: CharSequence, msg: CharSequence, onConfirm: () -> Unit)
    /**
     * The entered text arrives through onResult. The signature has no cancel path, so a caller
     * cannot count on being called back.
     */
    fun requestInput(activity: FragmentActivity, title: String, onResult: (String) -> Unit)
    fun showLoading(ctx: Context)
    fun hideLoading()

    fun isNightMode(): Boolean
    fun applyNightMode(ctx: Context, night: Boolean)
    fun applyTheme(view: View)
    fun showFragmentView(fragment: Fragment, container: View, transition: String)
    fun showGuide(activity: FragmentActivity)

    fun getPageClasses(): List<Class<*>>
    fun openRoom(ctx: Context, data: String)
    fun openGame(activity: Activity, gameId: String, roomId: Int)
    fun openWebPage(activity: Activity, url: String)
    /**
     * extra is the only nullable argument; url, type and key are required.
     */
    fun openUrlWithParams(activity: Activity, url: String, type: Int, key: String, extra: String?)
    fun openProfile(activity: FragmentActivity, userId: String)
    fun shareLink(activity: Activity, content: String)
    fun openDeepLink(ctx: Context, link: String, action: String)
    fun getNavigator(): Navigator?
    fun startActivityForResult(activity: Activity, cls: String, flags: Int, reqCode: Int)

    /**
     * These accessors return non-null values, so callers use them without checks. getImageLoader
     * and getLocationHelper may return null.
     */
    fun getAdProvider(): AdProvider
    fun getPayService(): PayService
    fun getShareHelper(): ShareHelper
    fun getImageLoader(): ImageLoader?

    fun getLocationHelper(): LocationHelper?

    fun logEvent(event: String, params: Map<String, Any?>)
    /**
     * Same signature as logEvent. Map values may be null; keys may not.
     */
    fun trackEvent(event: String, params: Map<String, Any?>)
    fun reportEvent(activity: Activity, msg: String, body: Any?)

    fun showLoginDialog(fm: FragmentManager)
    fun isRealNameVerified(): Boolean
    fun observeLogin(owner: LifecycleOwner, activity: FragmentActivity)
    fun isVip(): Boolean
    fun getUserToken(): String?
    fun checkLoginState(activity: AppCompatActivity, callback: () -> Unit)

    fun resetState()
    fun isInBackground(): Boolean
    fun getRegion(): String?
    fun getLanguage(): String?

    fun prepareResource(ctx: Context)
    fun getSource(): String?

    fun getConfigBean(): AppConfig.ConfigBean?
    fun getChannelName(): String?
    fun getAppName(context: Context): String?
    fun updateNotice(fd: Boolean, newMsg: String?)
    fun checkUpdate(ctx: Context?)

    fun showRecharge(activity: FragmentActivity)
    /**
     * content is typed Any?, so the implementation decides what it accepts. Results come back
     * through the gift send callback.
     */
    fun showPayDialog(activity: FragmentActivity, fragmentManager: FragmentManager, title: String?, content: Any?, callback: GiftDialogHelper.GiftSendCallback)
    fun restartApp(ctx: Context?)

    /**
     * The anti-cheat outcome comes back through the callback, not as a return value.
     * registerCallback takes the same callback type.
     */
    fun runAntiCheat(scene: MultiSceneAntiCheatScene, callback: AntiCheatCallback)
    fun getDeviceId(): String?
    fun registerCallback(callback: AntiCheatCallback)

    fun saveSetting(ctx: Context, key: String)
    fun clearCache()
    fun clearUserData(ctx: Context?)
    fun openLink(activity: Activity, url: String?)
    fun copyToClipboard(ctx: Context, text: String?)

    /**
     * data may be null, so an implementation must cope with a push that has no payload.
     */
    fun handlePush(activity: FragmentActivity, owner: LifecycleOwner, data: PushCallResponse?)

    fun onAppExit()
    fun getDeviceModel(): String?
    fun setDebugLogEnabled(enabled: Boolean)
    fun logoutUser()
    fun refresh()
    fun checkPermissions(ctx: Context?)
    fun requestPermissions(ctx: Context)
    fun checkState(context: Context): Boolean
    fun isAvailable(context: Context): Boolean
    fun getAccessToken(): String?

    fun showRewardAd(activity: AppCompatActivity, data: Any, extra: Any, type: Int, callback: () -> Unit)
    fun showUserList(ctx: Context, users: List<UserBaseInfoBean>, index: Int, refresh: Boolean, source: String)
}
