package com.zy.gamapp.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** The fate-match entry at the top of the main list: a frame holding the card's content. */
public class FateView extends FrameLayout {
    public FateView(Context context) {
        super(context);
    }

    public FateView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
