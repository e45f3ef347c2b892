package com.zy.gamapp.utils;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.text.TextUtils;

import com.tencent.liteav.login.UserInfo;

/**
 * Whether a context can still show UI (its activity is neither finishing nor destroyed), and
 * whether the signed-in user's profile has what some features ask for.
 */
public class ActivityUtils2 {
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
