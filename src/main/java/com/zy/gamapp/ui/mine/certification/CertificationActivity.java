/*
 * A plain certification-centre screen; createIntent only builds an intent with no extras, so
 * starting it is left to the caller.
 */
package com.zy.gamapp.ui.mine.certification;

import android.content.Context;
import android.content.Intent;

import com.zy.gamapp.ui.screen.PlainScreenActivity;

/** Plain screen: 认证中心. */
public class CertificationActivity extends PlainScreenActivity {
    @Override
    protected String screenTitle() {
        return "认证中心";
    }

    public static Intent createIntent(Context context) {
        return new Intent(context, CertificationActivity.class);
    }
}
