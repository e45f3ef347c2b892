package com.zy.gamapp.utils;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.text.TextUtils;

import com.blankj.utilcode.util.SPUtils;
import com.tencent.liteav.login.UserInfo;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;
import com.zy.gamapp.helper.DialogHelper;
import com.zy.gamlib.base.utils.AnnouncementUtils;

/**
 * Whether a context can still show UI: its activity is neither finishing nor destroyed. And the
 * signed-in user's state the pages check (verification, head, privilege, invite page), kept per
 * user as the mine info last told it.
 */
public class ActivityUtils2 {
    private static SPUtils userPrefs() {
        return SPUtils.getInstance(UserInfo.getInstance().getUserId());
    }

    public static void setUserState(boolean certified, boolean realHumanAuthed, boolean headUploaded, boolean privilegeOpen) {
        AnnouncementUtils.setVerifyStatus(certified, realHumanAuthed);
        userPrefs().put("sp_head_uploaded", headUploaded);
        userPrefs().put("sp_privilege_open", privilegeOpen);
    }

    /** Real-name certified (实名认证): the record AnnouncementUtils keeps. */
    public static boolean isCertified() {
        return AnnouncementUtils.isRealNameVerified();
    }

    /** Real-person authenticated (真人认证): the record AnnouncementUtils keeps. */
    public static boolean isRealHumanAuthed() {
        return AnnouncementUtils.isRealPersonVerified();
    }

    public static boolean isHeadUploaded() {
        return userPrefs().getBoolean("sp_head_uploaded");
    }

    public static boolean isPrivilegeOpen() {
        return userPrefs().getBoolean("sp_privilege_open");
    }

    /** The user's invite page (a path below the backend), read back by AnnouncementUtils.getInviteUrlKey. */
    public static void setInviteUrl(String url) {
        userPrefs().put(AnnouncementUtils.SP_INVITE_URL, url == null ? "" : url);
    }

    /** Income needs real-name certification. */
    public static boolean checkIncomeAccess(Context context) {
        if (isCertified()) {
            return true;
        }
        ToastUtil.toastShortMessage("请先完成实名认证");
        return false;
    }

    /** Real-person authenticated; otherwise offers the certification. */
    public static boolean checkVerified(Context context) {
        if (isRealHumanAuthed()) {
            return true;
        }
        DialogHelper.getInstance().showGeneralCertificationDialog(context);
        return false;
    }

    /** Whether the page can still act on a tap: its activity is neither finishing nor destroyed. */
    public static boolean canOperate(Context context) {
        return checkAvailable(context);
    }

    /** Whether the signed-in user's profile is complete enough: it has a head image. */
    public static boolean meetsRequirement() {
        return !TextUtils.isEmpty(UserInfo.getInstance().getAvatar());
    }

    public static boolean checkAvailable(Context context) {
        while (context instanceof ContextWrapper && !(context instanceof Activity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        if (!(context instanceof Activity)) {
            return false;
        }
        Activity activity = (Activity) context;
        return !activity.isFinishing() && !activity.isDestroyed();
    }
}
