// Stand-in for TUICore's DateTimeUtil (TUICore is a source module no registry serves): the time
// checks the pages call.
package com.tencent.qcloud.tuicore.util;

public class DateTimeUtil {
    /** At least 24 hours have passed since the time (ms). */
    public static boolean isOver24Hours(long time) {
        return System.currentTimeMillis() - time >= 24L * 60 * 60 * 1000;
    }
}
