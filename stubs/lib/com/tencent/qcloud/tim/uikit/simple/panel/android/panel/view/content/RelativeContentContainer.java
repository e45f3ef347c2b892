// Stand-in for the panel-switch library's content container (not served): a RelativeLayout.
package com.tencent.qcloud.tim.uikit.simple.panel.android.panel.view.content;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class RelativeContentContainer extends RelativeLayout {
    public RelativeContentContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
