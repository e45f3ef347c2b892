/*
 * A plain screen titled 我喜欢的; createIntent returns an explicit intent for it and leaves starting
 * it to the caller.
 */
package com.zy.gamapp.ui.mine.myLike;

import android.content.Context;
import android.content.Intent;

import com.zy.gamapp.ui.screen.PlainScreenActivity;

/** Plain screen: 我喜欢的. */
public class MyLikeActivity extends PlainScreenActivity {
    @Override
    protected String screenTitle() {
        return "我喜欢的";
    }

    public static Intent createIntent(Context context) {
        return new Intent(context, MyLikeActivity.class);
    }
}
