/* One user card of the home lists (also a guide row: live, family or banner, when userGuide is set). */
package com.zy.gamapp.model.responseBean;

import com.zy.gamlib.bean.BannerBean;

import java.util.List;

/**
 * Gson fills every non-transient field from the JSON key of the same name; the setters let list
 * code change a parsed card afterwards, such as its userId, firstSendMsg, guide or banner list.
 */
public class UserBasesBean {
    private long userId;
    private String nickName;
    private String headImgUrl;
    private List<String> userAlbum;
    private String videoCoverUrl;
    private String videoUrl;
    private int videoCost;
    private String birthday;
    private boolean vipChecked;
    private String declaration;
    private int activeLevel;
    private int online;
    private int gender;
    private String job;
    private String height;
    private String distance;
    private String city;
    private int realityAuth;
    private int firstSendMsg;
    private boolean parting;
    private long partyId;
    private boolean living;
    /**
     * Non-null only on guide rows; equals treats any card with it set as unequal to every other
     * object.
     */
    private UserGuideBean userGuide;
    private List<BannerBean> appBannerList;
    /** Client side: the card's voice intro is playing. */
    private transient boolean play;
    /** Client side: the card was opened from the special-offer list. */
    private transient boolean gratia;

    public long getUserId() {
        return userId;
    }

    /**
     * userId drives both equals and hashCode, so set it before the card goes into any hash-based
     * collection.
     */
    public void setUserId(long userId) {
        this.userId = userId;
    }

    public String getNickName() {
        return nickName;
    }

    public String getHeadImgUrl() {
        return headImgUrl;
    }

    public List<String> getUserAlbum() {
        return userAlbum;
    }

    public String getVideoCoverUrl() {
        return videoCoverUrl;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public int getVideoCost() {
        return videoCost;
    }

    public String getBirthday() {
        return birthday;
    }

    public boolean isVipChecked() {
        return vipChecked;
    }

    public String getDeclaration() {
        return declaration;
    }

    public int getActiveLevel() {
        return activeLevel;
    }

    public int getOnline() {
        return online;
    }

    public int getGender() {
        return gender;
    }

    public String getJob() {
        return job;
    }

    public String getHeight() {
        return height;
    }

    public String getDistance() {
        return distance;
    }

    public String getCity() {
        return city;
    }

    public int getRealityAuth() {
        return realityAuth;
    }

    public int getFirstSendMsg() {
        return firstSendMsg;
    }

    public void setFirstSendMsg(int firstSendMsg) {
        this.firstSendMsg = firstSendMsg;
    }

    public boolean isParting() {
        return parting;
    }

    public long getPartyId() {
        return partyId;
    }

    public boolean isLiving() {
        return living;
    }

    public UserGuideBean getUserGuide() {
        return userGuide;
    }

    /**
     * Setting a guide makes equals return false against every other card, even one with the same
     * userId.
     */
    public void setUserGuide(UserGuideBean userGuide) {
        this.userGuide = userGuide;
    }

    public List<BannerBean> getAppBannerList() {
        return appBannerList;
    }

    public void setAppBannerList(List<BannerBean> appBannerList) {
        this.appBannerList = appBannerList;
    }

    public boolean isPlay() {
        return play;
    }

    public void setPlay(boolean play) {
        this.play = play;
    }

    public boolean isGratia() {
        return gratia;
    }

    public void setGratia(boolean gratia) {
        this.gratia = gratia;
    }

    /** Two cards are the same user when their ids match (the lists drop repeats with this). */
    @Override
    public boolean equals(Object o) {
        // Identity is checked first, so a guide row still equals itself and can be found in a list
        // by reference.
        if (this == o) {
            return true;
        }
        if (!(o instanceof UserBasesBean)) {
            return false;
        }
        UserBasesBean other = (UserBasesBean) o;
        // Example: a guide row and a plain card, both with userId 0, give false here, so a guide
        // row never counts as a repeat of a card or of another guide row.
        if (userGuide != null || other.userGuide != null) {
            return false;
        }
        // Example: two plain cards with userId 42 are equal even when their names, distances or
        // other fields differ.
        return userId == other.userId;
    }

    @Override
    public int hashCode() {
        // Agrees with equals: equal cards share a userId and so a hash. Guide rows may share a
        // hash with cards yet compare unequal, which hash collections allow.
        return Long.hashCode(userId);
    }
}
