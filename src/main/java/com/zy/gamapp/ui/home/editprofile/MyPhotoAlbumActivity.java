/*
 * A plain photo-album screen titled 我的相册; createIntent builds an intent with no extras, which the
 * caller still has to start.
 */
package com.zy.gamapp.ui.home.editprofile;

import android.content.Context;
import android.content.Intent;

import com.zy.gamapp.ui.screen.PlainScreenActivity;

/** Plain screen: 我的相册. */
public class MyPhotoAlbumActivity extends PlainScreenActivity {
    @Override
    protected String screenTitle() {
        return "我的相册";
    }

    public static Intent createIntent(Context context) {
        return new Intent(context, MyPhotoAlbumActivity.class);
    }
}
