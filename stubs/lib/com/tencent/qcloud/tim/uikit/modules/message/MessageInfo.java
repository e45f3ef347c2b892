/* Stand-in for Tencent TUIKit's MessageInfo: one chat message of the in-memory IM store. */
package com.tencent.qcloud.tim.uikit.modules.message;

/**
 * A plain holder of one message's type, content, peer id, send time and read flag; the in-memory
 * chat store writes the peer id.
 */
public class MessageInfo {
    public static final int MSG_TYPE_TEXT = 0;
    public static final int MSG_TYPE_CUSTOM = 128;

    private int msgType;
    private String content;
    private String toUserId;
    private long msgTime;
    private boolean read;

    public int getMsgType() {
        return msgType;
    }

    public void setMsgType(int msgType) {
        this.msgType = msgType;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getToUserId() {
        return toUserId;
    }

    public void setToUserId(String toUserId) {
        this.toUserId = toUserId;
    }

    public long getMsgTime() {
        return msgTime;
    }

    public void setMsgTime(long msgTime) {
        this.msgTime = msgTime;
    }

    public boolean isRead() {
        return read;
    }

    public void setRead(boolean read) {
        this.read = read;
    }

    @Override
    public String toString() {
        return "MessageInfo{to=" + toUserId + ", type=" + msgType + ", content=" + content + "}";
    }
}
