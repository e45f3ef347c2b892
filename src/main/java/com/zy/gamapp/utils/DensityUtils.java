package com.zy.gamapp.utils;

import android.content.res.Resources;

/** dp to pixels on the current display. */
public class DensityUtils {
    public static int dp2px(float dp) {
        return Math.round(dp * Resources.getSystem().getDisplayMetrics().density);
    }
}
