// Stand-in for TUIKit's chat input layout (Tencent TUIKit, not served): a plain row the chat screen binds.
package com.tencent.qcloud.tim.uikit.modules.chat.layout.input;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class NewInputLayout extends LinearLayout {
    public NewInputLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
