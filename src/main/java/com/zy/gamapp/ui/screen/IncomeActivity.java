package com.zy.gamapp.ui.screen;

/** Plain screen: 我的收益. */
public class IncomeActivity extends PlainScreenActivity {
    @Override
    protected String screenTitle() {
        return "我的收益";
    }
}
