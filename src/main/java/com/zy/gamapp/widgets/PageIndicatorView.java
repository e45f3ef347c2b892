/*
 * setPageCount rebuilds one dot per page from the page_indicator_dot drawable and selects the
 * first; callers then move the selection with updateSelection as the page changes.
 */
package com.zy.gamapp.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import com.zy.gamapp.feature.live.R;

/** A row of dots, one a page; the current page's dot is selected (the first after setPageCount). */
public class PageIndicatorView extends LinearLayout {

    public PageIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
    }

    public void setPageCount(int count) {
        removeAllViews();
        // Dots are 6dp squares with half that as margin on each side, so their centres are 12dp
        // apart.
        int size = Math.round(6 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < count; i++) {
            View dot = new View(getContext());
            dot.setBackgroundResource(R.drawable.page_indicator_dot);
            LayoutParams params = new LayoutParams(size, size);
            params.setMargins(size / 2, 0, size / 2, 0);
            addView(dot, params);
        }
        // -1 means there is no earlier dot to clear.
        updateSelection(-1, 0);
    }

    public void updateSelection(int oldIndex, int newIndex) {
        // Out-of-range indices are ignored, so a count of 0 or a stale index changes nothing.
        if (oldIndex >= 0 && oldIndex < getChildCount()) {
            getChildAt(oldIndex).setSelected(false);
        }
        if (newIndex >= 0 && newIndex < getChildCount()) {
            getChildAt(newIndex).setSelected(true);
        }
    }
}
