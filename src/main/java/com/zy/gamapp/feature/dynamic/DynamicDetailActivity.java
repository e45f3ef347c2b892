package com.zy.gamapp.feature.dynamic;

import android.content.Context;
import android.content.Intent;

import com.google.gson.Gson;
import com.tencent.qcloud.tim.uikit.modules.bean.MomentData;
import com.zy.gamapp.ui.screen.PlainScreenActivity;

/** Plain screen: the detail of an image moment (handed over as JSON). */
public class DynamicDetailActivity extends PlainScreenActivity {
    public static final String EXTRA_MOMENT = "moment";

    public static Intent newIntent(Context context, MomentData data) {
        return new Intent(context, DynamicDetailActivity.class).putExtra(EXTRA_MOMENT, new Gson().toJson(data));
    }

    @Override
    protected String screenTitle() {
        return "动态详情";
    }
}
