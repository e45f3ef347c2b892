/*
 * Holds the prompt's texts and listener in fields until the popup builds its layout; onCreate then
 * copies them into the views in one pass, so a setter affects the popup only through that pass. A
 * click on either button first dismisses the popup, then calls the listener if one is set.
 */
package com.zy.gamlib.base.view;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.zy.gamlib.R;
import com.zy.gamlib.base.popmanager.PopupPop;

/**
 * The plain two-button prompt: an optional title, a message and cancel/confirm buttons. Either
 * button closes the popup and then tells the listener.
 */
public class BaseXpopup extends PopupPop {
    private String title;
    private String content;
    private String confirmText;
    private String cancelText;
    private OnBtnClickListener listener;

    public BaseXpopup(Context context) {
        super(context);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_base_xpopup;
    }

    @Override
    protected void onCreate() {
        TextView titleView = findViewById(R.id.popup_title);
        // A null or empty title hides the title view with GONE, so it takes no space; any other
        // title makes it visible.
        titleView.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
        titleView.setText(title);
        ((TextView) findViewById(R.id.popup_content)).setText(content);
        TextView cancel = findViewById(R.id.popup_cancel);
        TextView confirm = findViewById(R.id.popup_confirm);
        // A null button text leaves the label given in the layout, so callers only set the texts
        // they want to change.
        if (cancelText != null) {
            cancel.setText(cancelText);
        }
        if (confirmText != null) {
            confirm.setText(confirmText);
        }
        cancel.setOnClickListener(v -> {
            // The popup is dismissed even when no listener is set; the listener is called after
            // the dismiss request.
            dismiss();
            if (listener != null) {
                listener.cancel();
            }
        });
        confirm.setOnClickListener(v -> {
            dismiss();
            if (listener != null) {
                listener.confirm();
            }
        });
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setConfirmText(String confirmText) {
        this.confirmText = confirmText;
    }

    public void setCancelText(String cancelText) {
        this.cancelText = cancelText;
    }

    public void setOnBtnClickListener(OnBtnClickListener listener) {
        this.listener = listener;
    }

    /** Callers implement cancel() and either confirm() or onConfirm(). */
    public interface OnBtnClickListener {
        /**
         * Routes confirm to onConfirm, so a listener that overrides only onConfirm still hears the
         * confirm button; overriding neither makes confirm do nothing.
         */
        default void confirm() {
            onConfirm();
        }

        default void onConfirm() {
        }

        /**
         * The only abstract method, so a listener can be written as a lambda that handles cancel
         * while confirm falls back to the empty default.
         */
        void cancel();
    }
}
