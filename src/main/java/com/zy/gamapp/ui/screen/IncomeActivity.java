package com.zy.gamapp.ui.screen;

import com.alibaba.android.arouter.facade.annotation.Route;

/** Plain screen: 我的收益 (a man's; IncomeWomenActivity is a woman's). */
@Route(path = "/income/incomeMan")
public class IncomeActivity extends PlainScreenActivity {
    @Override
    protected String screenTitle() {
        return "我的收益";
    }
}
