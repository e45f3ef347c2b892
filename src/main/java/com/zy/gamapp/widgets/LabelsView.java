/*
 * Small rounded labels (job, height, city, tags ...), one TextView each, in rows that wrap at the
 * view's width. Labels of any data type take their text and looks from a LabelStyleProvider, and
 * a tap on one tells the OnLabelClickListener.
 */
package com.zy.gamapp.widgets;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

/**
 * Though it is a horizontal LinearLayout, it sizes and places its children itself in onMeasure and
 * onLayout, wrapping rows, so LinearLayout weights play no part; both passes cast each child's
 * params to LinearLayout.LayoutParams and add its margins.
 */
public class LabelsView extends LinearLayout {
    /** How a label of type T looks: its text, background drawable, text colour and side drawable. */
    public interface LabelStyleProvider<T> {
        CharSequence getLabelText(TextView label, int position, T data);

        int getLabelBackground(TextView label, int position, T data);

        int getLabelTextColor(TextView label, int position, T data);

        /** A drawable resource shown beside the text, 0 for none. */
        int getLabelDrawable(TextView label, int position, T data);

        /** The side of that drawable, as a Gravity (LEFT, TOP, RIGHT, BOTTOM). */
        int getLabelDrawableDirection(TextView label, int position, T data);

        int getLabelDrawablePadding(TextView label, int position, T data);
    }

    public interface OnLabelClickListener {
        void onLabelClick(TextView label, Object data, int position);
    }

    private OnLabelClickListener onLabelClickListener;

    public LabelsView(Context context) {
        this(context, null);
    }

    public LabelsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    /**
     * Plain grey labels for strings: 11sp text, 6dp by 2dp padding, a 4dp rounded light background
     * and 4dp after each; a null list leaves the view empty, and these labels get no click
     * listener.
     */
    public void setLabels(List<String> labels) {
        removeAllViews();
        if (labels == null) {
            return;
        }
        float density = getResources().getDisplayMetrics().density;
        for (String label : labels) {
            TextView text = new TextView(getContext());
            text.setText(label);
            text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
            text.setTextColor(Color.parseColor("#666666"));
            int padH = (int) (6 * density);
            int padV = (int) (2 * density);
            text.setPadding(padH, padV, padH, padV);
            GradientDrawable bg = new GradientDrawable();
            bg.setColor(Color.parseColor("#F5F5F5"));
            bg.setCornerRadius(4 * density);
            text.setBackground(bg);
            LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            lp.rightMargin = (int) (4 * density);
            addView(text, lp);
        }
    }

    /**
     * Builds one 13sp label per item with 10dp by 5dp padding, asking the provider for its text,
     * colour, background and side drawable; a null list leaves the view empty with the old labels
     * removed.
     */
    public <T> void setLabels(List<T> labels, LabelStyleProvider<T> provider) {
        removeAllViews();
        float density = getResources().getDisplayMetrics().density;
        for (int i = 0; labels != null && i < labels.size(); i++) {
            T data = labels.get(i);
            // A final copy of i, because the click lambda cannot capture the loop variable.
            int position = i;
            TextView text = new TextView(getContext());
            text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
            text.setPadding((int) (10 * density), (int) (5 * density), (int) (10 * density), (int) (5 * density));
            text.setText(provider.getLabelText(text, i, data));
            text.setTextColor(provider.getLabelTextColor(text, i, data));
            // A background of 0 leaves the label's default background in place.
            if (provider.getLabelBackground(text, i, data) != 0) {
                text.setBackgroundResource(provider.getLabelBackground(text, i, data));
            }
            if (provider.getLabelDrawable(text, i, data) != 0) {
                Drawable icon = getContext().getDrawable(provider.getLabelDrawable(text, i, data));
                int side = provider.getLabelDrawableDirection(text, i, data);
                // Only the exact Gravity.LEFT, TOP, RIGHT or BOTTOM values place the icon; any
                // other direction, START and END included, shows no icon, though its padding is
                // still set.
                text.setCompoundDrawablesWithIntrinsicBounds(side == Gravity.LEFT ? icon : null, side == Gravity.TOP ? icon : null,
                        side == Gravity.RIGHT ? icon : null, side == Gravity.BOTTOM ? icon : null);
                text.setCompoundDrawablePadding(provider.getLabelDrawablePadding(text, i, data));
            }
            // The listener field is read at tap time, so one set after setLabels still gets the
            // taps, with the label, its item and its index.
            text.setOnClickListener(v -> {
                if (onLabelClickListener != null) {
                    onLabelClickListener.onLabelClick(text, data, position);
                }
            });
            LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            lp.rightMargin = (int) (8 * density);
            lp.bottomMargin = (int) (8 * density);
            addView(text, lp);
        }
    }

    public void setOnLabelClickListener(OnLabelClickListener listener) {
        onLabelClickListener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The width left for labels inside the padding; with no width limit every label stays on
        // one row.
        int limit = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED
                ? Integer.MAX_VALUE : MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        int x = 0, y = 0, rowHeight = 0, width = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            // Each child is measured against the full width spec with none used, so one label may
            // be as wide as the whole view.
            measureChildWithMargins(child, widthMeasureSpec, 0, heightMeasureSpec, 0);
            LayoutParams lp = (LayoutParams) child.getLayoutParams();
            int w = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            // A label starts a new row only if it overflows and is not first in its row, so a
            // label wider than the view sits alone. With 300px free and labels 120px wide
            // including margins, x goes 0, 120, 240, and the third (240 + 120 = 360 > 300) starts
            // the second row at x 0.
            if (x > 0 && x + w > limit) {
                x = 0;
                y += rowHeight;
                rowHeight = 0;
            }
            x += w;
            width = Math.max(width, x);
            rowHeight = Math.max(rowHeight, child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin);
        }
        // Height is the rows above plus the last row's height, plus padding; resolveSize lets the
        // parent's spec cap or fix both sizes.
        setMeasuredDimension(resolveSize(width + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(y + rowHeight + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Same wrapping as onMeasure in layout coordinates: x starts at the left padding and the
        // limit is the width less the right padding, so rows break at the same labels as in
        // measuring.
        int limit = r - l - getPaddingRight();
        int x = getPaddingLeft(), y = getPaddingTop(), rowHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            LayoutParams lp = (LayoutParams) child.getLayoutParams();
            int w = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            if (x > getPaddingLeft() && x + w > limit) {
                x = getPaddingLeft();
                y += rowHeight;
                rowHeight = 0;
            }
            // Children keep their measured size and are offset by their left and top margins.
            child.layout(x + lp.leftMargin, y + lp.topMargin, x + lp.leftMargin + child.getMeasuredWidth(), y + lp.topMargin + child.getMeasuredHeight());
            x += w;
            rowHeight = Math.max(rowHeight, child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin);
        }
    }
}
