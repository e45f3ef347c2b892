package com.zy.gamapp.model.responseBean;

import com.zy.gamapp.network.model.responseBean.BaseResponse;

import java.util.List;

/** An anchor's room managers and how many the anchor may set (230 roomManager). */
public class LiveRankResponse extends BaseResponse<LiveRankResponse> {
    private List<LiveRoomManager> liveUserManagerList;
    private int userManagerLimit;

    public List<LiveRoomManager> getLiveUserManagerList() { return liveUserManagerList; }
    public int getUserManagerLimit() { return userManagerLimit; }

    /** One manager: the user and the room's IM group. */
    public static class LiveRoomManager {
        private String userId;
        private String groupId;
        private String nickName;
        private String headImgUrl;

        public String getUserId() { return userId; }
        public String getGroupId() { return groupId; }
        public String getNickName() { return nickName; }
        public String getHeadImgUrl() { return headImgUrl; }
    }
}
