package com.zy.gamapp.ui.screen;

/** Plain screen: 网页. */
public class WebPageActivity extends PlainScreenActivity {
    @Override
    protected String screenTitle() {
        return "网页";
    }
}
