/* Stand-in for Tencent TUIKit's DoubleClickUtils: drops a click that follows the previous one too soon. */
package com.tencent.qcloud.tim.uikit.utils;

import android.os.SystemClock;

public class DoubleClickUtils {
    private static long lastClickTime;

    public static synchronized boolean isFastDoubleClickL(long intervalMs) {
        long now = SystemClock.uptimeMillis();
        boolean fast = lastClickTime != 0 && now - lastClickTime < intervalMs;
        lastClickTime = now;
        return fast;
    }

    public static boolean isFastDoubleClick() {
        return isFastDoubleClickL(500);
    }
}
