/*
 * A plain screen titled 设置; createIntent returns an explicit intent for it and leaves starting it
 * to the caller.
 */
package com.zy.gamapp.ui.mine.setting;

import android.content.Context;
import android.content.Intent;

import com.zy.gamapp.ui.screen.PlainScreenActivity;

/** Plain screen: 设置. */
public class SettingActivity extends PlainScreenActivity {
    @Override
    protected String screenTitle() {
        return "设置";
    }

    public static Intent createIntent(Context context) {
        return new Intent(context, SettingActivity.class);
    }
}
