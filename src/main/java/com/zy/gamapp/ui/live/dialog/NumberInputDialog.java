package com.zy.gamapp.ui.live.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;
import android.widget.EditText;

import com.zy.gamapp.feature.live.R;
import com.zy.gamlib.base.popmanager.PopCallback;

/**
 * Asks for a count. 确定 with a number above 0 hands it to define and closes; 取消 calls cancel and
 * closes; dialogDismiss follows every close.
 */
public class NumberInputDialog extends Dialog {
    private PopCallback<Integer> callback;

    public NumberInputDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_number_input);
        EditText input = findViewById(R.id.etNumber);
        findViewById(R.id.tvCancel).setOnClickListener(v -> {
            if (callback != null) {
                callback.cancel();
            }
            dismiss();
        });
        findViewById(R.id.tvConfirm).setOnClickListener(v -> {
            // The field takes at most 5 digits.
            String text = input.getText().toString();
            int number = text.isEmpty() ? 0 : Integer.parseInt(text);
            if (number <= 0) {
                return;
            }
            if (callback != null) {
                callback.define(number);
            }
            dismiss();
        });
        setOnDismissListener(d -> {
            if (callback != null) {
                callback.dialogDismiss();
            }
        });
    }

    public void setCallback(PopCallback<Integer> callback) {
        this.callback = callback;
    }
}
