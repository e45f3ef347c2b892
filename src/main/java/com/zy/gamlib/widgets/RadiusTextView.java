/* A TextView on a rounded background: a solid colour or a left-to-right gradient. */
package com.zy.gamlib.widgets;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class RadiusTextView extends AppCompatTextView {
    /**
     * One drawable serves both the gradient and the solid colour; the setters change it in place
     * rather than building a new one.
     */
    private final GradientDrawable background = new GradientDrawable();
    /**
     * Both colours start at 0, fully transparent, so setting only the start colour gives a fade
     * from it to transparent.
     */
    private int startColor;
    private int endColor;

    public RadiusTextView(Context context) {
        this(context, null);
    }

    public RadiusTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        background.setOrientation(GradientDrawable.Orientation.LEFT_RIGHT);
        // 8 dp converted to px by the density: on a density 2 screen this is 16 px.
        background.setCornerRadius(getResources().getDisplayMetrics().density * 8);
        setBackground(background);
    }

    public void setStartColor(int color) {
        startColor = color;
        // Each end setter reapplies both colours, so the gradient updates whichever end changes.
        background.setColors(new int[]{startColor, endColor});
    }

    public void setEndColor(int color) {
        endColor = color;
        background.setColors(new int[]{startColor, endColor});
    }

    public void setCornerRadius(int radius) {
        // The radius is in px, unlike the 8 dp default, and is not scaled by density.
        background.setCornerRadius(radius);
    }

    /** A solid colour keeps the rounded corners. */
    @Override
    public void setBackgroundColor(int color) {
        startColor = color;
        endColor = color;
        background.setColor(color);
        // Re-installs the rounded drawable if setBackground had replaced it with another one.
        if (getBackground() != background) {
            setBackground(background);
        }
    }
}
