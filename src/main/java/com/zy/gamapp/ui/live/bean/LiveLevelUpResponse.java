package com.zy.gamapp.ui.live.bean;

/** A parameter type of LiveRoomView (its LiveLevelUpBean); nothing reads a member of it yet. */
public class LiveLevelUpResponse {
    public static class LiveLevelUpBean {
    }
}
