/*
 * Three shared prompts. The permission and certification prompts are built on a BaseXpopup and
 * shown with XPopup.Builder. The recharge call shows no popup: it opens a page through
 * PlainScreenActivity. The single instance keeps no state, so callers can use it from any page.
 */
package com.zy.gamapp.helper;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import com.lxj.xpopup.XPopup;
import com.zy.gamapp.ui.mine.certification.CertificationActivity;
import com.zy.gamapp.ui.screen.PlainScreenActivity;
import com.zy.gamapp.ui.screen.RechargeActivity;
import com.zy.gamlib.base.view.BaseXpopup;

/** Prompts the pages share: a permission refused for good, certification, and recharging. */
public class DialogHelper {
    private static final DialogHelper INSTANCE = new DialogHelper();

    public static DialogHelper getInstance() {
        return INSTANCE;
    }

    /** Says which permissions are missing and offers the app's system settings page. */
    public void showPermissionDialog(Activity activity, String permissionNames) {
        // The call returns without doing anything when there is no activity or it is closing, so
        // nothing is built on a window that is going away.
        if (activity == null || activity.isFinishing()) {
            return;
        }
        BaseXpopup popup = new BaseXpopup(activity);
        popup.setTitle("权限申请");
        // permissionNames is inserted exactly as given: "相机" yields "请在系统设置中开启相机权限".
        popup.setContent("请在系统设置中开启" + permissionNames + "权限");
        popup.setCancelText("取消");
        popup.setConfirmText("去设置");
        popup.setOnBtnClickListener(new BaseXpopup.OnBtnClickListener() {
            @Override
            public void confirm() {
                // A "package:" URI built from this app's own package name opens the system details
                // page of this app, where the user grants the permission by hand.
                activity.startActivity(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                        Uri.fromParts("package", activity.getPackageName(), null)));
            }

            // Cancel adds nothing beyond what BaseXpopup itself does.
            @Override
            public void cancel() {
            }
        });
        new XPopup.Builder(activity).asCustom(popup).show();
    }

    /** Asks the user to get certified (real person); confirming opens the certification center. */
    public void showGeneralCertificationDialog(Context context) {
        // No cancel text is set here, so the cancel button keeps whatever BaseXpopup shows by
        // default.
        BaseXpopup popup = new BaseXpopup(context);
        popup.setTitle("认证提示");
        popup.setContent("完成真人认证，让更多人认识你");
        popup.setConfirmText("去认证");
        popup.setOnBtnClickListener(new BaseXpopup.OnBtnClickListener() {
            @Override
            public void confirm() {
                context.startActivity(CertificationActivity.createIntent(context));
            }

            @Override
            public void cancel() {
            }
        });
        new XPopup.Builder(context).asCustom(popup).show();
    }

    /** Opens the recharge page for this install channel. */
    public void showRechargeDialog(Activity activity, String channelId, String channelName) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        // The channel travels as two extras, passed as key and value pairs in order: "channelId"
        // and "channelName".
        PlainScreenActivity.open(activity, RechargeActivity.class, "channelId", channelId, "channelName", channelName);
    }
}
