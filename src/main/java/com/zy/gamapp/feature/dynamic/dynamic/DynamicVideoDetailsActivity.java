package com.zy.gamapp.feature.dynamic.dynamic;

import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import com.google.gson.Gson;
import com.tencent.qcloud.tim.uikit.modules.bean.MomentData;
import com.zy.gamapp.ui.screen.PlainScreenActivity;

/** Plain screen: a video moment (as JSON), with the feed it was opened from. */
public class DynamicVideoDetailsActivity extends PlainScreenActivity {
    public static void start(FragmentActivity activity, MomentData data, int listType, String topicId) {
        activity.startActivity(new Intent(activity, DynamicVideoDetailsActivity.class)
                .putExtra("moment", new Gson().toJson(data))
                .putExtra("listType", listType)
                .putExtra("topicId", topicId));
    }

    @Override
    protected String screenTitle() {
        return "视频动态";
    }
}
