// The banner library's CircleIndicator as the app ships it (com.zy.banner): the served com.youth.banner one under that name.
package com.zy.banner.indicator;

import android.content.Context;
import android.util.AttributeSet;

public class CircleIndicator extends com.youth.banner.indicator.CircleIndicator {
    public CircleIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
