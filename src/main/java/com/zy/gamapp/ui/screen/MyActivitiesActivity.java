/*
 * Shows the title 我的活动, then each intent extra as key: value, sorted by key.
 */
package com.zy.gamapp.ui.screen;

/** Plain screen: 我的活动. */
public class MyActivitiesActivity extends PlainScreenActivity {
    @Override
    protected String screenTitle() {
        return "我的活动";
    }
}
