/* Stand-in for Tencent TUIKit's MessageInfoUtil: builds the app's custom "dynamic" (moment) messages. */
package com.tencent.qcloud.tim.uikit.modules.message;

public class MessageInfoUtil {
    /** Text the app sends when greeting someone from a moment. */
    public static final String DYNAMIC_TEXT = "我对你的动态很感兴趣";

    /** A custom message carrying a moment as JSON. */
    public static MessageInfo buildDynamicMessage(String json) {
        MessageInfo info = new MessageInfo();
        info.setMsgType(MessageInfo.MSG_TYPE_CUSTOM);
        info.setContent(json);
        info.setMsgTime(System.currentTimeMillis());
        return info;
    }

    /** The plain text message that goes with a moment greeting. */
    public static MessageInfo buildDynamicTextMessage() {
        MessageInfo info = new MessageInfo();
        info.setMsgType(MessageInfo.MSG_TYPE_TEXT);
        info.setContent(DYNAMIC_TEXT);
        info.setMsgTime(System.currentTimeMillis());
        return info;
    }
}
