/*
 * Drives the moment detail screen and reports every outcome to the VideoDetailsView held as view.
 * Each action builds an ArrayMap keyed by the signed-in user's id from UserInfo and sends it
 * through HttpClient under a request code and endpoint name. Like actions share one blacklist
 * path: error code 100 opens a confirm dialog, and its confirm button calls removeFromBlacklist.
 * Chat actions first point the C2CChatManagerKit singleton at the peer through setCurrentChat, so
 * that step must come before any send. Between calls, the presenter keeps only the deleteDialog
 * field and a persisted per-moment flag in SPUtils.
 */
package app.dynamic;

import android.content.Context;
import android.graphics.Color;
import android.util.ArrayMap;

import androidx.lifecycle.LifecycleOwner;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.lxj.xpopup.XPopup;
import com.tencent.liteav.login.UserInfo;
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack;
import com.tencent.qcloud.tim.uikit.modules.bean.MomentData;
import com.tencent.qcloud.tim.uikit.modules.chat.C2CChatManagerKit;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfoUtil;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;
import com.zy.gamapp.dialogs.DeleteDialog;
import com.zy.gamapp.model.responseBean.DeductionResponse;
import com.zy.gamapp.model.responseBean.VideoDetailsResponse;
import com.zy.gamapp.network.HttpClient;
import com.zy.gamapp.network.HttpCallback;
import com.zy.gamapp.network.model.responseBean.BaseResponse;
import com.zy.gamlib.base.BasePresenter;
import com.zy.gamlib.base.utils.AnnouncementUtils;

import event.EventMessage;
import bus.EventBusHelper;
import log.Logger;
import chat.ChatMessageSender;

/**
 * 动态详情控制器
 */
public class MomentPresenter extends BasePresenter<VideoDetailsView> {

    /**
     * Holds the dialog built by the last showBlacklistDialog call, so a second request is ignored
     * while this one is still showing instead of stacking another popup; it is null until the
     * first prompt.
     */
    public DeleteDialog deleteDialog;

    /**
     * 获取动态详情
     */
    public void getVideoDetails(LifecycleOwner owner, String momentId, String userId) {
        // The request is bound to owner rather than to a cancel tag, and failures are ignored, so
        // the view keeps whatever it showed before.
        ArrayMap<String, Object> map = new ArrayMap<>();
        map.put("userId", UserInfo.getInstance().getUserId());
        map.put("momentId", momentId);
        map.put("targetUserId", userId);
        HttpClient.requestForResult(owner, 42, "userMoment", map, VideoDetailsResponse.class, new HttpCallback<VideoDetailsResponse>() {
            @Override
            public void onSuccess(VideoDetailsResponse data) {
                view.showVideoDetails(data.getResponseBean());
            }

            @Override
            public void onError(int errorCode, String errorDesc) {

            }
        });
    }

    public void setCurrentChat(String userId) {
        // A null or empty id leaves the manager's current chat unchanged; otherwise the id doubles
        // as the chat id, with an empty name, not pinned, type 1, the same shape that
        // buildChatInfo returns.
        if (StringUtils.isEmpty(userId)) {
            return;
        }
        ChatInfo chatInfo = new ChatInfo();
        chatInfo.setId(userId);
        chatInfo.setChatName("");
        chatInfo.setTopChat(false);
        chatInfo.setType(1);
        // Replaces the singleton's current chat, so later sends through C2CChatManagerKit go to
        // this peer until another call changes it.
        C2CChatManagerKit.getInstance().setCurrentChatInfo(chatInfo);
    }

    /**
     * 发送文本
     */
    public final void sendText(String userId) {
        MessageInfo info = MessageInfoUtil.buildDynamicTextMessage();
        // Runs before startChat so that the manager's current chat is already this peer when the
        // chat is started.
        setCurrentChat(userId);
        // With no activity in the list the chat is not started, yet onMessageSent below still
        // fires.
        if (ActivityUtils.getActivityList() != null && !ActivityUtils.getActivityList().isEmpty()) {
            ChatMessageSender.startChat(ActivityUtils.getActivityList().get(0), userId, info);
        }
        view.onMessageSent();
    }

    public void addLike(Context context, String userId) {
        // Drops any pending request under the addLike tag before sending, so repeated taps leave
        // only the latest one running.
        HttpClient.cancel("addLike");
        //添加喜欢
        ArrayMap<String, Object> map = new ArrayMap<>();
        map.put("userId", UserInfo.getInstance().getUserId());
        map.put("targetUserId", userId);
        map.put("likeType", 1);
        HttpClient.request("addLike", 18, "userLike", map, new HttpCallback<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse data) {
                //点赞操作
                view.showLikeStatus(data.getResultInfo());
            }

            @Override
            public void onError(int errorCode, String errorDesc) {
                // Code 100 opens the blacklist prompt for this user instead of showing the error
                // text; AnnouncementUtils.toLong turns the string id into the long the dialog
                // takes.
                if (errorCode == 100) {
                    showBlacklistDialog(context,AnnouncementUtils.toLong(userId));
                }else{
                    view.showMessage(errorDesc);
                }
            }
        });
    }

    /**
     * 发动态消息
     */
    public void sendDynamicMessage(String userId, MomentData moment) {
        // No message is sent when the signed-in user is the author; the numeric author id is
        // concatenated into a string for the comparison, so author 5 is compared as "5".
        if (!UserInfo.getInstance().getUserId().equals(moment.getUserBase().getUserId() + ""))
            sendChatMessage(userId, MessageInfoUtil.buildDynamicMessage(GsonUtils.toJson(moment)));
    }

    public void sendChatMessage(String userId, MessageInfo messageInfo) {
        // userId is the peer the message goes to; likeDynamic passes the moment author's id here.
        setCurrentChat(userId);
        C2CChatManagerKit.getInstance().sendMessage(messageInfo, false, true, new IUIKitCallBack() {
            @Override
            public void onSuccess(Object data) {
                // On delivery an EventMessage with code 2 is posted to the event bus for its
                // subscribers; failures are only logged.
                EventBusHelper.getInstance().post(new EventMessage(2));
                Logger.debug("data=" + data.toString());
            }

            @Override
            public void onError(String module, int errCode, String errMsg) {
                Logger.debug("errCode=" + errCode + errMsg);
            }
        });
    }

    public void unlikeDynamic(String id, String targetUserId) {
        // Drops any pending request under the unLikeDynamic tag before a new one goes out.
        HttpClient.cancel("unLikeDynamic");
        //取消点赞动态
        ArrayMap<String, Object> map = new ArrayMap<>();
        map.put("userId", UserInfo.getInstance().getUserId());
        map.put("momentId", id);
        map.put("targetUserId", targetUserId);
        HttpClient.request("unLikeDynamic", 41, "userMoment", map, new HttpCallback<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse data) {
                view.onUnlikeDynamicSuccess();
            }

            @Override
            public void onError(int errorCode, String errorDesc) {
                view.showPage(errorCode);
                view.showMessage(errorDesc);
            }
        });
    }

    /**
     * Builds the same ChatInfo as setCurrentChat without installing it on the manager; it returns
     * null for a null or empty id, so callers must check the result.
     */
    public ChatInfo buildChatInfo(String userId) {
        if (StringUtils.isEmpty(userId)) {
            return null;
        }
        ChatInfo chatInfo = new ChatInfo();
        chatInfo.setId(userId);
        chatInfo.setChatName("");
        chatInfo.setTopChat(false);
        chatInfo.setType(1);
        return chatInfo;
    }

    /**
     * 显示黑名单提示弹窗
     */
    public void showBlacklistDialog(Context context,long userId) {
        // Returns early while a previous prompt is still on screen, so repeated code-100 errors
        // show only one dialog.
        if (deleteDialog != null && deleteDialog.isShow()) {
            return;
        }
        deleteDialog = new DeleteDialog(context);
        deleteDialog.setTitle("温馨提示");
        deleteDialog.setContent("您已将对方拉入黑名单，是否将对方移出黑名单");
        deleteDialog.setCancelTxt("否");
        deleteDialog.setSureTxt("是");
        deleteDialog.setCallBack(() -> {
            // The context is cast to LifecycleOwner to serve as the request owner, so callers must pass a
            // context of that type.
            removeFromBlacklist((LifecycleOwner) context, userId);
        });
        new XPopup.Builder(context)
                .navigationBarColor(Color.BLACK)
                .asCustom(deleteDialog)
                .show();
    }

    /**
     * 移出黑名单
     */
    public void removeFromBlacklist(LifecycleOwner owner,long userId) {
        ArrayMap<String, Object> map = new ArrayMap<>();
        map.put("userId", UserInfo.getInstance().getUserId());
        map.put("targetUserId",userId);
        map.put("likeType", 4);
        // Uses the same userLike endpoint and parameter shape as addLike, but a different likeType
        // and request code.
        HttpClient.request(owner, 19, "userLike", map, new HttpCallback<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse data) {
                ToastUtil.toastShortMessage("已成功从黑名单中移除");
                // After the server accepts, the id is also removed from the chat kit's blacklist,
                // converted back to a string.
                C2CChatManagerKit.getInstance().deleteBlack(String.valueOf(userId));
            }

            @Override
            public void onError(int errorCode, String errorDesc) {
                view.showMessage(errorDesc);
            }
        });
    }

    public void sayHello(Context context,String userId, int isSayHello) {
        ArrayMap<String, Object> map = new ArrayMap<>();
        map.put("formUserId", UserInfo.getInstance().getUserId());
        map.put("toUserId", userId);
        map.put("isSayHello", isSayHello);
        HttpClient.sendRequest((LifecycleOwner) context, 3, "sendIM", map, DeductionResponse.class, new HttpCallback<DeductionResponse>() {
            @Override
            public void onSuccess(DeductionResponse data) {
                // Only isSayHello 2 follows a successful request with the text message; any other
                // value sends nothing on success.
                if (isSayHello == 2)
                    sendText(userId);
            }

            @Override
            public void onError(int errorCode, String errorDesc) {
                // Error codes are routed as follows: 1001 does nothing, 11 still sends the text, 9
                // calls moneyNotEnough, 100 opens the blacklist prompt, and anything else shows a
                // toast.
                if (errorCode == 1001) {

                } else if (errorCode == 11) {
                    sendText(userId);
                } else if (errorCode == 9) {
                    view.moneyNotEnough();
                } else if (errorCode == 100) {
                    showBlacklistDialog(context,AnnouncementUtils.toLong(userId));
                } else {
                    ToastUtil.toastShortMessage(errorDesc);
                }
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                // Transport failures fall through to HttpCallback's default handling.
                super.onFailure(errorCode, msg);
            }
        });
    }

    /**
     * 喜欢动态
     */
    public void likeDynamic(Context context,MomentData moment) {
        HttpClient.cancel("likeDynamic");
        //点赞动态
        ArrayMap<String, Object> map = new ArrayMap<>();
        map.put("userId", UserInfo.getInstance().getUserId());
        map.put("momentId",  moment.getMomentId());
        map.put("targetUserId",  moment.getUserId());
        HttpClient.request("likeDynamic", 40, "userMoment", map, new HttpCallback<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse data) {

                // The key joins the moment id and the current user id, so moment 7 liked by user 5
                // gives sp_like_dynamic_7_5. Because the flag is persisted and unlikeDynamic never
                // clears it, an unlike and relike or an app restart does not send the message
                // again.
                if (!SPUtils.getInstance().getBoolean("sp_like_dynamic_"+moment.getMomentId()+"_"+UserInfo.getInstance().getUserId())) {
                    //仅首次点赞该动态时发送动态消息
                    sendDynamicMessage(moment.getUserId(), moment);
                    SPUtils.getInstance().put("sp_like_dynamic_"+moment.getMomentId()+"_"+UserInfo.getInstance().getUserId(), true);
                }

                view.onLikeDynamicSuccess();
            }

            @Override
            public void onError(int errorCode, String errorDesc) {
                view.showPage(errorCode);
                view.showMessage(errorDesc);
                // On code 100 the page error and message are shown first, and then the blacklist
                // prompt also opens; addLike shows only the prompt.
                if (errorCode == 100) {
                    showBlacklistDialog(context,AnnouncementUtils.toLong(moment.getUserId()));
                }
            }
        });
    }

    /**
     * 静默记录动态浏览（无回调处理）
     */
    public void recordMomentView(LifecycleOwner owner, MomentData moment) {
        // A null moment sends nothing. The request has no tag, so the cancel in likeDynamic never
        // drops it, and it uses its own request code.
        if (moment == null) return;
        //浏览动态
        ArrayMap<String, Object> map = new ArrayMap<>();
        map.put("userId", UserInfo.getInstance().getUserId());
        map.put("momentId", moment.getMomentId());
        map.put("targetUserId", moment.getUserId());
        HttpClient.request(owner, 129, "userMoment", map, new HttpCallback<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse data) {
                // 静默处理，不显示任何提示
            }

            @Override
            public void onError(int errorCode, String errorDesc) {
                // 静默处理，不显示任何提示
            }
        });
    }
}
