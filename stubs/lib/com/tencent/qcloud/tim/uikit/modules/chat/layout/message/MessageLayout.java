// Stand-in for TUIKit's MessageLayout (Tencent TUIKit, not served): the chat's message list, a RecyclerView.
package com.tencent.qcloud.tim.uikit.modules.chat.layout.message;

import android.content.Context;
import android.util.AttributeSet;
import androidx.recyclerview.widget.RecyclerView;

public class MessageLayout extends RecyclerView {
    public MessageLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
