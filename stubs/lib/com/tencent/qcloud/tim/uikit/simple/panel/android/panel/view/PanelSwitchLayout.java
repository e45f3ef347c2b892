// Stand-in for the panel-switch library the chat screen ships repackaged (not served): the container of content and panels.
package com.tencent.qcloud.tim.uikit.simple.panel.android.panel.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class PanelSwitchLayout extends LinearLayout {
    public PanelSwitchLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
