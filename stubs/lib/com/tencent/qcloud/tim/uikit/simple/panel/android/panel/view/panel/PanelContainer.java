// Stand-in for the panel-switch library's panel container (not served): holds the panels.
package com.tencent.qcloud.tim.uikit.simple.panel.android.panel.view.panel;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class PanelContainer extends FrameLayout {
    public PanelContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
