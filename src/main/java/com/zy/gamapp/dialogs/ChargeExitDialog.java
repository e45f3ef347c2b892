package com.zy.gamapp.dialogs;

import android.content.Context;
import android.widget.TextView;

import com.bcm.panliao.R;
import com.lxj.xpopup.core.CenterPopupView;

/**
 * The "not enough balance" prompt: a title, a message, a cancel button (its text settable) and a
 * recharge button; the listener hears recharge, cancel and the close mark (which also closes it).
 */
public class ChargeExitDialog extends CenterPopupView {
    private String title;
    private String content;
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

    public String getCancelText() {
        return cancelText;
    }

    public void setCancelText(String cancelText) {
        this.cancelText = cancelText;
    }

    public void setOnCloseListener(ExitListener listener) {
        this.listener = listener;
    }

    public interface ExitListener {
        void onRecharge();

        void onCancel();

        void close();
    }
}
