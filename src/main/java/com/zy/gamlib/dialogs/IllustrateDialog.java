/*
 * Buffers its settings in fields through chained setters that each return this, and applies them
 * in onCreate when the layout is created. Content views are kept in a list and appended in that
 * order to the content LinearLayout; the bottom view goes into its own FrameLayout. Unset values
 * (background 0, title size 0, null colour) leave the layout's own styling.
 */
package com.zy.gamlib.dialogs;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lxj.xpopup.core.CenterPopupView;
import com.zy.gamlib.R;

import java.util.ArrayList;
import java.util.List;

/**
 * An explanation popup: a title, the content views the caller adds (one under the other) and an
 * optional bottom view. A tap outside closes it. Title size is in px.
 */
public class IllustrateDialog extends CenterPopupView {
    /**
     * Content views in the order they were added; onCreate appends them in the same order.
     */
    private final List<View> contentViews = new ArrayList<>();
    private String title;
    private int titleSize;
    /**
     * Boxed so that null can mean no colour was chosen; any int, including 0, is applied as a
     * colour.
     */
    private Integer titleColor;
    private boolean centerTitle;
    private View bottomView;
    private int backgroundRes;

    public IllustrateDialog(Context context) {
        super(context);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_illustrate;
    }

    @Override
    protected void onCreate() {
        View root = getPopupContentView();
        // A background resource of 0 keeps whatever background the layout gives the popup content.
        if (backgroundRes != 0) {
            root.setBackgroundResource(backgroundRes);
        }
        TextView titleView = findViewById(R.id.illustrate_title);
        titleView.setText(title);
        // The size is taken in px, not sp: 0 or less keeps the layout's size, and 48 gives 48 px
        // whatever the screen density.
        if (titleSize > 0) {
            titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, titleSize);
        }
        if (titleColor != null) {
            titleView.setTextColor(titleColor);
        }
        // Not centred means START gravity, which replaces any gravity the layout gave the title.
        titleView.setGravity(centerTitle ? android.view.Gravity.CENTER : android.view.Gravity.START);
        LinearLayout content = findViewById(R.id.illustrate_content);
        for (View view : contentViews) {
            content.addView(view);
        }
        if (bottomView != null) {
            ((FrameLayout) findViewById(R.id.illustrate_bottom)).addView(bottomView);
        }
    }

    public IllustrateDialog setTitleSize(int titleSize) {
        this.titleSize = titleSize;
        return this;
    }

    public IllustrateDialog setTitle(String title) {
        this.title = title;
        return this;
    }

    public IllustrateDialog setTitleColor(int titleColor) {
        this.titleColor = titleColor;
        return this;
    }

    public IllustrateDialog setCenterTitle(boolean centerTitle) {
        this.centerTitle = centerTitle;
        return this;
    }

    public IllustrateDialog addContentView(View view) {
        contentViews.add(view);
        // Once the popup's layout exists, the view is also added to the content list right away,
        // so it shows in a popup that is already built.
        if (getPopupContentView() != null) {
            ((LinearLayout) findViewById(R.id.illustrate_content)).addView(view);
        }
        return this;
    }

    public IllustrateDialog setBottomView(View view) {
        // Read only in onCreate, which places it in the illustrate_bottom frame.
        bottomView = view;
        return this;
    }

    public IllustrateDialog setBackgroundRes(int backgroundRes) {
        this.backgroundRes = backgroundRes;
        return this;
    }
}
