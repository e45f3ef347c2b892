package com.zy.gamapp.dialogs;

import android.content.Context;

import com.bcm.panliao.R;
import com.lxj.xpopup.core.CenterPopupView;

/** The teen-mode notice shown once per user on the home page; its button closes it. */
public class TeenModeDialog extends CenterPopupView {
    public TeenModeDialog(Context context) {
        super(context);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_teen_mode;
    }

    @Override
    protected void onCreate() {
        findViewById(R.id.teen_mode_ok).setOnClickListener(v -> dismiss());
    }
}
