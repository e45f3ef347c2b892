/*
 * A plain screen titled 填写邀请码; start opens it through PlainScreenActivity.open with only the
 * context and this class.
 */
package com.zy.gamapp.ui.mine.invite;

import android.content.Context;

import com.zy.gamapp.ui.screen.PlainScreenActivity;

/** Plain screen: 填写邀请码. */
public class InviteCodeActivity extends PlainScreenActivity {
    @Override
    protected String screenTitle() {
        return "填写邀请码";
    }

    public static void start(Context context) {
        PlainScreenActivity.open(context, InviteCodeActivity.class);
    }
}
