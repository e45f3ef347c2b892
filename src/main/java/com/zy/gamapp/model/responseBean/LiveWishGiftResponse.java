package com.zy.gamapp.model.responseBean;

/** A parameter type of LiveRoomView; nothing reads a member of it yet. */
public class LiveWishGiftResponse {
}
