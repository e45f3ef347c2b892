package com.zy.gamapp.model.responseBean;

/** The parts of a moment's details that its like list (app.nearby.LikeAdapter) shows. */
public class DynamicDetailResponse {
    /** One like on a moment: who liked it and when. */
    public static class MomentLike {
        private String fromUserHeadImg;
        private String fromUserAge;
        /** 1 a man, 2 a woman. */
        private int fromUserGender;
        private String fromUserNickName;
        private long createDate;
        private int fromUserOfficialAccount;

        public String getFromUserHeadImg() { return fromUserHeadImg; }
        public String getFromUserAge() { return fromUserAge; }
        public int getFromUserGender() { return fromUserGender; }
        public String getFromUserNickName() { return fromUserNickName; }
        public long getCreateDate() { return createDate; }
        public int getFromUserOfficialAccount() { return fromUserOfficialAccount; }
    }
}
