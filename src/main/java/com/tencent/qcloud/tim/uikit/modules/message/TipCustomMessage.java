package com.tencent.qcloud.tim.uikit.modules.message;

/** Custom tip message: its expand text and picture URL update the square's unread relation. */
public class TipCustomMessage {
    private String expand;
    private String url;

    public String getExpand() { return expand; }
    public String getUrl() { return url; }
}
