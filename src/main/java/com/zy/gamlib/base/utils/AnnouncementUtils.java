package com.zy.gamlib.base.utils;

import com.blankj.utilcode.util.SPUtils;
import com.zy.gamlib.bean.AnnouncementResponse;

/** Number parsing and the record of which announcements were already shown on which page. */
public class AnnouncementUtils {
    /** The number in the text, 0 when it is empty or not a number. */
    public static long toLong(String text) {
        try {
            return Long.parseLong(text == null ? "" : text.trim());
        } catch (NumberFormatException e) {
            return 0L;
        }
    }

    /** Remembers that the announcements of this response were shown at this page position. */
    public static void markShown(AnnouncementResponse response, String position) {
        if (response == null || response.getSystemNotices() == null) {
            return;
        }
        for (AnnouncementResponse.Announcement announcement : response.getSystemNotices()) {
            SPUtils.getInstance().put("sp_announcement_shown_" + position + "_" + announcement.getId(), true);
        }
    }
}
