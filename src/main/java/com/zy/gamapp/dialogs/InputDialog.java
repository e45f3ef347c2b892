/*
 * setContent prefills the field when the view is built. The sure button dismisses and then reads
 * the field's current text at tap time; cancel closes without calling the listener.
 */
package com.zy.gamapp.dialogs;

import android.content.Context;
import android.widget.EditText;

import com.bcm.panliao.R;
import com.lxj.xpopup.core.CenterPopupView;

/** A one-field text prompt, prefilled with setContent; confirm closes it and hands on the text. */
public class InputDialog extends CenterPopupView {
    public interface OnConfirmListener {
        void onConfirm(String content);
    }

    private String content;
    private OnConfirmListener onConfirmListener;

    public InputDialog(Context context) {
        super(context);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_input;
    }

    @Override
    protected void onCreate() {
        EditText input = findViewById(R.id.input_edit);
        input.setText(content);
        findViewById(R.id.input_cancel).setOnClickListener(v -> dismiss());
        findViewById(R.id.input_sure).setOnClickListener(v -> {
            dismiss();
            if (onConfirmListener != null) {
                // Passes on whatever is in the field, possibly empty; nothing is trimmed or
                // checked.
                onConfirmListener.onConfirm(input.getText().toString());
            }
        });
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setOnConfirmListener(OnConfirmListener listener) {
        this.onConfirmListener = listener;
    }

    /**
     * Reports the base popup's isShow state.
     */
    public boolean isShowing() {
        return isShow();
    }
}
