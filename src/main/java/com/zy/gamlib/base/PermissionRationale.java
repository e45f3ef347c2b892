package com.zy.gamlib.base;

import android.app.Activity;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.zy.gamlib.base.utils.PermissionUtils;

/**
 * Why a permission is asked: while the system prompt shows, a panel at the top of the window
 * names the permission and its use. Shown only when some of the permissions are not held yet;
 * it goes away after a few seconds.
 */
public class PermissionRationale {
    static final long SHOW_MS = 3000;
    private static final PermissionRationale INSTANCE = new PermissionRationale();

    public static PermissionRationale getInstance() {
        return INSTANCE;
    }

    public void showRationale(Activity activity, String title, String content, String[] permissions) {
        if (activity == null || activity.isFinishing() || PermissionUtils.hasPermissions(activity, permissions)) {
            return;
        }
        TextView panel = new TextView(activity);
        panel.setText(title + "\n" + content);
        panel.setBackgroundColor(Color.WHITE);
        panel.setTextColor(Color.BLACK);
        int pad = (int) (16 * activity.getResources().getDisplayMetrics().density);
        panel.setPadding(pad, pad, pad, pad);
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        decor.addView(panel, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP));
        new Handler(Looper.getMainLooper()).postDelayed(() -> decor.removeView(panel), SHOW_MS);
    }
}
