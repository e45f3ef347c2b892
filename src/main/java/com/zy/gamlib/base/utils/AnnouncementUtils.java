package com.zy.gamlib.base.utils;

import com.blankj.utilcode.util.SPUtils;
import com.tencent.liteav.login.UserInfo;
import com.zy.gamlib.bean.AnnouncementResponse;

import config.AppConfig2;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Number parsing, the record of which announcements were already shown on which page, the invite
 * page, and the signed-in user's verification state.
 */
public class AnnouncementUtils {
    /** Per-user key of the invite page the mine info names. */
    public static final String SP_INVITE_URL = "sp_invite_url";

    /** The invite page of the signed-in user (a path for UrlConfig.getUrl). */
    public static String getInviteUrlKey() {
        String key = SPUtils.getInstance(AppConfig2.getUserId()).getString(SP_INVITE_URL);
        return key.isEmpty() ? "h5/invite" : key;
    }

    /** The number in the text, 0 when it is empty or not a number. */
    public static long toLong(String text) {
        try {
            return Long.parseLong(text == null ? "" : text.trim());
        } catch (NumberFormatException e) {
            return 0L;
        }
    }

    /** The moment of a time in milliseconds. */
    public static Date toDate(long millis) {
        return new Date(millis);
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
        return SPUtils.getInstance(UserInfo.getInstance().getUserId()).getBoolean("sp_certified");
    }

    /** Whether the signed-in user passed the real-person check (as the last verification answer said). */
    public static boolean isRealPersonVerified() {
        return SPUtils.getInstance(UserInfo.getInstance().getUserId()).getBoolean("sp_real_human_authed");
    }

    /** Keeps the signed-in user's verification answer (the mine info and the verification answer both write it). */
    public static void setVerifyStatus(boolean realName, boolean realPerson) {
        SPUtils.getInstance(UserInfo.getInstance().getUserId()).put("sp_certified", realName);
        SPUtils.getInstance(UserInfo.getInstance().getUserId()).put("sp_real_human_authed", realPerson);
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
