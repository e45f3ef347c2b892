package com.zy.gamapp.model.responseBean;

import com.zy.gamapp.network.model.responseBean.BaseResponse;

import java.util.List;

/** Love stories of couples (action 123 "cpStory"), shown as cards in the square's header. */
public class LoveStoryResponse extends BaseResponse<LoveStoryResponse> {
    private List<CpStory> cpStoryList;

    public List<CpStory> getCpStoryList() { return cpStoryList; }

    /** One couple: both users, the story line and when they became a couple. */
    public static class CpStory {
        private String fromUserNickName;
        private String fromUserHeadImg;
        private String toUserNickName;
        private String toUserHeadImg;
        private String content;
        private String createTime;

        public String getFromUserNickName() { return fromUserNickName; }
        public String getFromUserHeadImg() { return fromUserHeadImg; }
        public String getToUserNickName() { return toUserNickName; }
        public String getToUserHeadImg() { return toUserHeadImg; }
        public String getContent() { return content; }
        public String getCreateTime() { return createTime; }
    }
}
