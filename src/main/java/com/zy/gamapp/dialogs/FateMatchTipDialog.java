package com.zy.gamapp.dialogs;

import android.content.Context;

import com.bcm.panliao.R;
import com.blankj.utilcode.util.SPUtils;
import com.lxj.xpopup.core.CenterPopupView;
import com.tencent.liteav.login.UserInfo;

/**
 * The match page's one-time tip: confirming it records "sp_fate_match_show"+userId, so the page
 * does not show it to this user again.
 */
public class FateMatchTipDialog extends CenterPopupView {
    public FateMatchTipDialog(Context context) {
        super(context);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_fate_match_tip;
    }

    @Override
    protected void onCreate() {
        findViewById(R.id.fate_tip_ok).setOnClickListener(v -> {
            SPUtils.getInstance().put("sp_fate_match_show" + UserInfo.getInstance().getUserId(), true);
            dismiss();
        });
    }
}
