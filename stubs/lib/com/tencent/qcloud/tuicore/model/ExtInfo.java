/*
 * Stand-in for TUICore's ExtInfo (a message's extra info), which no registry serves: only the
 * type, named by LiveRoomView. No member is used.
 */
package com.tencent.qcloud.tuicore.model;

public class ExtInfo {
}
