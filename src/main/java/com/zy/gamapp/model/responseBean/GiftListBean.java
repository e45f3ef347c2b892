package com.zy.gamapp.model.responseBean;

/**
 * One gift: its id, name, price in diamonds and picture; its tag and type icon; whether it is a
 * wish gift or locked; and for a free gift the free count it refills to (defaultFreeNum), the
 * count left (freeNum) and when the current refill began (countdownEnd, ms, 0 when none runs).
 */
public class GiftListBean {
    private long giftId;
    private String title;
    private int diamond;
    private String staticImgUrl;
    private int defaultFreeNum;
    private int freeNum;
    private long countdownEnd;
    /** 1 shows the gift's tags. */
    private int tagType;
    private String typeIconUrl;
    private boolean wishGift;
    private boolean disable;

    public long getGiftId() { return giftId; }
    public String getTitle() { return title; }
    public int getDiamond() { return diamond; }
    public String getStaticImgUrl() { return staticImgUrl; }
    public int getDefaultFreeNum() { return defaultFreeNum; }
    public int getFreeNum() { return freeNum; }
    public void setFreeNum(int freeNum) { this.freeNum = freeNum; }
    public long getCountdownEnd() { return countdownEnd; }
    public void setCountdownEnd(long countdownEnd) { this.countdownEnd = countdownEnd; }
    public int getTagType() { return tagType; }
    public String getTypeIconUrl() { return typeIconUrl; }
    public boolean isWishGift() { return wishGift; }
    public boolean getDisable() { return disable; }
}
