package com.zy.gamlib.base.view;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

/** A round head image, optionally with a border ring or a decoration frame drawn over it. */
public class AvatarPanel extends FrameLayout {
    private final ImageView head;
    private final ImageView decor;

    public AvatarPanel(Context context, AttributeSet attrs) {
        super(context, attrs);
        head = new ImageView(context);
        decor = new ImageView(context);
        addView(head, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addView(decor, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /** No head, frame or border. */
    public void reset() {
        Glide.with(this).clear(head);
        Glide.with(this).clear(decor);
        setBackground(null);
        setPadding(0, 0, 0, 0);
    }

    public void loadUrl(String url) {
        Glide.with(this).load(url).circleCrop().into(head);
    }

    /** The decoration frame (an image address). */
    public void setDecorDrawable(String url) {
        Glide.with(this).load(url).into(decor);
    }

    /** A ring of the color, width px, around the head. */
    public void setBorder(ColorStateList color, int width) {
        GradientDrawable ring = new GradientDrawable();
        ring.setShape(GradientDrawable.OVAL);
        ring.setColor(color);
        setBackground(ring);
        setPadding(width, width, width, width);
    }
}
