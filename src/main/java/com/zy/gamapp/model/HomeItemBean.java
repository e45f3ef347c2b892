package com.zy.gamapp.model;

/**
 * Display options of a top card (HomeTop.extra): background and icon sizes in dp (0 hides them),
 * text sizes in sp (null or 0 keeps the default), text colours (#RRGGBB) and the tracking events.
 */
public class HomeItemBean {
    private int width;
    private int height;
    private int iconWidth;
    private int iconHeight;
    private Float mainTextSize;
    private Float subTextSize;
    private String mainColor;
    private String subColor;
    private String showEventName;
    private String clickEventName;

    public int getWidth() { return width; }
    public int getHeight() { return height; }
    public int getIconWidth() { return iconWidth; }
    public int getIconHeight() { return iconHeight; }
    public Float getMainTextSize() { return mainTextSize; }
    public Float getSubTextSize() { return subTextSize; }
    public String getMainColor() { return mainColor; }
    public String getSubColor() { return subColor; }
    public String getShowEventName() { return showEventName; }
    public String getClickEventName() { return clickEventName; }
}
