package com.zy.gamapp.model;

import com.zy.gamapp.model.responseBean.FateMatchResponse;

/**
 * One card of the home page's top strip (action 195): its key ("video_match" starts a match,
 * "customer" jumps with the user id appended), texts, images, jump target and display options
 * (extra, a JSON text of HomeItemBean).
 */
public class HomeTop {
    private String key;
    private String name;
    private String dsp;
    private String icon;
    private String backImg;
    private String jumpType;
    private String jumpUrl;
    private String extra;
    private FateMatchResponse fateData;

    public String getKey() { return key; }
    public String getName() { return name; }
    public String getDsp() { return dsp; }
    public String getIcon() { return icon; }
    public String getBackImg() { return backImg; }
    public String getJumpType() { return jumpType; }
    public String getJumpUrl() { return jumpUrl; }
    public String getExtra() { return extra; }
    public FateMatchResponse getFateData() { return fateData; }
}
