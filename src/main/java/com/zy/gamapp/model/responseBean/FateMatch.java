package com.zy.gamapp.model.responseBean;

/** The signed-in user's fate-match offer as the home tabs read it: the free video cards left. */
public class FateMatch {
    private int videoCouponNum;

    public int getVideoCouponNum() {
        return videoCouponNum;
    }
}
