package com.tencent.qcloud.tim.uikit.modules.view;

import android.content.Context;
import android.util.AttributeSet;

/** The chat screen's name for the app's RadiusTextView. */
public class RadiusTextView extends com.zy.gamlib.widgets.RadiusTextView {
    public RadiusTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
