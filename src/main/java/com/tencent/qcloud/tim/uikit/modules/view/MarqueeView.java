/*
 * Adds no behaviour to TextView. It has only the (Context, AttributeSet) constructor that XML
 * inflation calls.
 */
package com.tencent.qcloud.tim.uikit.modules.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/** The chat room's scrolling notice line. */
public class MarqueeView extends TextView {
    public MarqueeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
