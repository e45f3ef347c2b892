/* The recharge module's service, reached through the router at "/recharge/service/main". */
package com.zy.gamapp.feature.api

import android.content.Context
import com.alibaba.android.arouter.facade.template.IProvider

interface IRechargeService : IProvider {

    /** The cashier for one recharge item: a diamond pack, or a VIP (bought, or given to targetUserId). */
    fun showCashier(
        context: Context, money: String, rechargeConfigId: Int, diamond: String?,
        name: String?, vipExpire: String?, buyVip: Boolean, giveVip: Boolean,
        targetUserId: String?
    )

    /** The "leave without recharging?" prompt: close, go to the tasks, or go recharge. */
    fun showChargeExit(
        context: Context, title: String, content: String, subTitle: String?,
        autoDismiss: Boolean, showShadow: Boolean, showBlur: Boolean,
        onClose: () -> Unit, onGoTask: () -> Unit, onGoCharge: () -> Unit
    )
}
