/*
 * A plain screen titled 谁喜欢我; createIntent returns an explicit intent for it and leaves starting
 * it to the caller.
 */
package com.zy.gamapp.ui.mine.wholikeme;

import android.content.Context;
import android.content.Intent;

import com.zy.gamapp.ui.screen.PlainScreenActivity;

/** Plain screen: 谁喜欢我. */
public class WhoLikeMeActivity extends PlainScreenActivity {
    @Override
    protected String screenTitle() {
        return "谁喜欢我";
    }

    public static Intent createIntent(Context context) {
        return new Intent(context, WhoLikeMeActivity.class);
    }
}
