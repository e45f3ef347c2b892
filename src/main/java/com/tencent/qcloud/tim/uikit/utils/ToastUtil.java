/*
 * Shows each toast with the app context on the main thread. The previous toast, held in a static
 * field, is cancelled first.
 */
package com.tencent.qcloud.tim.uikit.utils;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

import com.blankj.utilcode.util.Utils;

/** Short toasts from any thread; a new message replaces the one showing. */
public class ToastUtil {
    private static Toast toast;

    public static void toastShortMessage(final String message) {
        // Null and empty messages are dropped here, before anything is posted.
        if (TextUtils.isEmpty(message)) {
            return;
        }
        // The work is posted to the main looper, so callers on worker threads are fine.
        new Handler(Looper.getMainLooper()).post(() -> {
            if (toast != null) {
                toast.cancel();
            }
            toast = Toast.makeText(Utils.getApp(), message, Toast.LENGTH_SHORT);
            toast.show();
        });
    }
}
