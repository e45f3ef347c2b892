/*
 * Sends the moment and like requests for the moment screens and reports the results to a
 * DynamicDetailsView. Each request map carries the current user's id where needed and goes through
 * HttpClient with a request code and an endpoint name. List loading keeps its paging state in
 * currentPage, topicPage and lastMomentId between calls. A like that fails with code 100 opens a
 * dialog that offers to remove the other user from the blacklist, and confirming it runs
 * removeBlacklist. The first like on a moment also sends that moment to its owner as a chat
 * message.
 */
package app.dynamic;

import android.content.Context;
import android.graphics.Color;
import android.util.ArrayMap;

import androidx.lifecycle.LifecycleOwner;

import event.EventMessage;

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
import com.zy.gamapp.model.responseBean.CheckDynamicResponse;
import com.zy.gamapp.model.responseBean.VideoDetailsResponse;
import com.zy.gamapp.network.HttpCallback;
import com.zy.gamapp.network.HttpClient;
import com.zy.gamapp.network.model.responseBean.BaseResponse;
import com.zy.gamlib.base.BasePresenter;
import com.zy.gamlib.base.utils.AnnouncementUtils;

import bus.EventBusHelper;

import log.Logger;

import java.util.Map;

/**
 * 动态详情
 */
public class DynamicPresenter extends BasePresenter<DynamicDetailsView> {
    /**
     * Kept so that showBlacklistDialog can refuse to open a second dialog while this one is
     * showing.
     */
    public DeleteDialog deleteDialog;
    /**
     * Page number for the type 0 list; it starts at 1 and grows by one after each successful load
     * that has a response body.
     */
    public int currentPage = 1;
    /**
     * Page number for all other list types; it grows only after a successful load that has a
     * response body.
     */
    public int topicPage = 1;
    /**
     * Id of the last moment on the latest non-empty page of the type 3 and cursor-based topic
     * lists, sent as momentId on the next call.
     */
    public String lastMomentId;

    /**
     * Runs after the user confirms the blacklist dialog; on success it tells the view through
     * showRefreshError and also removes the user from the chat kit's blacklist.
     */
    public void removeBlacklist(LifecycleOwner owner, long userId){
        Map<String, Object> params = new ArrayMap<>();
        params.put("userId", UserInfo.getInstance().getUserId());
        params.put("targetUserId", userId);
        params.put("likeType", 4);
        HttpClient.request(owner, 19, "userLike", params, new HttpCallback<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse response) {
                view.showRefreshError();
                C2CChatManagerKit.getInstance().deleteBlack(String.valueOf(userId));
            }

            @Override
            public void onError(int code, String message) {
                view.showMessage(message);
            }
        });
    }

    public void likeUser(Context context, String targetUserId, int result) {
        String REQUEST_ID = "addLike";
        // Any earlier addLike request that is still pending is cancelled, so rapid taps leave only
        // the latest one.
        HttpClient.cancel(REQUEST_ID);
        Map<String, Object> params = new ArrayMap<>();
        params.put("userId", UserInfo.getInstance().getUserId());
        params.put("targetUserId", targetUserId);
        params.put("likeType", 1);
        HttpClient.request(REQUEST_ID, 18, "userLike", params, new HttpCallback<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse response) {
                ToastUtil.toastShortMessage(response.getResultInfo());
                view.showLikeResult(result);
            }

            @Override
            public void onError(int code, String message) {
                // Code 100 opens the blacklist removal dialog instead of showing the message.
                if (code == 100) {
                    showBlacklistDialog(context, AnnouncementUtils.toLong(targetUserId));
                } else {
                    view.showMessage(message);
                }
            }
        });
    }

    /**
     * Builds a chat info of type 1 with an empty name for the given id; setCurrentChat builds the
     * same shape with the top flag off.
     */
    public ChatInfo buildChatInfo(String id) {
        final ChatInfo info = new ChatInfo();
        info.setType(1);
        info.setId(id);
        info.setChatName("");
        return info;
    }

    public void loadVideoDetails(LifecycleOwner owner, String momentId, String user) {
        Map<String, Object> params = new ArrayMap<>();
        params.put("userId", UserInfo.getInstance().getUserId());
        params.put("momentId", momentId);
        params.put("targetUserId", user);

        HttpClient.requestData(owner, 42, "userMoment", params, VideoDetailsResponse.class, new HttpCallback<VideoDetailsResponse>() {
            @Override
            public void onError(int code, String message) {
                ToastUtil.toastShortMessage(message);
                // Every error is toasted; code 1007 also switches the view to its empty state.
                if (code == 1007) {
                    view.showEmpty();
                }
            }

            @Override
            public void onSuccess(VideoDetailsResponse response) {
                // A success without a body leaves the view unchanged.
                if (response.getResponseBean() != null) {
                    view.showVideoDetails(response.getResponseBean());
                }
            }
        });
    }

    public void loadDynamicList(LifecycleOwner owner, String userId, int type, String topicId) {
        Map<String, Object> params = new ArrayMap<>();
        // Type 0 pages one user's moments by page number, 20 at a time; type 3 and the other types
        // page by topicPage and, where it is used, a momentId cursor.
        if (type == 0) {
            params.put("userId", UserInfo.getInstance().getUserId());
            params.put("currentPage", currentPage);
            params.put("targetUserId", userId);
            params.put("pageSize", 20);
            params.put("momentType", 2);

            HttpClient.requestData(owner, 13, "userMoment", params, CheckDynamicResponse.class, new HttpCallback<CheckDynamicResponse>() {
                @Override
                public void onError(int code, String message) {
                    view.showMessage(message);
                    // appendMoments(null) tells the view that the load failed, on both onError and
                    // onFailure.
                    view.appendMoments(null);
                }

                @Override
                public void onFailure(int code, String message) {
                    super.onFailure(code, message);
                    view.appendMoments(null);
                }

                @Override
                public void onSuccess(CheckDynamicResponse response) {
                    // isFirst is read before currentPage advances, so the first load reports true
                    // and the page after it reports false.
                    view.showDynamicPage(response.getResponseBean(), currentPage == 1);
                    // As on the other lists, only a body moves the page, so a null body retries it.
                    if (response.getResponseBean() != null) {
                        currentPage = currentPage + 1;

                        view.appendMoments(response.getResponseBean().getMomentList());
                    }
                }
            });
        } else {
            if (type == 3) {
                params.put("page", topicPage);
                params.put("momentType", 2);
                // The cursor is added only after an earlier page has set it; if the last page
                // ended with moment id m57, the next request sends momentId m57.
                if (!StringUtils.isEmpty(lastMomentId)) {
                    params.put("momentId", lastMomentId);
                }
                HttpClient.requestData(owner, 61, "userMoment", params, CheckDynamicResponse.class, new HttpCallback<CheckDynamicResponse>() {
                    @Override
                    public void onError(int code, String message) {
                        view.appendMoments(null);
                    }

                    @Override
                    public void onFailure(int code, String message) {
                        super.onFailure(code, message);
                        view.appendMoments(null);
                    }

                    @Override
                    public void onSuccess(CheckDynamicResponse response) {
                        view.showDynamicPage(response.getResponseBean(), topicPage == 1);
                        // Only a non-empty list moves the cursor, so an empty page sends the same
                        // cursor again next time.
                        if (response.getResponseBean() != null
                                && response.getResponseBean().getMomentList() != null
                                && response.getResponseBean().getMomentList().size() > 0) {
                            MomentData last = response.getResponseBean().getMomentList().get(response.getResponseBean().getMomentList().size() - 1);
                            lastMomentId = last.getMomentId();
                        }
                        // topicPage advances only when a body came back, so a null body retries
                        // the same page.
                        if (response.getResponseBean() != null) {
                            view.appendMoments(response.getResponseBean().getMomentList());
                            topicPage = (topicPage + 1);
                        }
                    }
                });
            } else {
                // Types 2 and 4 order with "0" and page by number; every other type orders with
                // "1" and pages by the momentId cursor.
                if (type == 2 || type == 4) {
                    params.put("orderBy", "0");
                    params.put("page", topicPage);
                } else {
                    params.put("orderBy", "1");
                    if (!StringUtils.isEmpty(lastMomentId)) {
                        params.put("momentId", lastMomentId);
                    }
                }
                // A topic filter is sent only when topicId is not empty.
                if (!StringUtils.isEmpty(topicId)) {
                    params.put("topicId", topicId);
                }
                params.put("momentType", 2);

                HttpClient.requestData(owner, 128, "topicMoments", params, CheckDynamicResponse.class, new HttpCallback<CheckDynamicResponse>() {
                    @Override
                    public void onError(int code, String message) {
                        view.appendMoments(null);
                    }

                    @Override
                    public void onFailure(int code, String message) {
                        super.onFailure(code, message);
                        view.appendMoments(null);
                    }

                    @Override
                    public void onSuccess(CheckDynamicResponse response) {
                        view.showDynamicPage(response.getResponseBean(), topicPage == 1);
                        if (response.getResponseBean() != null
                                && response.getResponseBean().getMomentList() != null
                                && response.getResponseBean().getMomentList().size() > 0) {
                            MomentData last = response.getResponseBean().getMomentList().get(response.getResponseBean().getMomentList().size() - 1);
                            lastMomentId = last.getMomentId();
                        }
                        if (response.getResponseBean() != null) {
                            view.appendMoments(response.getResponseBean().getMomentList());
                            topicPage = (topicPage + 1);
                        }
                    }
                });
            }
        }
    }

    /**
     * Any pending likeDynamic request is cancelled and the loading state is shown before the new
     * request is sent.
     */
    public void likeDynamic(Context context, MomentData data) {
        String REQUEST_ID = "likeDynamic";
        HttpClient.cancel(REQUEST_ID);
        view.showLoading();
        Map<String, Object> params = new ArrayMap<>();
        params.put("userId", UserInfo.getInstance().getUserId());
        params.put("momentId", data.getMomentId());
        params.put("targetUserId", data.getUserId());

        HttpClient.request(REQUEST_ID, 40, "userMoment", params, new HttpCallback<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse response) {
                // The shared-preference key combines the moment id and the current user id, for
                // example sp_like_dynamic_m9_42. The chat message therefore goes out only on the
                // first successful like of that moment by that user, even after unlikes.
                if (!SPUtils.getInstance().getBoolean("sp_like_dynamic_" + data.getMomentId() + "_" + UserInfo.getInstance().getUserId())) {
                    sendDynamicMessage(data.getUserId(), data);
                    SPUtils.getInstance().put("sp_like_dynamic_" + data.getMomentId() + "_" + UserInfo.getInstance().getUserId(), true);
                }
            }

            @Override
            public void onError(int code, String message) {
                view.showMessage(message);
                // Every error is shown; code 100 also opens the blacklist removal dialog for the
                // moment's owner.
                if (code == 100) {
                    showBlacklistDialog(context, AnnouncementUtils.toLong(data.getUserId()));
                }
            }
        });
    }

    public final void sendDynamicMessage(String id, MomentData data) {
        // No message is sent for the user's own moment; appending an empty string turns the owner
        // id into a String for the comparison.
        if (!UserInfo.getInstance().getUserId().equals(data.getUserId() + "")) {
            // The whole moment is serialised to JSON and wrapped as a dynamic chat message.
            String json = GsonUtils.toJson(data);
            MessageInfo dynamicMessage = MessageInfoUtil.buildDynamicMessage(json);
            sendChatMessage(id, dynamicMessage);
        }
    }

    public void sendChatMessage(String id, MessageInfo message) {
        // sendMessage takes no recipient, so the recipient is made the chat kit's current chat
        // first.
        setCurrentChat(id);
        C2CChatManagerKit.getInstance().sendMessage(message, false, true, new IUIKitCallBack() {
            @Override
            public void onSuccess(Object data) {
                // A successful send is announced on the event bus as EventMessage(2).
                EventBusHelper.getInstance().post(new EventMessage(2));
                Logger.print("data=" + data.toString());
            }

            @Override
            public void onError(String module, int errCode, String errMsg) {
                Logger.print("errCode=" + errCode + errMsg);

            }
        });
    }

    public void setCurrentChat(String id) {
        // An empty id leaves the kit's current chat as it was.
        if (StringUtils.isEmpty(id)) {
            return;
        }
        final ChatInfo info = new ChatInfo();
        info.setId(id);
        info.setChatName("");
        info.setTopChat(false);
        info.setType(1);
        C2CChatManagerKit.getInstance().setCurrentChatInfo(info);
    }

    public void showBlacklistDialog(Context context, long userId) {
        // Returns early while a dialog is still showing, so repeated failures do not stack
        // dialogs.
        if ((deleteDialog != null) && deleteDialog.isShow()) {
            return;
        }
        deleteDialog = new DeleteDialog(context);
        deleteDialog.setTitle("温馨提示");
        deleteDialog.setContent("您已将对方拉入黑名单，是否将对方移出黑名单");
        deleteDialog.setCancelTxt("否");
        deleteDialog.setSureTxt("是");
        // Confirming the dialog starts removeBlacklist for that user.
        deleteDialog.setCallBack(() -> {
            confirmRemoveBlacklist(context, userId);
        });
        new XPopup.Builder(context)
                .navigationBarColor(Color.BLACK)
                .asCustom(deleteDialog)
                .show();
    }

    public void unlikeDynamic(String momentId, String targetUserId) {
        String request_id = "unLikeDynamic";
        HttpClient.cancel(request_id);
        // Hides the loading state at once, before the request is sent; a successful reply changes
        // nothing further.
        view.hideLoading();
        Map<String, Object> params = new ArrayMap<>();
        params.put("userId", UserInfo.getInstance().getUserId());
        params.put("momentId", momentId);
        params.put("targetUserId", targetUserId);
        HttpClient.request(request_id, 41, "userMoment", params, new HttpCallback<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse response) {
            }

            @Override
            public void onError(int code, String message) {
                view.showMessage(message);
            }
        });
    }

    /**
     * A null moment is skipped, and both the success and the error of the request are ignored.
     */
    public void recordMomentView(LifecycleOwner owner, MomentData data) {
        if (data == null) {
            return;
        }
        Map<String, Object> params = new ArrayMap<>();
        params.put("userId", UserInfo.getInstance().getUserId());
        params.put("momentId", data.getMomentId());
        params.put("targetUserId", data.getUserId());
        HttpClient.request(owner, 129, "userMoment", params, new HttpCallback<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse response) {
            }

            @Override
            public void onError(int code, String message) {
            }
        });
    }

    /**
     * The context must also be a LifecycleOwner, because it is cast to one to bind the request;
     * otherwise the cast throws.
     */
    private void confirmRemoveBlacklist(Context context, long userId) {
        removeBlacklist((LifecycleOwner) context, userId);
    }

}
