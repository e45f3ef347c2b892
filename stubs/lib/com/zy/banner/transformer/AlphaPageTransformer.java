/* Stand-in for the banner library's fading page transformer (com.zy.banner): pages off centre fade to half. */
package com.zy.banner.transformer;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewpager2.widget.ViewPager2;

public class AlphaPageTransformer implements ViewPager2.PageTransformer {
    private static final float MIN_ALPHA = 0.5f;

    @Override
    public void transformPage(@NonNull View page, float position) {
        page.setAlpha(MIN_ALPHA + (1 - MIN_ALPHA) * (1 - Math.min(1f, Math.abs(position))));
    }
}
