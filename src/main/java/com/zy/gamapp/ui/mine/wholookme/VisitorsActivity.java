/*
 * A plain screen titled 看过我的; createIntent returns an explicit intent for it and leaves starting
 * it to the caller.
 */
package com.zy.gamapp.ui.mine.wholookme;

import android.content.Context;
import android.content.Intent;

import com.zy.gamapp.ui.screen.PlainScreenActivity;

/** Plain screen: 看过我的. */
public class VisitorsActivity extends PlainScreenActivity {
    @Override
    protected String screenTitle() {
        return "看过我的";
    }

    public static Intent createIntent(Context context) {
        return new Intent(context, VisitorsActivity.class);
    }
}
