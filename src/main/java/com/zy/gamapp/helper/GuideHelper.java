package com.zy.gamapp.helper;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

/** Beginner guides: a full-window picture over the page, gone at the first tap. */
public class GuideHelper {
    private static final GuideHelper INSTANCE = new GuideHelper();

    public static GuideHelper getInstance() {
        return INSTANCE;
    }

    /** Shows the guide picture (its view tagged with tag); done runs once the user tapped it away. */
    public void showGuide(Activity activity, int imageRes, String tag, OnGuideDone done) {
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        ImageView guide = new ImageView(activity);
        guide.setTag(tag);
        guide.setImageResource(imageRes);
        guide.setScaleType(ImageView.ScaleType.FIT_XY);
        guide.setOnClickListener(v -> {
            decor.removeView(guide);
            done.onDone();
        });
        decor.addView(guide, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public interface OnGuideDone {
        void onDone();
    }
}
