package com.zy.gamlib.bean;

/** A dress-up item the user wears: its kind (2 avatar decoration, 4 medal) and its image. */
public class DressUp {
    private int type;
    private String url;

    public int getType() {
        return type;
    }

    public String getUrl() {
        return url;
    }
}
