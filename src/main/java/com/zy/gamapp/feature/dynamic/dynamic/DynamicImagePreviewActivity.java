/*
 * Starts a plain titled screen, with the moment serialized to JSON under the key "moment".
 */
package com.zy.gamapp.feature.dynamic.dynamic;

import android.content.Context;
import android.content.Intent;

import com.google.gson.Gson;
import com.tencent.qcloud.tim.uikit.modules.bean.MomentData;
import com.zy.gamapp.ui.screen.PlainScreenActivity;

/** Plain screen: all images of a moment, opened by scrolling past the preview's last image. */
public class DynamicImagePreviewActivity extends PlainScreenActivity {
    public static void start(Context context, MomentData data) {
        Intent intent = new Intent(context, DynamicImagePreviewActivity.class).putExtra("moment", new Gson().toJson(data));
        // Starting an activity from a context that is not an Activity requires
        // FLAG_ACTIVITY_NEW_TASK, or startActivity throws.
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected String screenTitle() {
        return "图片预览";
    }
}
