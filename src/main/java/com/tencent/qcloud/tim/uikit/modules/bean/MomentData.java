/*
 * Holds one moment as received: the author, the text, image addresses or a video with its cover,
 * and the state of the feed row. Only likeFlag, likeCnt, firstSendMsg, giftCnt and the author's
 * myLike can change after creation, so a row updates these in place. Identity rests on momentId
 * alone, so two copies with different counts still match each other.
 */
package com.tencent.qcloud.tim.uikit.modules.bean;

import java.util.List;
import java.util.Objects;

/**
 * One moment of a feed as the server sends it (action 128 "topicMoments" and the other moment
 * lists). Two MomentData are equal when they carry the same momentId, so a moment received again
 * (e.g. through an event) finds its row with indexOf.
 */
public class MomentData {
    private String momentId;
    private String userId;
    /** "1" image moment, "2" video moment. */
    private String momentType;
    private String content;
    private List<String> url;
    private String videoCoverUrl;
    private String videoUrl;
    private int likeFlag;
    private int likeCnt;
    private int firstSendMsg;
    private int black;
    private int giftCnt;
    private boolean parting;
    private long partyId;
    private boolean living;
    private UserBase userBase;

    public String getMomentId() { return momentId; }
    public String getUserId() { return userId; }
    public String getMomentType() { return momentType; }
    public String getContent() { return content; }
    public List<String> getUrl() { return url; }
    public String getVideoCoverUrl() { return videoCoverUrl; }
    public String getVideoUrl() { return videoUrl; }
    public int getLikeFlag() { return likeFlag; }
    public void setLikeFlag(int likeFlag) { this.likeFlag = likeFlag; }
    public int getLikeCnt() { return likeCnt; }
    public void setLikeCnt(int likeCnt) { this.likeCnt = likeCnt; }
    public int getFirstSendMsg() { return firstSendMsg; }
    public void setFirstSendMsg(int firstSendMsg) { this.firstSendMsg = firstSendMsg; }
    public int getBlack() { return black; }
    public int getGiftCnt() { return giftCnt; }
    public void setGiftCnt(int giftCnt) { this.giftCnt = giftCnt; }
    public boolean isParting() { return parting; }
    public long getPartyId() { return partyId; }
    public boolean isLiving() { return living; }
    public UserBase getUserBase() { return userBase; }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof MomentData)) return false;
        // Objects.equals treats two null ids as equal, so every moment without an id matches every
        // other one.
        return Objects.equals(momentId, ((MomentData) o).momentId);
    }

    @Override
    public int hashCode() {
        // This agrees with equals: the same momentId gives the same hash, and a null id hashes to
        // 0.
        return Objects.hashCode(momentId);
    }

    /** The author as the moment carries it. */
    public static class UserBase {
        private String userId;
        private String nickName;
        private String headImg;
        private boolean man;
        private boolean myLike;

        public String getUserId() { return userId; }
        public String getNickName() { return nickName; }
        public String getHeadImg() { return headImg; }
        public boolean isMan() { return man; }
        public boolean isMyLike() { return myLike; }
        /**
         * This is the only author field that can change after the moment is created.
         */
        public void setMyLike(boolean myLike) { this.myLike = myLike; }
    }
}
