/*
 * A plain screen titled 开通VIP; createIntent returns an explicit intent for it and leaves starting
 * it to the caller.
 */
package com.zy.gamapp.ui.mine.vip;

import android.content.Context;
import android.content.Intent;

import com.zy.gamapp.ui.screen.PlainScreenActivity;

/** Plain screen: 开通VIP. */
public class BuyVipActivity extends PlainScreenActivity {
    @Override
    protected String screenTitle() {
        return "开通VIP";
    }

    public static Intent createIntent(Context context) {
        return new Intent(context, BuyVipActivity.class);
    }
}
