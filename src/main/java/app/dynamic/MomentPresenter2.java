/*
 * Presenter for a moments feed that loads pages of moments, topics, love stories and unread counts
 * through HttpClient and hands each result to a MomentListView. Feed loading shares one cursor:
 * page, lastMomentId and lastUserId are reset by a refresh, sent with each request and advanced in
 * processMomentResponse after each successful network response. Liking a moment or saying hello
 * updates the view, then on success sends a chat message through C2CChatManagerKit after pointing
 * its current chat at the recipient. A server failure code of 100 opens a dialog whose
 * confirmation calls removeFromBlacklist.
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
import com.zy.gamapp.model.responseBean.CheckDynamicResponse;
import com.zy.gamapp.model.responseBean.DeductionResponse;
import com.zy.gamapp.model.responseBean.DynamicUnreadResponse;
import com.zy.gamapp.model.responseBean.LoveStoryResponse;
import com.zy.gamapp.model.responseBean.TalkTagResponse;
import com.zy.gamapp.network.HttpClient;
import com.zy.gamapp.network.HttpCallback;
import com.zy.gamapp.network.model.responseBean.BaseResponse;
import com.zy.gamlib.base.BasePresenter;
import com.zy.gamlib.base.utils.NumberUtils;

import bus.EventBusHelper;

import java.util.ArrayList;
import java.util.Map;

import chat.ChatMessageSender;
import common.Analytics;
import event.EventMessage;
import log.Logger;
import config.AppConfig2;

public class MomentPresenter2 extends BasePresenter<MomentListView> {
  /**
   * Next page number to request; starts at 1 and is reset to 1 by a refresh.
   */
  public int page = 1;
  public int type = 0;
  /**
   * Id of the last moment received, sent as the momentId cursor; empty means the next page shown
   * is the first.
   */
  public String lastMomentId = "";
  public String lastUserId = "";
  public DeleteDialog deleteDialog;
  /**
   * Value of getDataDegree from the most recent moment response.
   */
  public double degree;

  // Cached responses are shown but do not advance the paging cursor.
  public final void processMomentResponse(CheckDynamicResponse response, boolean cached) {
    // Runs for every response with a body, cached or not, so degree reflects the latest data shown.
    if (response.getResponseBean() != null) {
      setDegree(response.getResponseBean().getDataDegree());
    }
    ArrayList<MomentData> moments = new ArrayList();
    if (response.getResponseBean() != null && response.getResponseBean().getMomentList() != null && response.getResponseBean().getMomentList().size() > 0) {
      moments.addAll(response.getResponseBean().getMomentList());
    }

    // The first-page flag is read before the cursor moves below, so a refresh (empty lastMomentId)
    // reports true even though the cursor is set a few lines later.
    this.view.showMomentPage(StringUtils.isEmpty(this.lastMomentId), moments);
    // Only network results move the cursor: with the list [A, B, C], lastMomentId becomes C's id,
    // lastUserId C's user and page goes from 1 to 2. Page advances even when the list is empty,
    // but the ids are then left unchanged.
    if (!cached) {
      if (response.getResponseBean() != null && response.getResponseBean().getMomentList() != null && response.getResponseBean().getMomentList().size() > 0) {
        MomentData last = response.getResponseBean().getMomentList().get(response.getResponseBean().getMomentList().size() - 1);
        this.lastMomentId = last.getMomentId();
        this.lastUserId = last.getUserId();
      }

      this.view.showMomentList(moments);
      ++this.page;
    } else {
      this.view.showMomentList(moments);
    }

  }

  /**
   * lifecycleOwner ties the request to a lifecycle; userId is the target user.
   */
  public void removeFromBlacklist(LifecycleOwner lifecycleOwner, long userId) {
    ArrayMap<String, Object> param = new ArrayMap();
    param.put("userId", UserInfo.getInstance().getUserId());
    param.put("targetUserId", userId);
    param.put("likeType", 4);
    HttpClient.request(lifecycleOwner, 19, "userLike", param, new HttpCallback<BaseResponse>() {
      @Override
      public void onFail(int code, String msg) {
        MomentPresenter2.this.view.showMessage(msg);
      }

      @Override
      public void onSuccess(BaseResponse response) {
        // A successful call also removes the target from the local chat blacklist, which is why
        // the blacklist dialog confirms through this method.
        C2CChatManagerKit.getInstance().deleteBlack(String.valueOf(userId));
      }
    });
  }

  public void loadLoveStory(LifecycleOwner lifecycleOwner) {
    ArrayMap<String, Object> params = new ArrayMap();
    params.put("type", 1);
    params.put("page", 1);
    params.put("fromUserId", UserInfo.getInstance().getUserId());
    HttpClient.requestTyped(lifecycleOwner, 123, "cpStory", params, LoveStoryResponse.class, new HttpCallback<LoveStoryResponse>() {
      @Override
      public void onFail(int code, String msg) {
        MomentPresenter2.this.view.showMessage(msg);
      }

      @Override
      public void onSuccess(LoveStoryResponse data) {
        MomentPresenter2.this.view.showLoveStory(data.getResponseBean());
      }
    });
  }

  /**
   * Returns null for an empty id; otherwise a one-to-one chat (type 1) with an empty name that is
   * not pinned.
   */
  public ChatInfo createChatInfo(String chatUserId) {
    if (StringUtils.isEmpty(chatUserId)) {
      return null;
    } else {
      ChatInfo chatInfo = new ChatInfo();
      chatInfo.setId(chatUserId);
      chatInfo.setChatName("");
      chatInfo.setTopChat(false);
      chatInfo.setType(1);
      return chatInfo;
    }
  }

  public void loadTopicMoments(LifecycleOwner lifecycleOwner, boolean refresh, String topicId, String orderType) {
    // Refresh clears page and lastMomentId but keeps lastUserId, so targetUserId carries whatever
    // the last response or resetCursor stored.
    if (refresh) {
      this.page = 1;
      this.lastMomentId = "";
    }

    ArrayMap<String, Object> params = new ArrayMap();
    params.put("orderBy", orderType);
    if (!StringUtils.isEmpty(this.lastMomentId)) {
      params.put("momentId", this.lastMomentId);
    }

    params.put("page", this.page);
    if (!StringUtils.isEmpty(topicId)) {
      params.put("topicId", topicId);
    }

    int gender = 1;
    // Gender is sent as 1 when the current user is a man and 2 otherwise.
    if (!UserInfo.getInstance().isMan()) {
      gender = 2;
    }

    params.put("gender", gender);
    params.put("targetUserId", this.lastUserId);
    HttpClient.requestTyped(lifecycleOwner, 128, "topicMoments", params, CheckDynamicResponse.class, new HttpCallback<CheckDynamicResponse>() {
      @Override
      public void onSuccess(CheckDynamicResponse data) {
        MomentPresenter2.this.processMomentResponse(data, false);
      }

      @Override
      public void onFail(int code, String msg) {
        // A failure passes null to the view rather than an empty list.
        MomentPresenter2.this.view.showMomentList(null);
      }

      @Override
      public void onNetworkError(int errorCode, String msg) {
        super.onNetworkError(errorCode, msg);
        MomentPresenter2.this.view.networkError(errorCode, msg);
      }
    });
  }

  public void loadOrderedTopicMoments(LifecycleOwner lifecycleOwner, boolean refresh, String topicId, boolean newest) {
    if (refresh) {
      this.page = 1;
      this.lastMomentId = "";
    }

    ArrayMap<String, Object> params = new ArrayMap();
    // Newest order ("1") pages by the last moment id only; any other order ("0") pages by number
    // only. For example, after a first newest page ending in moment 57, the next call sends
    // momentId 57 and no page.
    params.put("orderBy", newest ? "1" : "0");
    if (newest) {
      if (!StringUtils.isEmpty(this.lastMomentId)) {
        params.put("momentId", this.lastMomentId);
      }
    } else {
      params.put("page", this.page);
    }

    if (!StringUtils.isEmpty(topicId)) {
      params.put("topicId", topicId);
    }

    HttpClient.requestTyped(lifecycleOwner, 128, "topicMoments", params, CheckDynamicResponse.class, new HttpCallback<CheckDynamicResponse>() {
      @Override
      public void onSuccess(CheckDynamicResponse data) {
        MomentPresenter2.this.processMomentResponse(data, false);
      }

      @Override
      public void onFail(int code, String msg) {
        MomentPresenter2.this.view.showMomentList(null);
      }

      @Override
      public void onNetworkError(int errorCode, String msg) {
        super.onNetworkError(errorCode, msg);
        MomentPresenter2.this.view.networkError(errorCode, msg);
      }
    });
  }

  public void loadHotTopicMoments(LifecycleOwner lifecycleOwner, boolean refresh, String topicId, String orderType) {
    if (refresh) {
      this.page = 1;
      this.lastMomentId = "";
    }

    ArrayMap<String, Object> params = new ArrayMap();
    params.put("orderBy", orderType);
    if (!StringUtils.isEmpty(this.lastMomentId)) {
      params.put("momentId", this.lastMomentId);
    }

    params.put("page", this.page);
    if (!StringUtils.isEmpty(topicId)) {
      params.put("topicId", topicId);
    }

    // This variant can deliver a cached copy first through onCacheSuccess, then the network copy
    // through onSuccess.
    HttpClient.requestTypedWithCache(lifecycleOwner, 128, "topicMoments", params, CheckDynamicResponse.class, new HttpCallback<CheckDynamicResponse>() {
      @Override
      public void onSuccess(CheckDynamicResponse data) {
        MomentPresenter2.this.processMomentResponse(data, false);
        Map<String, Object> map = new ArrayMap();
        map.put("source", "hot");
        // The captured refresh flag decides which analytics event is logged, separating a fresh
        // load from loading more.
        if (refresh) {
          Analytics.logEvent("moment_list_fetch", map);
        } else {
          Analytics.logEvent("moment_list_more_fetch", map);
        }
      }

      @Override
      public void onFail(int code, String msg) {
        MomentPresenter2.this.view.showMomentList(null);
      }

      @Override
      public void onCacheSuccess(CheckDynamicResponse data) {
        // Cached data is displayed but leaves page and the ids alone, so the following network
        // response still fetches the same position.
        MomentPresenter2.this.processMomentResponse(data, true);
      }

      @Override
      public void onNetworkError(int errorCode, String msg) {
        super.onNetworkError(errorCode, msg);
        MomentPresenter2.this.view.networkError(errorCode, msg);
      }
    });
  }

  public void loadTalkTags(LifecycleOwner lifecycleOwner) {
    ArrayMap<String, Object> params = new ArrayMap();
    params.put("page", 1);
    // Requests only the first 6 topics; failures are ignored and the view keeps its current
    // topics.
    params.put("rows", 6);
    HttpClient.requestTyped(lifecycleOwner, 117, "topic", params, TalkTagResponse.class, new HttpCallback<TalkTagResponse>() {
      @Override
      public void onSuccess(TalkTagResponse data) {
        if (data.getResponseBean() != null) {
          MomentPresenter2.this.view.showTopics(data.getResponseBean().getTopics());
        }

      }

      @Override
      public void onFail(int code, String msg) {
      }
    });
  }

  public void likeMoment(Context context, MomentData moment) {
    // Cancels any like request still in flight so repeated taps leave only the latest one.
    HttpClient.cancelRequest("likeDynamic");
    // The view is updated before the server answers; onFail rolls it back with
    // onUnlikeDynamicSuccess.
    this.view.onLikeDynamicSuccess();
    ArrayMap<String, Object> params = new ArrayMap();
    params.put("userId", UserInfo.getInstance().getUserId());
    params.put("momentId", moment.getMomentId());
    params.put("targetUserId", moment.getUserId());
    HttpClient.requestByTag("likeDynamic", 40, "userMoment", params, new HttpCallback<BaseResponse>() {
      @Override
      public void onFail(int code, String msg) {
        if (code == 100) {
          MomentPresenter2.this.showBlacklistDialog(context, NumberUtils.toLong(moment.getUserId()));
        } else {
          MomentPresenter2.this.view.showMessage(msg);
        }

        MomentPresenter2.this.view.onUnlikeDynamicSuccess();
      }

      @Override
      public void onSuccess(BaseResponse data) {
        // The preference key combines moment id and current user id, so the notification message
        // goes out at most once per moment per user on this device, even after unliking and liking
        // again.
        if (!SPUtils.getInstance().getBoolean("sp_like_dynamic_" + moment.getMomentId() + "_" + UserInfo.getInstance().getUserId())) {
          MomentPresenter2.this.sendDynamicMessage(moment.getUserId(), moment);
          SPUtils.getInstance().put("sp_like_dynamic_" + moment.getMomentId() + "_" + UserInfo.getInstance().getUserId(), true);
        }

      }
    });
  }

  /**
   * toUserId must be a numeric string, since every callback passes it to Integer.parseInt for
   * analytics. isSayHello of 1 only confirms to the user; any other value sends a dynamic text
   * message.
   */
  public void sendSayHello(final Context context, final String toUserId, final int isSayHello, String fromPage, String momentId, String source) {
    ArrayMap<String, Object> params = new ArrayMap();
    params.put("formUserId", UserInfo.getInstance().getUserId());
    params.put("toUserId", toUserId);
    params.put("isSayHello", isSayHello);
    HttpCallback<DeductionResponse> callback = new HttpCallback<DeductionResponse>() {
      @Override
      public void onSuccess(DeductionResponse data) {
        if (isSayHello == 1) {
          MomentPresenter2.this.view.markGreeted(-1);
          ToastUtil.toastShortMessage(UserInfo.getInstance().isMan() ? "已搭讪" : "已心动");
        } else {
          MomentPresenter2.this.sendDynamicText(toUserId);
        }

        Map<String, Object> map = new ArrayMap();
        map.put("toUserId", Integer.parseInt(toUserId));
        map.put("activityId", momentId);
        map.put("source", source);
        map.put("result", "success");
        Analytics.logEvent("moment_heart_click", map);
      }

      @Override
      public void onFail(int code, String msg) {
        // Code 1001 shows nothing to the user, but the failure is still logged below.
        if (code != 1001) {
          if (code == 11) {
            ToastUtil.toastShortMessage(msg);
          } else if (code == 9) {
            ToastUtil.toastShortMessage(AppConfig2.getCurrencyName() + "不足");
            MomentPresenter2.this.view.moneyNotEnough();
          } else if (code == 102001) {
            MomentPresenter2.this.view.showNoFreeDialog(msg);
          } else if (100 == code) {
            // As in likeMoment, code 100 offers to remove the user from the blacklist.
            MomentPresenter2.this.showBlacklistDialog(context, NumberUtils.toLong(toUserId));
          } else {
            ToastUtil.toastShortMessage(msg);
          }
        }

        Map<String, Object> map = new ArrayMap();
        map.put("toUserId", Integer.parseInt(toUserId));
        map.put("activityId", momentId);
        map.put("source", source);
        map.put("result", "fail");
        map.put("result_detail", msg);
        Analytics.logEvent("moment_heart_click", map);
      }

      // Network errors are only logged to analytics here; the user sees whatever the base callback
      // does.
      @Override
      public void onNetworkError(int errorCode, String msg) {
        super.onNetworkError(errorCode, msg);
        Map<String, Object> map = new ArrayMap();
        map.put("toUserId", Integer.parseInt(toUserId));
        map.put("activityId", momentId);
        map.put("source", source);
        map.put("result", "fail");
        map.put("result_detail", msg);
        Analytics.logEvent("moment_heart_click", map);
      }
    };
    HttpClient.requestTypedByTag("FindChildFragment", 3, "sendIM", params, DeductionResponse.class, callback);
  }

  public final void sendDynamicText(String toUserId) {
    MessageInfo msgInfo = MessageInfoUtil.buildDynamicTextMessage();
    // Sends through the first activity in ActivityUtils' list; with no activities, nothing is
    // sent.
    if (!ActivityUtils.getActivityList().isEmpty()) {
      ChatMessageSender.send(ActivityUtils.getActivityList().get(0), toUserId, msgInfo);
    }
  }

  public final void sendDynamicMessage(String userId, MomentData moment) {
    String myId = UserInfo.getInstance().getUserId();
    // Skips sending when the moment belongs to the current user; the concatenation turns the
    // moment's user id into a string for the comparison.
    if (!myId.equals("" + moment.getUserId())) {
      // The whole moment is serialised to JSON with Gson as the message payload.
      MessageInfo msgInfo = MessageInfoUtil.buildDynamicMessage(GsonUtils.toJson(moment));
      this.sendChatMessage(userId, msgInfo);
    }
  }

  public void sendChatMessage(String userId, MessageInfo message) {
    // sendMessage takes no recipient, so the recipient is set as the current chat first; without
    // this the message would go to whichever chat was current before.
    this.setCurrentChat(userId);
    C2CChatManagerKit.getInstance().sendMessage(message, false, true, new IUIKitCallBack() {
      @Override
      public void onSuccess(Object data) {
        // On success an EventMessage with code 2 is posted on the event bus.
        EventBusHelper.getInstance().post(new EventMessage(2));
        Logger.log("data=" + data.toString());
      }

      @Override
      public void onError(String module, int errCode, String errMsg) {
        Logger.log("errCode=" + errCode + errMsg);
      }
    });
  }

  public void setCurrentChat(String userId) {
    // An empty id leaves the current chat unchanged.
    if (StringUtils.isEmpty(userId)) {
      return;
    }
    ChatInfo chatInfo = new ChatInfo();
    chatInfo.setId(userId);
    chatInfo.setChatName("");
    chatInfo.setTopChat(false);
    chatInfo.setType(1);
    C2CChatManagerKit.getInstance().setCurrentChatInfo(chatInfo);
  }

  /**
   * Sets the id cursor directly and clears the user, so the next feed request starts after
   * momentId with an empty targetUserId.
   */
  public void resetCursor(String momentId) {
    this.lastMomentId = momentId;
    this.lastUserId = "";
  }

  public void showBlacklistDialog(Context context, final long userId) {
    // A new dialog is built only when none exists or the previous one is no longer shown, so
    // repeated failures do not stack dialogs.
    if (this.deleteDialog == null || !this.deleteDialog.isShow()) {
      this.deleteDialog = new DeleteDialog(context);
      this.deleteDialog.setTitle("温馨提示");
      this.deleteDialog.setContent("您已将对方拉入黑名单，是否将对方移出黑名单");
      this.deleteDialog.setCancelTxt("否");
      this.deleteDialog.setSureTxt("是");
      this.deleteDialog.setCallBack(() -> {
        // context must also implement LifecycleOwner, because it is cast to that type and used as the
        // request's lifecycle owner.
        this.removeFromBlacklist((LifecycleOwner) context, userId);
      });
      (new XPopup.Builder(context)).navigationBarColor(Color.BLACK).asCustom(this.deleteDialog).show();
    }
  }

  public void unlikeMoment(String momentId, String targetUserId) {
    HttpClient.cancelRequest("unLikeDynamic");
    // The view is updated before the request; a failure only shows the server message and does not
    // restore the like.
    this.view.onUnlikeDynamicSuccess();
    ArrayMap<String, Object> params = new ArrayMap();
    params.put("userId", UserInfo.getInstance().getUserId());
    params.put("momentId", momentId);
    params.put("targetUserId", targetUserId);
    HttpClient.requestByTag("unLikeDynamic", 41, "userMoment", params, new HttpCallback<BaseResponse>() {
      @Override
      public void onSuccess(BaseResponse data) {
      }

      @Override
      public void onFail(int code, String msg) {
        MomentPresenter2.this.view.showMessage(msg);
      }
    });
  }

  public double getDegree() {
    return this.degree;
  }

  public void loadUnreadCount(LifecycleOwner lifecycleOwner) {
    HttpClient.requestTypedWithoutParams(lifecycleOwner, 134, DynamicUnreadResponse.class, new HttpCallback<DynamicUnreadResponse>() {
      @Override
      public void onSuccess(DynamicUnreadResponse data) {
        if (data != null && data.getResponseBean() != null) {
          DynamicUnreadResponse response = data.getResponseBean();
          // The unread count is passed to the view as a string along with the sender's head image
          // and the unread flag.
          MomentPresenter2.this.view.showRelation(response.getUnReadMsgNum() + "", response.getFromUserHeadImg(), response.isUnReadMsgFlag());
        }

      }

      @Override
      public void onFail(int code, String msg) {
      }
    });
  }

  public void setDegree(double degree) {
    this.degree = degree;
  }
}
