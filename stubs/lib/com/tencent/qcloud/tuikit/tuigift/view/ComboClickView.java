// Stand-in for TUIGift's ComboClickView (Tencent TUIGift, not served): the gift combo button's frame.
package com.tencent.qcloud.tuikit.tuigift.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class ComboClickView extends FrameLayout {
    public ComboClickView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
