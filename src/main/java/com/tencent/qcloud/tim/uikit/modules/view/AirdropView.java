package com.tencent.qcloud.tim.uikit.modules.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** The chat room's airdrop (red packet) frame. */
public class AirdropView extends FrameLayout {
    public AirdropView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
