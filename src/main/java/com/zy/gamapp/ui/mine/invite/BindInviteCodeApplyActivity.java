/*
 * A plain screen titled 绑定申请; start opens it through PlainScreenActivity.open, passing only the
 * context and this class.
 */
package com.zy.gamapp.ui.mine.invite;

import android.content.Context;

import com.zy.gamapp.ui.screen.PlainScreenActivity;

/** Plain screen: 绑定申请. */
public class BindInviteCodeApplyActivity extends PlainScreenActivity {
    @Override
    protected String screenTitle() {
        return "绑定申请";
    }

    public static void start(Context context) {
        PlainScreenActivity.open(context, BindInviteCodeApplyActivity.class);
    }
}
