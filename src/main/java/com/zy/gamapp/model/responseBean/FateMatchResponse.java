package com.zy.gamapp.model.responseBean;

import com.tencent.qcloud.tim.uikit.modules.bean.UserBase;
import com.zy.gamapp.network.model.responseBean.BaseResponse;

/**
 * The fate-match offer (action 57): whether to pop the match card, until when it is valid
 * (expireTime, seconds or milliseconds), the free video cards left; video is set by the app (the
 * match page is in video mode). The match page also reads the price (diamond per minute), the
 * camera choice (openFace), whether the match button shows, and, in a match result, the partner
 * (userBase) and the asker's avatar (headImgUrl).
 */
public class FateMatchResponse extends BaseResponse<FateMatchResponse> {
    private boolean showPopup;
    private long expireTime;
    private int videoCouponNum;
    private String title;
    private String content;
    private boolean video;
    private int diamond;
    private boolean openFace;
    private boolean videoMatchButtonState;
    private UserBase userBase;
    private String headImgUrl;

    public boolean isShowPopup() { return showPopup; }
    public long getExpireTime() { return expireTime; }
    public int getVideoCouponNum() { return videoCouponNum; }
    public String getTitle() { return title; }
    public String getContent() { return content; }
    public boolean getVideo() { return video; }
    public void setVideo(boolean video) { this.video = video; }
    public int getDiamond() { return diamond; }
    public boolean isOpenFace() { return openFace; }
    public boolean getVideoMatchButtonState() { return videoMatchButtonState; }
    public UserBase getUserBase() { return userBase; }
    public String getHeadImgUrl() { return headImgUrl; }
}
