package com.zy.gamlib.base.utils;

import com.blankj.utilcode.util.SPUtils;
import com.tencent.liteav.login.UserInfo;
import com.zy.gamlib.bean.AnnouncementResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * Number parsing, the record of which announcements were already shown on which page, and the
 * signed-in user's verification state.
 */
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

    /** Whether the signed-in user's real name is verified (as the last verification answer said). */
    public static boolean isRealNameVerified() {
        return SPUtils.getInstance(UserInfo.getInstance().getUserId()).getBoolean("sp_real_name_verified");
    }

    /** Whether the signed-in user passed the real-person check (as the last verification answer said). */
    public static boolean isRealPersonVerified() {
        return SPUtils.getInstance(UserInfo.getInstance().getUserId()).getBoolean("sp_real_person_verified");
    }

    /** Keeps the signed-in user's verification answer. */
    public static void setVerifyStatus(boolean realName, boolean realPerson) {
        SPUtils.getInstance(UserInfo.getInstance().getUserId()).put("sp_real_name_verified", realName);
        SPUtils.getInstance(UserInfo.getInstance().getUserId()).put("sp_real_person_verified", realPerson);
    }

    /** The list cut into consecutive lists of at most size items (the last may be shorter). */
    public static <T> ArrayList<ArrayList<T>> splitList(List<T> list, int size) {
        ArrayList<ArrayList<T>> parts = new ArrayList<>();
        for (int i = 0; list != null && i < list.size(); i += size) {
            parts.add(new ArrayList<>(list.subList(i, Math.min(list.size(), i + size))));
        }
        return parts;
    }
}
