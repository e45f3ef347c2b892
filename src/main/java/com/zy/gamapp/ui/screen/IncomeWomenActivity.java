package com.zy.gamapp.ui.screen;

import com.alibaba.android.arouter.facade.annotation.Route;

/** Plain screen: 我的收益 of a woman. */
@Route(path = "/income/incomeWomen")
public class IncomeWomenActivity extends IncomeActivity {
}
