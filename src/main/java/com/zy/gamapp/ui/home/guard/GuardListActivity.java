/*
 * A plain 守护 list screen; start launches it at once through PlainScreenActivity.open and passes no
 * extras.
 */
package com.zy.gamapp.ui.home.guard;

import android.content.Context;

import com.zy.gamapp.ui.screen.PlainScreenActivity;

/** Plain screen: 守护. */
public class GuardListActivity extends PlainScreenActivity {
    @Override
    protected String screenTitle() {
        return "守护";
    }

    public static void start(Context context) {
        PlainScreenActivity.open(context, GuardListActivity.class);
    }
}
