/*
 * A plain screen titled 发布动态 for publishing a new moment; start opens it from an activity through
 * PlainScreenActivity.open.
 */
package com.zy.gamapp.ui.photo;

import android.app.Activity;

import com.zy.gamapp.ui.screen.PlainScreenActivity;

/** Plain screen: publish a new moment. */
public class NewDynamicPublishActivity extends PlainScreenActivity {
    public static void start(Activity activity) {
        PlainScreenActivity.open(activity, NewDynamicPublishActivity.class);
    }

    @Override
    protected String screenTitle() {
        return "发布动态";
    }
}
