package com.zy.gamapp.model.responseBean;

import com.zy.gamapp.network.model.responseBean.BaseResponse;

import java.util.List;

/** Gift broadcasts newer than the timestamp sent (action 85), for the TV-loop strip. */
public class TvLoopResponse extends BaseResponse<TvLoopResponse> {
    private List<GiftTvListBean> giftTvList;

    public List<GiftTvListBean> getGiftTvList() { return giftTvList; }

    /** One broadcast: who sent which gift to whom, and when (server time in ms). */
    public static class GiftTvListBean {
        private String fromUserNickName;
        private String toUserNickName;
        private String giftName;
        private int giftNum;
        private long timestamp;

        public String getFromUserNickName() { return fromUserNickName; }
        public String getToUserNickName() { return toUserNickName; }
        public String getGiftName() { return giftName; }
        public int getGiftNum() { return giftNum; }
        public long getTimestamp() { return timestamp; }
    }
}
