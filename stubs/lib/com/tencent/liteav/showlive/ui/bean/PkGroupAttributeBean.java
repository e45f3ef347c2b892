/*
 * Stand-in for the Tencent live (TUILiveRoom) PK bean, which no registry serves: only the type
 * and its LivePKPlayConfig, named by LiveRoomView. No member is used.
 */
package com.tencent.liteav.showlive.ui.bean;

public class PkGroupAttributeBean {
    public static class LivePKPlayConfig {
    }
}
