package com.zy.gamapp.ui.home.homefragment;

import com.zy.gamapp.ui.screen.PlainScreenActivity;

/** Plain screen: the fate-match tricks page, showing the price it is handed ("diamond"). */
public class FateMatchMethodActivity extends PlainScreenActivity {
    @Override
    protected String screenTitle() {
        return "缘分配对攻略";
    }
}
