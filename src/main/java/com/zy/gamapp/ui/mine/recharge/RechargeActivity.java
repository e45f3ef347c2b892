package com.zy.gamapp.ui.mine.recharge;

import android.content.Context;
import android.content.Intent;

/** The recharge screen (the plain 充值 screen) as the mine tab opens it. */
public class RechargeActivity extends com.zy.gamapp.ui.screen.RechargeActivity {
    public static Intent createIntent(Context context) {
        return new Intent(context, RechargeActivity.class);
    }
}
