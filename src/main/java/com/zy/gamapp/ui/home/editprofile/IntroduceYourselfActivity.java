/*
 * A plain self-introduction screen whose launch intent carries the introduction text read from a
 * profile's user base.
 */
package com.zy.gamapp.ui.home.editprofile;

import android.content.Context;
import android.content.Intent;

import com.zy.gamapp.model.responseBean.UserProfileInfoResponse;
import com.zy.gamapp.ui.screen.PlainScreenActivity;

/** Plain screen: 自我介绍, showing the introduction of the profile it is handed. */
public class IntroduceYourselfActivity extends PlainScreenActivity {
    @Override
    protected String screenTitle() {
        return "自我介绍";
    }

    public static Intent createIntent(Context context, UserProfileInfoResponse profile) {
        Intent intent = new Intent(context, IntroduceYourselfActivity.class);
        // Without a profile or its user base, the "introduceContent" extra is never set, so the
        // screen finds it absent rather than empty.
        if (profile != null && profile.getUserBase() != null) {
            intent.putExtra("introduceContent", profile.getUserBase().getIntroduceContent());
        }
        return intent;
    }
}
