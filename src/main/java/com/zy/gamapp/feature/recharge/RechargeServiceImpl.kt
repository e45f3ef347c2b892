/*
 * Implements the recharge module's service, registered under an ARouter path so other modules
 * reach it through IRechargeService. Each call builds a fresh dialog, copies its arguments into it
 * through setters and shows it with an XPopup builder on the given context. Nothing is kept
 * between calls, so two calls give two independent dialogs.
 */
package com.zy.gamapp.feature.recharge

import android.content.Context
import android.graphics.Color
import com.alibaba.android.arouter.facade.annotation.Route
import com.lxj.xpopup.XPopup
import com.zy.gamapp.dialogs.CashierDialog
import com.zy.gamapp.dialogs.ChargeExitDialog
import com.zy.gamapp.feature.api.IRechargeService

/**
 * 充值模块服务实现
 */
@Route(path = "/recharge/service/main")
class RechargeServiceImpl : IRechargeService {

    /**
     * Empty, so nothing else in the class depends on init having run first.
     */
    override fun init(context: Context?) {}

    override fun showCashier(
        context: Context, money: String, rechargeConfigId: Int, diamond: String?,
        name: String?, vipExpire: String?, buyVip: Boolean, giveVip: Boolean,
        targetUserId: String?
    ) {
        val dialog = CashierDialog(context)
        dialog.setMoney(money)
        dialog.setBuyVip(buyVip)
        dialog.setGiveVip(giveVip)
        // A null targetUserId skips the setter and leaves the dialog's own default in place. The
        // other nullable values go to their setters as they are, null included.
        targetUserId?.let { dialog.setTargetUserId(it) }
        dialog.setRechargeConfigId(rechargeConfigId)
        dialog.setDiamond(diamond)
        dialog.setName(name)
        dialog.setVipExpire(vipExpire)
        XPopup.Builder(context)
            .navigationBarColor(Color.BLACK)
            .asCustom(dialog)
            .show()
    }

    override fun showChargeExit(
        context: Context, title: String, content: String, subTitle: String?,
        autoDismiss: Boolean, showShadow: Boolean, showBlur: Boolean,
        onClose: () -> Unit, onGoTask: () -> Unit, onGoCharge: () -> Unit
    ) {
        val dialog = ChargeExitDialog(context)
        dialog.setTitle(title)
        dialog.setContent(content)
        subTitle?.let { dialog.subTitle = it }
        dialog.setOnCloseListener(object : ChargeExitDialog.Listener {
            override fun close() {
                onClose()
            }

            // Only this path dismisses the dialog before running its callback. The close and
            // charge callbacks do not dismiss it in this code.
            override fun onTaskClick() {
                dialog.dismiss()
                onGoTask()
            }

            override fun onChargeClick() {
                onGoCharge()
            }
        })
        // Color.BLACK is the navigation bar colour; showBlur, autoDismiss and showShadow set the
        // blurred background, dismissal on a touch outside and the shadow background, in that order.
        XPopup.Builder(context)
            .navigationBarColor(Color.BLACK)
            .hasBlurBg(showBlur)
            .dismissOnTouchOutside(autoDismiss)
            .hasShadowBg(showShadow)
            .asCustom(dialog)
            .show()
    }
}
