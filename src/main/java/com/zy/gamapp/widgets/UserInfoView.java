/*
 * A horizontal row built in code with 12dp of padding above and below; setContent fills both
 * texts, and getText reads the value back.
 */
package com.zy.gamapp.widgets;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

/** One row of the profile: its label on the left, its value on the right. */
public class UserInfoView extends LinearLayout {
    private final TextView label;
    private final TextView value;

    public UserInfoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        int pad = (int) (12 * getResources().getDisplayMetrics().density);
        setPadding(0, pad, 0, pad);
        label = new TextView(context);
        label.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        label.setTextColor(Color.parseColor("#181818"));
        value = new TextView(context);
        value.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        value.setTextColor(Color.parseColor("#999999"));
        // END gravity puts the value's text at the right edge of the width it gets.
        value.setGravity(Gravity.END);
        addView(label, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        // Width 0 with weight 1 gives the value all the width the label leaves.
        addView(value, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
    }

    public void setContent(String label, String value) {
        this.label.setText(label);
        this.value.setText(value);
    }

    /** The value shown. */
    public String getText() {
        // Returns the value, never the label, as a String even when no text was set.
        return value.getText().toString();
    }
}
