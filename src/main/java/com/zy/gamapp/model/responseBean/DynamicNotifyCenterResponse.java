package com.zy.gamapp.model.responseBean;

import com.zy.gamapp.network.model.responseBean.BaseResponse;

import java.util.List;

/** A page of interaction notices of the square (action 133 interactNotice). */
public class DynamicNotifyCenterResponse extends BaseResponse<DynamicNotifyCenterResponse> {
    private List<Notice> noticeList;

    public List<Notice> getNoticeList() { return noticeList; }

    /** Who did what: "赞了你的动态 ..." or "关注了你". */
    public static class Notice {
        private String fromUserNickName;
        private String fromUserHeadImg;
        private String content;

        public String getFromUserNickName() { return fromUserNickName; }
        public String getFromUserHeadImg() { return fromUserHeadImg; }
        public String getContent() { return content; }
    }
}
