/*
 * Adapts a permission tip dialog to PopCallback. It holds the presenter, dialog and activity,
 * passes define's parameter to HomePresenter.onPermissionTipDefine, and hands cancel and
 * dialogDismiss to PopCallbacks.
 */
package com.zy.gamapp.ui.home.homefragment;

import androidx.appcompat.app.AppCompatActivity;

import com.zy.gamapp.dialogs.PermissionTipDialog;
import com.zy.gamlib.base.popmanager.PopCallbacks;
import com.zy.gamlib.base.popmanager.PopCallback;

/**
 * 权限提示弹窗的回调
 */
public final class PermissionTipCallback implements PopCallback {
  public final HomePresenter presenter;

  public final PermissionTipDialog dialog;

  public final AppCompatActivity activity;

  public PermissionTipCallback(HomePresenter presenter,
      PermissionTipDialog dialog, AppCompatActivity activity) {
    this.presenter = presenter;
    this.dialog = dialog;
    this.activity = activity;
  }

  @Override
  public void cancel() {
    PopCallbacks.cancel(this);
  }

  @Override
  public final void define(Object param) {
    // The parameter is cast to String, so a non-String value throws ClassCastException while null
    // passes through unchanged.
    HomePresenter.onPermissionTipDefine(presenter, dialog, activity, (String) param);
  }

  @Override
  public void dialogDismiss() {
    PopCallbacks.dialogDismiss(this);
  }
}
