package com.zy.gamapp.ui.screen;

/** Plain screen: 个人资料. */
public class UserProfileActivity extends PlainScreenActivity {
    @Override
    protected String screenTitle() {
        return "个人资料";
    }
}
