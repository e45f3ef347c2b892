/*
 * Adapts a centred XPopup to PopManager's queue. It stores the priority, position and lifecycle
 * owner given to it, and keeps the listener handed to showPop. On dismissal it passes itself to
 * that listener once, so PopManager can show the next pop.
 */
package com.zy.gamlib.base.popmanager;

import android.content.Context;

import androidx.lifecycle.LifecycleOwner;

import com.lxj.xpopup.core.CenterPopupView;

/**
 * A centred XPopup that PopManager can queue: it keeps what PopManager hands it, shows itself when
 * asked and reports its dismissal. Subclasses that override onDismiss call super.onDismiss().
 */
public abstract class PopupPop extends CenterPopupView implements Pop {
    private int priority;
    private String pagePosition;
    private LifecycleOwner owner;
    private OnPopDismissListener dismissListener;

    public PopupPop(Context context) {
        super(context);
    }

    @Override
    public int getPriority() {
        return priority;
    }

    @Override
    public void setPriority(int priority) {
        this.priority = priority;
    }

    @Override
    public void setPagePosition(String pagePosition) {
        this.pagePosition = pagePosition;
    }

    @Override
    public void bindLifecycle(LifecycleOwner owner) {
        this.owner = owner;
    }

    @Override
    public LifecycleOwner getLifecycleOwner() {
        return owner;
    }

    @Override
    public void showPop(OnPopDismissListener listener) {
        // The listener is kept until onDismiss, which is the only place that reports this pop
        // back.
        dismissListener = listener;
        show();
    }

    @Override
    protected void onDismiss() {
        // The listener is cleared before it is called, so a repeated onDismiss reports nothing. A
        // popup shown without showPop also reports nothing.
        if (dismissListener != null) {
            OnPopDismissListener listener = dismissListener;
            dismissListener = null;
            listener.onPopDismissed(this);
        }
    }
}
