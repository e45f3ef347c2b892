package com.zy.gamapp.model.responseBean;

/** One gift: its id, name, price in diamonds and picture. */
public class GiftListBean {
    private long giftId;
    private String title;
    private int diamond;
    private String staticImgUrl;

    public long getGiftId() { return giftId; }
    public String getTitle() { return title; }
    public int getDiamond() { return diamond; }
    public String getStaticImgUrl() { return staticImgUrl; }
}
