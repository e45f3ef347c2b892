/*
 * A plain titled screen for greeting settings; createIntent only builds a launch intent with no
 * extras, so starting it is left to the caller.
 */
package com.zy.gamapp.ui.chat.greet;

import android.content.Context;
import android.content.Intent;

import com.zy.gamapp.ui.screen.PlainScreenActivity;

/** Plain screen: 招呼设置. */
public class GreetEditActivity extends PlainScreenActivity {
    @Override
    protected String screenTitle() {
        return "招呼设置";
    }

    public static Intent createIntent(Context context) {
        return new Intent(context, GreetEditActivity.class);
    }
}
