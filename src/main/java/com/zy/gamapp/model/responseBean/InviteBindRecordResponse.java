package com.zy.gamapp.model.responseBean;

/** The invite-binding requests: each a user id, when it was made and its review state. */
public class InviteBindRecordResponse {

    public static class InviteBindRecord {
        private String userId;
        /** Milliseconds since the epoch. */
        private long createDate;
        /** 0 in review, 1 bound, 2 refused. */
        private int state;

        public String getUserId() {
            return userId;
        }

        public long getCreateDate() {
            return createDate;
        }

        public int getState() {
            return state;
        }
    }
}
