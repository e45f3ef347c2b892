package com.tencent.qcloud.tim.uikit.modules.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** The chat room's floating frame (the video window). */
public class DraggableFrameLayout extends FrameLayout {
    public DraggableFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
