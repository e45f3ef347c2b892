/*
 * A plain friends screen; start opens it at once through PlainScreenActivity.open and passes no
 * extras.
 */
package com.zy.gamapp.ui.mine;

import android.content.Context;

import com.zy.gamapp.ui.screen.PlainScreenActivity;

/** Plain screen: 好友. */
public class CloseFriendActivity extends PlainScreenActivity {
    @Override
    protected String screenTitle() {
        return "好友";
    }

    public static void start(Context context) {
        PlainScreenActivity.open(context, CloseFriendActivity.class);
    }
}
