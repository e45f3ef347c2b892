package com.zy.gamapp.dialogs;

import android.content.Context;

import com.zy.gamlib.base.popmanager.PopCallback;
import com.zy.gamlib.base.view.BaseXpopup;

/**
 * The tip shown before the system's location prompt: it says why the app asks. Confirm hands
 * the confirm text to the click callback's define; cancel reaches its cancel.
 */
public class PermissionTipDialog extends BaseXpopup {
    private static final String CONFIRM = "去开启";
    private PopCallback clickCallBack;

    public PermissionTipDialog(Context context) {
        super(context);
        setTitle("开启定位权限");
        setContent("开启定位后，可以看到附近的人，也能让附近的人看到你");
        setConfirmText(CONFIRM);
        setCancelText("暂不开启");
        setOnBtnClickListener(new OnBtnClickListener() {
            @Override
            public void confirm() {
                if (clickCallBack != null) {
                    clickCallBack.define(CONFIRM);
                }
            }

            @Override
            public void cancel() {
                if (clickCallBack != null) {
                    clickCallBack.cancel();
                }
            }
        });
    }

    public void setClickCallBack(PopCallback clickCallBack) {
        this.clickCallBack = clickCallBack;
    }
}
