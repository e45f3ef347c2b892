package com.zy.gamapp.feature.dynamic.dynamic;

import android.content.Context;

import com.zy.gamapp.ui.screen.PlainScreenActivity;

/** Plain screen: the square's notification centre (likes, comments, gifts on my moments). */
public class DynamicNotifyCenterActivity extends PlainScreenActivity {
    public static void start(Context context) {
        PlainScreenActivity.open(context, DynamicNotifyCenterActivity.class);
    }

    @Override
    protected String screenTitle() {
        return "通知中心";
    }
}
