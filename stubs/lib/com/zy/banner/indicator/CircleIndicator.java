// Stand-in for the banner library's CircleIndicator (com.zy.banner, not served): the banner's page dots.
package com.zy.banner.indicator;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class CircleIndicator extends View {
    public CircleIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
