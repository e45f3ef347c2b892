/*
 * A plain screen for recording a voice signature; createIntent returns an intent without extras
 * and leaves the launch to the caller.
 */
package com.zy.gamapp.ui.home.editprofile;

import android.content.Context;
import android.content.Intent;

import com.zy.gamapp.ui.screen.PlainScreenActivity;

/** Plain screen: 语音签名 (recording the voice signature). */
public class VoiceSignatureActivity extends PlainScreenActivity {
    @Override
    protected String screenTitle() {
        return "语音签名";
    }

    public static Intent createIntent(Context context) {
        return new Intent(context, VoiceSignatureActivity.class);
    }
}
