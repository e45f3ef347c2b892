/*
 * The constructor fixes the base popup's texts, and setOnCallback installs a button listener that
 * forwards confirm to the callback and ignores cancel.
 */
package com.zy.gamapp.dialogs;

import android.content.Context;

import com.zy.gamlib.base.view.BaseXpopup;

/** Shown before the first moment is published: the square's rules, then on to publishing. */
public class DynamicGuideDialog extends BaseXpopup {
    public interface OnCallback {
        void onConfirm();
    }

    public DynamicGuideDialog(Context context) {
        super(context);
        setTitle("发布须知");
        setContent("请发布真实、健康的内容，禁止发布广告、色情、暴力等违规信息，违规内容将被删除并处罚。");
        setCancelText("再想想");
        setConfirmText("去发布");
    }

    public void setOnCallback(OnCallback callback) {
        // Replaces any button listener set earlier. The callback must be non-null, since confirm
        // calls it without a check.
        setOnBtnClickListener(new OnBtnClickListener() {
            @Override
            public void confirm() {
                callback.onConfirm();
            }

            @Override
            public void cancel() {
            }
        });
    }
}
