/*
 * Adds nothing to FrameLayout. It has only the (Context, AttributeSet) constructor that XML layout
 * inflation calls.
 */
package com.tencent.qcloud.tim.uikit.modules.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** The chat room's title bar. */
public class ChatTitleBarView extends FrameLayout {
    public ChatTitleBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
