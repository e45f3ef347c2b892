/*
 * Holds one parsed profile reply: HttpClient hands its api/ body to Gson, which fills each field
 * from the JSON key of the same name and builds the nested beans from nested objects. Absent keys
 * leave ints at 0, booleans false, and objects or lists null, so userBase and every list need a
 * null check before use. Data is nested in two levels: the response carries counts and lists,
 * UserBaseBean carries the profile fields with their own review states, and CoverVideo hangs off
 * that. Only the declaration can be changed after parsing.
 */
package com.zy.gamapp.model.responseBean;

import com.zy.gamapp.network.model.responseBean.BaseResponse;
import com.zy.gamlib.bean.DressUp;

import java.util.List;

/**
 * A user's profile as the profile preview shows it (action 220): the base fields (userBase), the
 * album, the interviews, the soul tags one can choose from, levels, medals, fans, the gift wall
 * (lit of all), decorations (type 4 the medal), the beginner-task mark and the crystal level.
 */
public class UserProfileInfoResponse extends BaseResponse<UserProfileInfoResponse> {
    private UserBaseBean userBase;
    /**
     * Reuses PhotoAlbumResponse.PhotoAlbum, so each entry has an imageUrl and a string
     * verifyState.
     */
    private List<PhotoAlbumResponse.PhotoAlbum> userAlbum;
    private List<Interview> userInterviews;
    /**
     * The top-level soulTags key is separate from UserBaseBean.soulTag; the two lists are parsed
     * independently.
     */
    private List<String> soulTags;
    private UserInfoBean userInfo;
    private int badgeCount;
    private int fansNum;
    /**
     * Example: with 3 gifts lit out of 12, giftWallLightNum is 3 and giftWallAllNum is 12.
     */
    private int giftWallLightNum;
    private int giftWallAllNum;
    /**
     * Null rather than empty when the reply omits decorateResources.
     */
    private List<DressUp> decorateResources;
    private boolean existBeginnerTask;
    private int crystalLevel;

    public UserBaseBean getUserBase() { return userBase; }
    public List<PhotoAlbumResponse.PhotoAlbum> getUserAlbum() { return userAlbum; }
    public List<Interview> getUserInterviews() { return userInterviews; }
    public List<String> getSoulTags() { return soulTags; }
    public UserInfoBean getUserInfo() { return userInfo; }
    public int getBadgeCount() { return badgeCount; }
    public int getFansNum() { return fansNum; }
    public int getGiftWallLightNum() { return giftWallLightNum; }
    public int getGiftWallAllNum() { return giftWallAllNum; }
    public List<DressUp> getDecorateResources() { return decorateResources; }
    public boolean isExistBeginnerTask() { return existBeginnerTask; }
    public int getCrystalLevel() { return crystalLevel; }

    /**
     * Has the same two fields as MineResponse.UserInfoBean but is its own type, so one cannot be
     * passed for the other.
     */
    public static class UserInfoBean {
        private int richLevel;
        private int charmLevel;

        public int getRichLevel() { return richLevel; }
        public int getCharmLevel() { return charmLevel; }
    }

    /** One interview card: a question and the user's answer. */
    public static class Interview {
        private String question;
        private String answer;

        public String getQuestion() { return question; }
        public String getAnswer() { return answer; }
    }

    /** The profile fields. Review states: voiceSignStatus "0" under review, "1" approved, "2" refused; declarationStatus 1 under review; introduceState 0 under review. */
    public static class UserBaseBean {
        private int gender;
        private String nickName;
        private String headImgUrl;
        private String birthday;
        private String lastCity;
        private String highly;
        private String weight;
        private String purpose;
        private String emotionalStatus;
        private String receivingDate;
        private String educationBackground;
        private String job;
        private String monthlyIncome;
        private String homeAddress;
        private String living;
        private String cohabitation;
        private String buyHome;
        private String buyCar;
        private String declaration;
        /**
         * An int, while voiceSignStatus is a string: compare 1 as a number here but "1" as text
         * there, or the check never matches.
         */
        private int declarationStatus;
        private String voiceSignUrl;
        private int voiceDuration;
        private String voiceSignStatus;
        /**
         * A like count held as text, so it must be parsed before any arithmetic.
         */
        private String voiceSignLikeCnt;
        private String introduceContent;
        private String introduceUrl;
        /**
         * 0 means under review, so a reply without introduceState also reads as under review.
         */
        private int introduceState;
        private int introduceSyncMoment;
        /**
         * Each of these lists is null, not empty, when its key is absent.
         */
        private List<String> soulTag;
        private List<String> hobby;
        private List<String> likeMovement;
        private List<String> likeEat;
        private List<String> likeMusic;
        private List<String> likeMovie;
        /**
         * Null when the reply has no userCoverVideo object; check it before reading videoUrl or
         * coverUrl.
         */
        private CoverVideo userCoverVideo;

        public int getGender() { return gender; }
        public String getNickName() { return nickName; }
        public String getHeadImgUrl() { return headImgUrl; }
        public String getBirthday() { return birthday; }
        public String getLastCity() { return lastCity; }
        public String getHighly() { return highly; }
        public String getWeight() { return weight; }
        public String getPurpose() { return purpose; }
        public String getEmotionalStatus() { return emotionalStatus; }
        public String getReceivingDate() { return receivingDate; }
        public String getEducationBackground() { return educationBackground; }
        public String getJob() { return job; }
        public String getMonthlyIncome() { return monthlyIncome; }
        public String getHomeAddress() { return homeAddress; }
        public String getLiving() { return living; }
        public String getCohabitation() { return cohabitation; }
        public String getBuyHome() { return buyHome; }
        public String getBuyCar() { return buyCar; }
        public String getDeclaration() { return declaration; }
        /**
         * Assigns declaration only, leaving declarationStatus as it was parsed.
         */
        public void setDeclaration(String declaration) { this.declaration = declaration; }
        public int getDeclarationStatus() { return declarationStatus; }
        public String getVoiceSignUrl() { return voiceSignUrl; }
        public int getVoiceDuration() { return voiceDuration; }
        public String getVoiceSignStatus() { return voiceSignStatus; }
        public String getVoiceSignLikeCnt() { return voiceSignLikeCnt; }
        public String getIntroduceContent() { return introduceContent; }
        public String getIntroduceUrl() { return introduceUrl; }
        public int getIntroduceState() { return introduceState; }
        public int getIntroduceSyncMoment() { return introduceSyncMoment; }
        public List<String> getSoulTag() { return soulTag; }
        public List<String> getHobby() { return hobby; }
        public List<String> getLikeMovement() { return likeMovement; }
        public List<String> getLikeEat() { return likeEat; }
        public List<String> getLikeMusic() { return likeMusic; }
        public List<String> getLikeMovie() { return likeMovie; }
        public CoverVideo getUserCoverVideo() { return userCoverVideo; }

        /**
         * Filled from the nested userCoverVideo object.
         */
        public static class CoverVideo {
            private String videoUrl;
            private String coverUrl;

            public String getVideoUrl() { return videoUrl; }
            public String getCoverUrl() { return coverUrl; }
        }
    }
}
