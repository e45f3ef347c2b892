/* Stand-in for Tencent TUIKit's CallConfig: the state of the current audio/video call. */
package com.tencent.qcloud.tim.uikit.config;

public class CallConfig {
    public static boolean isCalling;
    public static boolean isSmallCalling;
    public static boolean isToAnswer;
    /** 0 audio, 1 video. */
    public static int callType;
}
