package com.zy.gamapp.ui.screen;

import android.content.Context;

/** Plain screen: 网页. */
public class WebPageActivity extends PlainScreenActivity {
    @Override
    protected String screenTitle() {
        return "网页";
    }

    /** Opens the web page at url under the given title. */
    public static void start(Context context, String url, String title) {
        open(context, WebPageActivity.class, "url", url, "title", title);
    }
}
