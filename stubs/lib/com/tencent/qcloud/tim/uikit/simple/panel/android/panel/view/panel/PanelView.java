// Stand-in for the panel-switch library's panel (not served): one panel (emoji, more).
package com.tencent.qcloud.tim.uikit.simple.panel.android.panel.view.panel;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class PanelView extends FrameLayout {
    public PanelView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
