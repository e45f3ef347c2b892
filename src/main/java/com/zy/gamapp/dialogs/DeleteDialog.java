/*
 * Setters store the texts and the callback; onCreate reads them once to fill the title, message
 * and button labels. The callback is looked up only when sure is tapped.
 */
package com.zy.gamapp.dialogs;

import android.content.Context;
import android.widget.TextView;

import com.bcm.panliao.R;
import com.lxj.xpopup.core.CenterPopupView;

/**
 * The confirm prompt (title, message, cancel and sure buttons). Sure closes it and runs the
 * callback; cancel only closes it.
 */
public class DeleteDialog extends CenterPopupView {
    private String title;
    private String content;
    private String cancelTxt;
    private String sureTxt;
    private CallBack callBack;

    public DeleteDialog(Context context) {
        super(context);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_delete;
    }

    @Override
    protected void onCreate() {
        ((TextView) findViewById(R.id.delete_title)).setText(title);
        ((TextView) findViewById(R.id.delete_content)).setText(content);
        TextView cancel = findViewById(R.id.delete_cancel);
        TextView sure = findViewById(R.id.delete_sure);
        // A null label keeps the layout's text, while an empty string would blank the button.
        if (cancelTxt != null) {
            cancel.setText(cancelTxt);
        }
        if (sureTxt != null) {
            sure.setText(sureTxt);
        }
        cancel.setOnClickListener(v -> dismiss());
        sure.setOnClickListener(v -> {
            // Dismiss comes first, so onSure runs with the prompt already closing; cancel calls no
            // callback at all.
            dismiss();
            if (callBack != null) {
                callBack.onSure();
            }
        });
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCancelTxt(String cancelTxt) {
        this.cancelTxt = cancelTxt;
    }

    public void setSureTxt(String sureTxt) {
        this.sureTxt = sureTxt;
    }

    public void setCallBack(CallBack callBack) {
        this.callBack = callBack;
    }

    public interface CallBack {
        void onSure();
    }
}
