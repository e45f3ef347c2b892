package com.zy.gamapp.ui.home.editprofile;

import android.content.Context;
import android.content.Intent;

import com.zy.gamapp.ui.screen.PlainScreenActivity;

/** Plain screen: 编辑资料, showing where it was opened from and whether it opens on the hobbies. */
public class NewEditProfileActivity extends PlainScreenActivity {
    @Override
    protected String screenTitle() {
        return "编辑资料";
    }

    public static Intent createIntent(Context context, String from) {
        return new Intent(context, NewEditProfileActivity.class).putExtra("from", from);
    }

    public static Intent createIntent(Context context, String from, boolean hobby) {
        return createIntent(context, from).putExtra("hobby", hobby);
    }
}
