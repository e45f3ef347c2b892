/*
 * Holds one parsed reply of the mine tab. HttpClient turns the api/ body into this class with
 * Gson, which matches each JSON key to the field of the same name, so a field's name is its wire
 * key and renaming one leaves it at its default. Keys the reply leaves out stay 0, false or null,
 * and nested objects become the two static beans below. Nothing here writes a field after parsing;
 * the getters hand out the parsed values and lists as they are.
 */
package com.zy.gamapp.model.responseBean;

import com.zy.gamapp.network.model.responseBean.BaseResponse;
import com.zy.gamlib.bean.DressUp;

import java.util.ArrayList;
import java.util.List;

/**
 * The mine tab's info of the signed-in user: the header (userBaseInfo), counters, levels, the
 * switches of the tab's rows and menu entries, and the user's verification state.
 */
public class MineResponse extends BaseResponse<MineResponse> {
    /**
     * Null when the reply has no userBaseInfo object, so the header code must check it before
     * reading any of its fields.
     */
    private UserBaseInfo userBaseInfo;
    private int badgeCount;
    private String inviteUrl;
    /**
     * Parsed as a list of boxed integers; it is null, not empty, when the key is missing.
     */
    private ArrayList<Integer> decorateTypeDot;
    private boolean realHumanAuthPopup;
    private boolean showBindInviteCode;
    private boolean bind;
    /**
     * An int, unlike the boolean switches around it; a missing key reads as 0.
     */
    private int showInvite;
    private boolean existBeginnerTask;
    private int iLikeCount;
    private int likeMeCount;
    private int viewMeCount;
    private int netizenNum;
    private boolean haveTaskRewardToObtain;
    private UserInfoBean userInfo;
    private boolean poupBindPhone;
    private int nobleShow;
    private int crystalShow;
    /** 1 when the family feature is open to the user. */
    private int familyOpenFlag;

    public UserBaseInfo getUserBaseInfo() { return userBaseInfo; }
    public int getBadgeCount() { return badgeCount; }
    public String getInviteUrl() { return inviteUrl; }
    public ArrayList<Integer> getDecorateTypeDot() { return decorateTypeDot; }
    public boolean isRealHumanAuthPopup() { return realHumanAuthPopup; }
    public boolean isShowBindInviteCode() { return showBindInviteCode; }
    public boolean isBind() { return bind; }
    public int getShowInvite() { return showInvite; }
    public boolean isExistBeginnerTask() { return existBeginnerTask; }
    /**
     * Backed by the key iLikeCount exactly as spelled, with a lowercase i first.
     */
    public int getILikeCount() { return iLikeCount; }
    public int getLikeMeCount() { return likeMeCount; }
    public int getViewMeCount() { return viewMeCount; }
    public int getNetizenNum() { return netizenNum; }
    public boolean isHaveTaskRewardToObtain() { return haveTaskRewardToObtain; }
    public UserInfoBean getUserInfo() { return userInfo; }
    /**
     * Backed by the key poupBindPhone exactly as spelled; false when the key is absent.
     */
    public boolean getPoupBindPhone() { return poupBindPhone; }
    public int getNobleShow() { return nobleShow; }
    public int getCrystalShow() { return crystalShow; }
    public int getFamilyOpenFlag() { return familyOpenFlag; }

    /**
     * The review states are ints, so an absent key gives 0, which for headImgUrlStatus means under
     * review.
     */
    public static class UserBaseInfo {
        private long userId;
        private String nickName;
        private String headImgUrl;
        /** 0 while the head image is under review. */
        private int headImgUrlStatus;
        /** 1 while a nickname change is under review. */
        private int nickNameStatus;
        private String birthday;
        private boolean vipChecked;
        private List<DressUp> decorateList;
        /** 1 when real-name certified (实名认证). */
        private int realNameStatus;
        /** 1 when real-person authenticated (真人认证). */
        private int realPersonStatus;
        private boolean privilegeOpen;

        public long getUserId() { return userId; }
        public String getNickName() { return nickName; }
        public String getHeadImgUrl() { return headImgUrl; }
        public int getHeadImgUrlStatus() { return headImgUrlStatus; }
        public int getNickNameStatus() { return nickNameStatus; }
        public String getBirthday() { return birthday; }
        public boolean isVipChecked() { return vipChecked; }
        public List<DressUp> getDecorateList() { return decorateList; }
        public int getRealNameStatus() { return realNameStatus; }
        public int getRealPersonStatus() { return realPersonStatus; }
        public boolean isPrivilegeOpen() { return privilegeOpen; }
    }

    /**
     * Separate from UserProfileInfoResponse.UserInfoBean although the fields match; the two are
     * not interchangeable types.
     */
    public static class UserInfoBean {
        private int richLevel;
        private int charmLevel;

        public int getRichLevel() { return richLevel; }
        public int getCharmLevel() { return charmLevel; }
    }
}
