package com.tencent.qcloud.tim.uikit.modules.bean;

/** One image of a moment, as the feed rows hand it to the image preview. */
public class ImageBean {
    private final String url;

    public ImageBean(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }
}
