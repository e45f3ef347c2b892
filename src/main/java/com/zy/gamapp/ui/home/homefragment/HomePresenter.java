/*
 * Drives the home screen: it loads user lists for the feed, sends the greeting action along with
 * its charge and free-quota outcomes, asks for location permission, and offers to remove a user
 * from the blacklist. Each request method builds an ArrayMap body, passes it to HttpClient with a
 * numeric request id and a lifecycle owner, and turns the callbacks into calls on the inherited
 * view. That view is used without null checks, so it must be attached before any method runs. The
 * only shared state is the deleteDialog field and the static pageSize used by both list loaders.
 * Call-related lifecycle steps go to the CallService singleton only when it exists.
 */
package com.zy.gamapp.ui.home.homefragment;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.ArrayMap;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;

import event.EventMessage;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.lxj.xpopup.XPopup;
import com.tencent.liteav.login.UserInfo;
import com.tencent.qcloud.tim.uikit.modules.chat.C2CChatManagerKit;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;
import com.zy.gamapp.dialogs.DeleteDialog;
import com.zy.gamapp.dialogs.PermissionTipDialog;
import com.zy.gamapp.model.requestBean.HomeFilterBean;
import com.zy.gamapp.model.responseBean.DeductionResponse;
import com.zy.gamapp.model.responseBean.NearByResponse;
import com.zy.gamapp.model.responseBean.PushCallResponse;
import com.zy.gamapp.network.HttpClient;
import com.zy.gamapp.network.HttpCallback;
import com.zy.gamapp.network.model.responseBean.BaseResponse;
import com.zy.gamapp.utils.PointReporter;
import com.zy.gamlib.base.BasePresenter;
import com.zy.gamlib.base.utils.NumberUtils;
import com.zy.gamlib.base.utils.PermissionUtils;

import bus.EventBusHelper;

import call.CallService;

import live.LiveStatusManager;

import location.LocationHelper;

import log.Logger;

import java.util.List;

public class HomePresenter extends BasePresenter<NearByView> {

    /**
     * Prefix put in front of the debug log message written after a successful greeting.
     */
    public static final String logTag = "e1";
    /**
     * Page length sent by both loadHomeList and loadRecommendList. It is static and not final, so
     * changing it alters every later request from every instance.
     */
    public static int pageSize = 20;
    /**
     * Holds the last blacklist prompt so that showRemoveBlacklistDialog can tell whether one is
     * still on screen and avoid stacking a second.
     */
    public DeleteDialog deleteDialog;

    public void checkLocationPermission(AppCompatActivity fragmentActivity) {
        // When the permission is already held, location starts at once and the view is told right
        // away, so no dialog is shown.
        if (PermissionUtils.hasPermissions(fragmentActivity, PermissionUtils.LOCATION_PERMISSIONS)) {
            LocationHelper.startLocation();
            view.locationPermissionSuccess();
        } else {
            // Explains the request first; the system prompt opens only after the user clicks in
            // this dialog.
            PermissionTipDialog permissionTipDialog = new PermissionTipDialog(fragmentActivity);
            // The dialog is dismissed before the request is made, so the tip never stays behind
            // the system prompt.
            permissionTipDialog.setClickCallBack(new PermissionTipCallback(this, permissionTipDialog, fragmentActivity));
            // Shows the tip dialog through XPopup on the activity passed in.
            new XPopup.Builder(fragmentActivity).navigationBarColor(Color.BLACK).asCustom(permissionTipDialog).show();
        }
    }

    /**
     * What the permission tip's confirm does (PermissionTipCallback.define): the tip goes away,
     * then the system prompt for location opens.
     */
    static void onPermissionTipDefine(HomePresenter presenter, PermissionTipDialog permissionTipDialog, AppCompatActivity fragmentActivity, String text) {
        permissionTipDialog.dismiss();
        PermissionUtils.requestPermissions(fragmentActivity, new PermissionUtils.PermissionCallback() {
            @Override
            public void onDenied(List<String> deniedList) {
                // A denial sends the user to the app's settings page, where the permission
                // can be granted by hand.
                AppUtils.launchAppDetailsSettings();
            }

            @Override
            public void onRefused() {
                // Keeps a per-user refusal count in SharedPreferences named by the current
                // user id. For example, a stored 2 becomes 3, and a first refusal with no
                // stored value gives 1.
                int clickNum = SPUtils.getInstance(UserInfo.getInstance().getUserId()).getInt("sp_refuse_click_num", 0) + 1;
                SPUtils.getInstance(UserInfo.getInstance().getUserId()).put("sp_refuse_click_num", clickNum);
            }

            @Override
            public void onGranted(List<String> grantedList) {

            }

            @Override
            public void onAllGranted() {
                // Posts an event to other subscribers before location starts, so they
                // learn the permission arrived through this prompt.
                EventBusHelper.getDefault().post(new EventMessage(64));
                LocationHelper.startLocation();
                presenter.view.locationPermissionSuccess();
            }
        }, PermissionUtils.LOCATION_PERMISSIONS);
    }

    /***
     * 打招呼，发消息
     */
    public void sayHello(Context context, String userId, String hintText, String source) {
        // The loading indicator must be hidden in both callbacks; every branch below calls
        // hideLoading.
        view.showLoading("搭讪中");
        ArrayMap<String, Object> bodyMap = new ArrayMap<>();
        bodyMap.put("formUserId", UserInfo.getInstance().getUserId());
        bodyMap.put("toUserId", userId);
        bodyMap.put("isSayHello", 1);
        // The context is cast to LifecycleOwner, so callers must pass something like an activity
        // or fragment host that implements it, or a ClassCastException is thrown.
        HttpClient.request((LifecycleOwner) context, 3, "sendIM", bodyMap, DeductionResponse.class, new HttpCallback<DeductionResponse>() {
            @Override
            public void onError(int errorCode, String errorMessage) {
                view.hideLoading();
                // Each error code leads to a different reaction: some show a toast, some open a
                // view dialog, and code 100 opens the prompt to take the target off the blacklist.
                // Any code not listed shows the server message as a toast.
                if (errorCode == 1001) {
                    ToastUtils.showShort(errorMessage);
                } else if (errorCode == 11) {//在黑名单中
                    ToastUtil.toastShortMessage("您已被拉黑");
                } else if (errorCode == 9) { //余额不足
                    view.moneyNotEnough();
                } else if (errorCode == 102001) {//无免费次数
                    view.showNoFreeDialog(errorMessage);
                } else if (errorCode == 100) {
                    // The target id is turned into a long for the blacklist call. What
                    // NumberUtils.toLong returns for input it cannot parse is not shown here.
                    showRemoveBlacklistDialog(context, NumberUtils.toLong(userId));
                } else {
                    ToastUtil.toastShortMessage(errorMessage);
                }
                // The failure is tracked whatever the error code was. userId must hold a decimal
                // int here, because Integer.parseInt runs on it in both callbacks.
                ArrayMap<String, Object> properties = new ArrayMap<>();
                properties.put("toUserId", Integer.parseInt(userId));
                properties.put("source", source);
                properties.put("result", "fail");
                properties.put("result_detail", errorMessage);
                PointReporter.INSTANCE.track("home_heart_click", properties);
            }

            @Override
            public void onSuccess(DeductionResponse bodyResponse) {
                Logger.d(logTag + "扣费成功，发送消息");
                // Only male users have the greeting recorded in LiveStatusManager, and only when
                // the target id is not empty.
                if (UserInfo.getInstance().isMan() && !StringUtils.isEmpty(userId)) {
                    LiveStatusManager.INSTANCE.recordSayHello(userId);
                }
                view.hideLoading();
                //发送消息
                view.hookUpSuccess(-1);
                // A non-empty tip means this greeting used up the last free message. The tip is
                // shown and the view is told the free quota is over, while the success is still
                // reported.
                if (!TextUtils.isEmpty(bodyResponse.getResponseBean().getFreeMsgTips())) {
                    view.showNoFreeDialog(bodyResponse.getResponseBean().getFreeMsgTips());
                    view.freeTimesOver();
                }
                ArrayMap<String, Object> properties = new ArrayMap<>();
                properties.put("toUserId", Integer.parseInt(userId));
                properties.put("source", source);
                properties.put("result", "success");
                PointReporter.INSTANCE.track("home_heart_click", properties);
            }
        });
    }

    /**
     * Sends a userLike request of likeType 4 for the target. Only when the server accepts it is
     * the target also removed from the IM blacklist, so the two lists stay in step.
     */
    public void removeBlacklistUser(LifecycleOwner lifecycleOwner, long beLikedUserId) {
        ArrayMap<String, Object> bodyMap = new ArrayMap<>();
        bodyMap.put("userId", UserInfo.getInstance().getUserId());
        bodyMap.put("targetUserId", beLikedUserId);
        bodyMap.put("likeType", 4);
        HttpClient.requestNoResult(lifecycleOwner, 19, "userLike", bodyMap, new HttpCallback<BaseResponse>() {
            @Override
            public void onError(int errorCode, String errorMessage) {
                // On a server error only the message is shown. The IM blacklist stays as it is.
                view.showMessage(errorMessage);
            }

            @Override
            public void onSuccess(BaseResponse bodyResponse) {
                //调用IM的移除黑名单
                C2CChatManagerKit.getInstance().deleteBlack(String.valueOf(beLikedUserId));
            }
        });
    }

    /**
     * Tells CallService the home screen is visible. If no service exists yet, nothing happens.
     */
    public void onHomeVisible() {
        if (CallService.getInstance() != null) {
            CallService.getInstance().onHomeShow();
        }
    }

    /**
     * Loads one page of nearby users. Page 1 is treated as a refresh, so the view replaces its
     * list; any other page is appended.
     */
    public void getNearbyUsers(LifecycleOwner lifecycleProvider, int page) {
        ArrayMap<String, Object> bodyMap = new ArrayMap<>();
        bodyMap.put("page", page);
        // onError and onFailure both clear the loading state through getDataFail and show the
        // message. onFailure also calls super to keep the base handling.
        HttpClient.requestList(lifecycleProvider, 134, "requestParam", bodyMap, NearByResponse.class, new HttpCallback<NearByResponse>() {
            @Override
            public void onError(int errorCode, String errorMessage) {
                view.getDataFail();
                view.showMessage(errorMessage);
            }

            @Override
            public void onFailure(int failCode, String errorMessage) {
                super.onFailure(failCode, errorMessage);
                view.getDataFail();
                view.showMessage(errorMessage);
            }

            @Override
            public void onSuccess(NearByResponse bodyResponse) {
                // The second argument is fixed at true here. Only loadHomeList ever passes false.
                view.refreshUI(bodyResponse.getResponseBean(), true, page == 1);
            }
        });
    }

    //主页获取约玩列表
    public void loadHomeList(LifecycleOwner lifecycleProvider,
                             int page,
                             String homeTabCode,
                             double lat,
                             double lng,
                             HomeFilterBean filterBean,
                             boolean isHomeOnRefresh) {
        // The outer body holds only userInfo and, when a filter applies, ageRange. All other query
        // fields go inside userInfo.
        ArrayMap<String, Object> bodyMap = new ArrayMap<>();

        ArrayMap<String, Object> userInfoMap = new ArrayMap<>();
        userInfoMap.put("userId", UserInfo.getInstance().getUserId());
        userInfoMap.put("page", page);
        userInfoMap.put("pageSize", pageSize);
        userInfoMap.put("homeTabCode", homeTabCode);
        userInfoMap.put("isShowGuide", true);
        userInfoMap.put("latitude", lat);
        userInfoMap.put("longitude", lng);
        // A null filter counts as recommend mode. In that case none of the filter fields are sent
        // and isRecommend goes out as true.
        boolean isRecommend = filterBean == null || filterBean.isRecommend();
        if (!isRecommend) {
            // With a filter whose isRecommend is false, only the fields that are non-empty are
            // added. For example, a job of "x" with an empty homeAddress sends job but not
            // homeAddress.
            if (filterBean != null && !TextUtils.isEmpty(filterBean.getHomeAddress())) {
                userInfoMap.put("homeAddress", filterBean.getHomeAddress());
            }
            if (filterBean != null && !TextUtils.isEmpty(filterBean.getJob())) {
                userInfoMap.put("job", filterBean.getJob());
            }
            if (filterBean != null && !TextUtils.isEmpty(filterBean.getStartHighly())) {
                userInfoMap.put("startHighly", filterBean.getStartHighly());
            }
            if (filterBean != null && !TextUtils.isEmpty(filterBean.getEndHighly())) {
                userInfoMap.put("endHighly", filterBean.getEndHighly());
            }
            if (filterBean != null && filterBean.getAgeRange() != null) {
                bodyMap.put("ageRange", filterBean.getAgeRange());
            }
        }
        userInfoMap.put("isRecommend", isRecommend);

        bodyMap.put("userInfo", userInfoMap);
        // Uses the cached request. onCache can fill the list from stored data before the network
        // answer arrives, and onSuccess then redraws it.
        HttpClient.requestWithCache(lifecycleProvider, 137, "", bodyMap, NearByResponse.class, new HttpCallback<NearByResponse>() {
            @Override
            public void onError(int errorCode, String errorMessage) {
                view.getDataFail();
            }

            @Override
            public void onCache(NearByResponse bodyResponse) {
                // Cached data is always shown as recommend mode, whatever filter was passed.
                view.refreshUI(bodyResponse.getResponseBean(), true, isHomeOnRefresh);
            }

            @Override
            public void onSuccess(NearByResponse bodyResponse) {
                // The recommend flag is worked out again from filterBean in the same way as
                // isRecommend above. The tracking event then tells a refresh apart from a
                // load-more.
                view.refreshUI(bodyResponse.getResponseBean(), filterBean == null || filterBean.isRecommend(), isHomeOnRefresh);
                ArrayMap<String, Object> properties = new ArrayMap<>();
                properties.put("source", homeTabCode);
                if (isHomeOnRefresh) {
                    PointReporter.INSTANCE.track("home_list_fetch", properties);
                } else {
                    PointReporter.INSTANCE.track("home_list_more_fetch", properties);
                }
            }

            @Override
            public void onFailure(int failCode, String errorMessage) {
                // A transport failure reports the code to networkError rather than getDataFail, so
                // the view can react to the network state in its own way.
                super.onFailure(failCode, errorMessage);
                view.networkError(failCode, errorMessage);
            }
        });
    }

    //加载推荐数据
    public void loadRecommendList(LifecycleOwner lifecycleProvider,
                                  int page, String homeTabCode,
                                  double lat, double lng,
                                  HomeFilterBean filterBean) {
        // Builds the same userInfo body as loadHomeList, including the filter rules. The
        // difference is that the request goes direct with no cache and no tracking.
        ArrayMap<String, Object> bodyMap = new ArrayMap<>();

        ArrayMap<String, Object> userInfoMap = new ArrayMap<>();
        userInfoMap.put("userId", UserInfo.getInstance().getUserId());
        userInfoMap.put("page", page);
        userInfoMap.put("pageSize", pageSize);
        userInfoMap.put("homeTabCode", homeTabCode);//标签code
        userInfoMap.put("latitude", lat);
        userInfoMap.put("longitude", lng);
        boolean isRecommend = filterBean == null || filterBean.isRecommend();
        if (!isRecommend) {
            if (filterBean != null && !TextUtils.isEmpty(filterBean.getHomeAddress())) {
                userInfoMap.put("homeAddress", filterBean.getHomeAddress());
            }
            if (filterBean != null && !TextUtils.isEmpty(filterBean.getJob())) {
                userInfoMap.put("job", filterBean.getJob());
            }
            if (filterBean != null && !TextUtils.isEmpty(filterBean.getStartHighly())) {
                userInfoMap.put("startHighly", filterBean.getStartHighly());
            }
            if (filterBean != null && !TextUtils.isEmpty(filterBean.getEndHighly())) {
                userInfoMap.put("endHighly", filterBean.getEndHighly());
            }
            if (filterBean != null && filterBean.getAgeRange() != null) {
                bodyMap.put("ageRange", filterBean.getAgeRange());
            }
        }
        userInfoMap.put("isRecommend", isRecommend);
        userInfoMap.put("isShowGuide", true);

        bodyMap.put("userInfo", userInfoMap);

        // Uses the same request id as loadHomeList but through requestDirect, so onCache is never
        // overridden here.
        HttpClient.requestDirect(lifecycleProvider, 137, bodyMap, NearByResponse.class, new HttpCallback<NearByResponse>() {
            @Override
            public void onFailure(int failCode, String errorMessage) {
                super.onFailure(failCode, errorMessage);
                view.getDataFail();
            }

            @Override
            public void onError(int errorCode, String errorMessage) {
                view.getDataFail();
            }

            @Override
            public void onSuccess(NearByResponse bodyResponse) {
                // The result goes to preRecommendData and not to refreshUI, so the view holds it
                // back instead of drawing it at once.
                view.preRecommendData(bodyResponse.getResponseBean());
            }
        });
    }

    /**
     * Works the same way as getNearbyUsers but with request id 133 and the userInfo parameter.
     * Page 1 replaces the list and later pages are appended.
     */
    public void getUserInfoList(LifecycleOwner lifecycleProvider, int page) {
        ArrayMap<String, Object> bodyMap = new ArrayMap<>();
        bodyMap.put("page", page);
        HttpClient.requestList(lifecycleProvider, 133, "userInfo", bodyMap, NearByResponse.class, new HttpCallback<NearByResponse>() {
            @Override
            public void onError(int errorCode, String errorMessage) {
                view.getDataFail();
                view.showMessage(errorMessage);
            }

            @Override
            public void onFailure(int failCode, String errorMessage) {
                super.onFailure(failCode, errorMessage);
                view.getDataFail();
                view.showMessage(errorMessage);
            }

            @Override
            public void onSuccess(NearByResponse bodyResponse) {
                view.refreshUI(bodyResponse.getResponseBean(), true, page == 1);
            }
        });
    }

    /**
     * Asks CallService to refresh. If no service exists, nothing happens.
     */
    public void refreshHomeData() {
        if (CallService.getInstance() != null) {
            CallService.getInstance().refresh();
        }
    }

    /**
     * Releases CallService resources when the home screen is torn down. It is guarded by a null
     * check like the other CallService calls.
     */
    public void releaseHome() {
        if (CallService.getInstance() != null) {
            CallService.getInstance().release();
        }

    }

    //从黑名单移除用户
    public void showRemoveBlacklistDialog(Context context, long beLikedUserId) {
        // If the previous prompt is still showing, the method returns, so repeated code-100 errors
        // never stack dialogs.
        if (deleteDialog != null && deleteDialog.isShow()) {
            return;
        }
        // A new dialog replaces the field each time, so the isShow check above always looks at the
        // latest one.
        deleteDialog = new DeleteDialog(context);
        deleteDialog.setTitle("温馨提示");
        deleteDialog.setContent("您已将对方拉入黑名单，是否将对方移出黑名单");
        deleteDialog.setCancelTxt("否");
        deleteDialog.setSureTxt("是");
        // Only a confirm runs the removal. A cancel leaves the blacklist as it was.
        deleteDialog.setCallBack(() -> likeUser(context, beLikedUserId));
        new XPopup.Builder(context).navigationBarColor(Color.BLACK).asCustom(deleteDialog).show();
    }

    /**
     * Passes the dialog's context on as the lifecycle owner, so the same cast rule as in sayHello
     * holds here.
     */
    private void likeUser(Context context, long beLikedUserId) {
        removeBlacklistUser((LifecycleOwner) context, beLikedUserId);
    }

    /**
     * Passes the pushed call data to CallService. If no service exists, the push is ignored.
     */
    public void handlePushCall(LifecycleOwner lifecycleProvider, FragmentActivity activity, PushCallResponse pushCallResponseBean) {
        if (CallService.getInstance() != null) {
            CallService.getInstance().handlePushCall(activity, lifecycleProvider, pushCallResponseBean);
        }

    }

    /**
     * Fetches push-call data with no parameters. Errors are ignored, so the view is updated only
     * on success.
     */
    public void loadVideoPushData(LifecycleOwner lifecycleProvider) {
        HttpClient.requestNoParams(lifecycleProvider, 135, PushCallResponse.class, new HttpCallback<PushCallResponse>() {
            @Override
            public void onError(int errorCode, String errorMessage) {
            }

            @Override
            public void onSuccess(PushCallResponse bodyResponse) {
                view.refreshVideoPushData(bodyResponse.getResponseBean());
            }
        });
    }

}
