/*
 * Builds the row in code: a title that takes the free width, then a rounded badge that stays
 * hidden until setBadgeText gets text and is coloured by setBadgeColor.
 */
package com.zy.gamapp.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

/** A row of the mine tab: its title (android:text) and, at the end, a badge shown while it has text. */
public class MineItemView extends LinearLayout {
    private final TextView badge;
    private final GradientDrawable badgeBackground = new GradientDrawable();

    public MineItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER_VERTICAL);
        TextView title = new TextView(context);
        // Reads only android:text from the XML attributes; index 0 is that single attribute, and
        // the array is recycled once it is read.
        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.text});
        title.setText(a.getText(0));
        a.recycle();
        title.setTextColor(0xFF181818);
        title.setTextSize(15);
        addView(title, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        badge = new TextView(context);
        badge.setTextColor(0xFFFFFFFF);
        badge.setTextSize(10);
        badge.setPadding(12, 2, 12, 2);
        // With a 100px radius the badge has round ends at any height up to 200px.
        badgeBackground.setCornerRadius(100);
        badge.setBackground(badgeBackground);
        badge.setVisibility(GONE);
        addView(badge);
    }

    public void setBadgeColor(int color) {
        badgeBackground.setColor(color);
    }

    public void setBadgeText(String text) {
        badge.setText(text);
        // Null or empty text hides the badge and frees its space.
        badge.setVisibility(TextUtils.isEmpty(text) ? GONE : VISIBLE);
    }
}
