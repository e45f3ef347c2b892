/* One banner: an image and where a tap leads (see JumpHelper.jump). */
package com.zy.gamlib.bean;

public class BannerBean {
    private String imgUrl;
    private String jumpType;
    private String jumpUrl;

    public String getImgUrl() {
        return imgUrl;
    }

    public String getJumpType() {
        return jumpType;
    }

    public String getJumpUrl() {
        return jumpUrl;
    }
}
