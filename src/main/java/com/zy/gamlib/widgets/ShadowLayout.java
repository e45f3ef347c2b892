/*
 * Clips its children to a rounded rectangle the size of the view and raises it so the platform
 * draws a shadow along that outline.
 */
package com.zy.gamlib.widgets;

import android.content.Context;
import android.graphics.Outline;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.FrameLayout;

/** A frame with rounded corners (8dp) casting a soft shadow (4dp elevation) around its content. */
public class ShadowLayout extends FrameLayout {
    public ShadowLayout(Context context) {
        this(context, null);
    }

    public ShadowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                // The outline is computed from the current width and height each time it is asked
                // for, so the rounding follows size changes.
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), 8 * density);
            }
        });
        // Without clipping, children could draw over the rounded corners and past the shadow's
        // shape.
        setClipToOutline(true);
        setElevation(4 * density);
    }
}
