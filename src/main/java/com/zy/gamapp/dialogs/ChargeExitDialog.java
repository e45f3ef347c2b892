/*
 * Text fields are set before showing and read once in onCreate, while the listener is looked up at
 * click time, so it may be set before or after. Only the close mark dismisses the dialog itself;
 * cancel and recharge leave it open and leave closing to the listener.
 */
package com.zy.gamapp.dialogs;

import android.content.Context;
import android.widget.TextView;

import com.bcm.panliao.R;
import com.lxj.xpopup.core.CenterPopupView;

/**
 * The "not enough balance" prompt: a title, a message, an optional sub-title, a cancel button (its
 * text settable) and a recharge button; the listener hears recharge, cancel and the close mark
 * (which also closes it). The recharge service's form (Listener) makes the cancel button its task
 * button.
 */
public class ChargeExitDialog extends CenterPopupView {
    private String title;
    private String content;
    private String subTitle;
    /**
     * The default cancel label, used unless setCancelText or the Listener overload replaces it
     * before onCreate.
     */
    private String cancelText = "取消";
    private ExitListener listener;

    public ChargeExitDialog(Context context) {
        super(context);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_charge_exit;
    }

    @Override
    protected void onCreate() {
        ((TextView) findViewById(R.id.charge_exit_title)).setText(title);
        ((TextView) findViewById(R.id.charge_exit_content)).setText(content);
        // The sub-title view is made visible only when a sub-title was set; otherwise it keeps the
        // visibility the layout gives it.
        if (subTitle != null) {
            TextView sub = findViewById(R.id.charge_exit_subtitle);
            sub.setText(subTitle);
            sub.setVisibility(VISIBLE);
        }
        TextView cancel = findViewById(R.id.charge_exit_cancel);
        cancel.setText(cancelText);
        cancel.setOnClickListener(v -> {
            if (listener != null) {
                listener.onCancel();
            }
        });
        findViewById(R.id.charge_exit_recharge).setOnClickListener(v -> {
            if (listener != null) {
                listener.onRecharge();
            }
        });
        findViewById(R.id.charge_exit_close).setOnClickListener(v -> {
            // Dismiss runs before the listener hears close, so the listener sees the dialog
            // already closing.
            dismiss();
            if (listener != null) {
                listener.close();
            }
        });
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    public String getCancelText() {
        return cancelText;
    }

    public void setCancelText(String cancelText) {
        this.cancelText = cancelText;
    }

    public void setOnCloseListener(ExitListener listener) {
        this.listener = listener;
    }

    /**
     * Overwrites any earlier cancel label with the task text; a setCancelText call made after
     * this, but before onCreate, would change it again.
     */
    public void setOnCloseListener(Listener listener) {
        cancelText = "去做任务";
        // Adapts the three-callback form onto ExitListener: recharge goes to onChargeClick, cancel
        // to onTaskClick and close to close. The given listener must be non-null, since it is
        // called without a check.
        setOnCloseListener(new ExitListener() {
            @Override
            public void onRecharge() {
                listener.onChargeClick();
            }

            @Override
            public void onCancel() {
                listener.onTaskClick();
            }

            @Override
            public void close() {
                listener.close();
            }
        });
    }

    public interface Listener {
        void close();

        void onTaskClick();

        void onChargeClick();
    }

    public interface ExitListener {
        void onRecharge();

        void onCancel();

        void close();
    }
}
