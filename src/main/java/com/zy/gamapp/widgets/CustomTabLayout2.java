package com.zy.gamapp.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/** The tab row of the conversation page. */
public class CustomTabLayout2 extends LinearLayout {
    public CustomTabLayout2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
