/*
 * Declares the screen side of a live room. Callbacks push room, link, PK, gift, banner, rank,
 * recharge and follow results into the UI, while commands open, hide or reset panels, dialogs and
 * the player. Three getters let the caller read back the live type, the link count and per-user
 * room info. It extends BaseView, so implementers also meet whatever that base requires, and the
 * interface itself fixes no call order.
 */
package app.live.room;

import com.tencent.liteav.showlive.ui.bean.PkGroupAttributeBean;
import com.tencent.qcloud.tuicore.model.ExtInfo;
import com.zy.gamapp.model.responseBean.BGMResponse;
import com.zy.gamapp.model.responseBean.BannerResponse;
import com.zy.gamapp.model.responseBean.GiftListBean;
import com.zy.gamapp.model.responseBean.GiftResourceResponse;
import com.zy.gamapp.model.responseBean.LiveRoomResponse;
import com.zy.gamapp.model.responseBean.LiveWishGiftResponse;
import com.zy.gamapp.ui.live.bean.LinkUserResponse;
import com.zy.gamapp.ui.live.bean.LiveInfoResponse;
import com.zy.gamapp.ui.live.bean.LiveLevelUpResponse;
import com.zy.gamapp.ui.live.bean.LiveLinkResponse;
import com.zy.gamapp.ui.live.bean.LiveOverResponse;
import com.zy.gamapp.ui.live.bean.LivePkHistoryResponse;
import com.zy.gamapp.ui.live.bean.LivePkSettingResponse;
import com.zy.gamapp.ui.live.bean.UserLiveRoomInfo;
import com.zy.gamlib.base.BaseView;
import com.zy.gamlib.bean.RechargeResponse;

import java.util.List;
import java.util.Set;

public interface LiveRoomView extends BaseView {
    /**
     * Builds a list of tag strings for one user from three independent flags, and each
     * implementation decides which tags a true flag adds.
     */
    List<String> buildTagList(int userId, boolean isWish, boolean isProp, boolean isLimit);

    void closeRoom();

    void dismissDialogs();

    void hideLinkPanel();

    void moneyNotEnough();

    void onAnnouncement(String info);

    /**
     * Takes the message before the code, while showSendError takes the code before the message, so
     * arguments must follow the order each method declares.
     */
    void onErrorCode(String message, int code);

    void onFollowState(boolean follow, boolean isReal, String userId);

    void onGiftResourceLoaded(GiftResourceResponse response);

    void onGroupJoined(String groupId);

    void onLevelUp(String uid, List<LiveLevelUpResponse.LiveLevelUpBean> data);

    void onLinkStarted(LiveLinkResponse response);

    void onLinkUpdated(LiveLinkResponse response);

    void onLinkUser(LinkUserResponse response);

    void onLiveInfo(LiveInfoResponse response);

    void onLiveOver(LiveOverResponse response, boolean isHostEnd);

    void onNoticeText(String hostName);

    void onPkEnd();

    void onPkHistory(boolean isLatest, LivePkHistoryResponse result);

    void onPkPlayConfig(PkGroupAttributeBean.LivePKPlayConfig config);

    void onPkSettings(LivePkSettingResponse response);

    void onRankChanged(String changeTime, int currentDay);

    void onRechargeResult(RechargeResponse response);

    void onRoomClosed();

    void onRoomInfo(LiveRoomResponse result);

    void onWishGift(LiveWishGiftResponse response);

    void playBgm(BGMResponse response);

    void refreshBalance();

    void resetPlayer();

    void sendCustomMessage(String message, ExtInfo extInfo, boolean isPrivate);

    void setControlsEnabled(boolean follow, boolean isOwner);

    void setGiftPanelVisible(boolean visible);

    void setPushStatus(boolean on, String url, String message);

    void setRoomBusy(boolean busy);

    void showBanners(BannerResponse banner);

    void showFloatBanner(BannerResponse banner);

    /**
     * Takes seven arguments in a fixed order: the gift list, the room and owner ids, two ints
     * named data and position, then two booleans named isBatch and id.
     */
    void showGiftList(GiftListBean giftList, String roomId, String ownerId, int data, int position, boolean isBatch, boolean id);

    void showInviteDialog(String level, String userid, String nick);

    void showSendError(int code, String message);

    /**
     * Receives a typed Set of String ids, while LiveRoomHelper.bindMembers takes a raw Set, so ids
     * passed through that helper get no element type check from the compiler.
     */
    void updateMemberList(Set<String> userIds);

    void aiteTaMessage(String name, String message);

    int getLiveType();

    /**
     * Returns a boxed Integer, which may be null by its type, so callers must allow for null
     * before unboxing it.
     */
    Integer getLinkCount();

    UserLiveRoomInfo getUserRoomInfo();
}
