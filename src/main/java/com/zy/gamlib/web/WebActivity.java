package com.zy.gamlib.web;

import android.content.Context;

import com.zy.gamapp.ui.screen.PlainScreenActivity;

/** Plain screen: 网页. */
public class WebActivity extends PlainScreenActivity {
    @Override
    protected String screenTitle() {
        return "网页";
    }

    /** Opens the web page at url under the given title. */
    public static void start(Context context, String url, String title) {
        open(context, WebActivity.class, "url", url, "title", title);
    }
}
