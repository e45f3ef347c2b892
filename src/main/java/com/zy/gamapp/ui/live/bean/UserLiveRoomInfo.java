package com.zy.gamapp.ui.live.bean;

/** A parameter type of LiveRoomView; nothing reads a member of it yet. */
public class UserLiveRoomInfo {
}
