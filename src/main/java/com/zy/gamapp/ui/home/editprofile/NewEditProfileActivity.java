package com.zy.gamapp.ui.home.editprofile;

import android.content.Context;
import android.content.Intent;

import com.zy.gamapp.ui.screen.PlainScreenActivity;

/** Plain screen: 编辑资料. */
public class NewEditProfileActivity extends PlainScreenActivity {
    @Override
    protected String screenTitle() {
        return "编辑资料";
    }

    /** from: the page that opens the editor. */
    public static Intent createIntent(Context context, String from) {
        return new Intent(context, NewEditProfileActivity.class).putExtra("from", from);
    }

    /** hobby: open at the hobbies. */
    public static Intent createIntent(Context context, String from, boolean hobby) {
        return createIntent(context, from).putExtra("hobby", hobby);
    }
}
