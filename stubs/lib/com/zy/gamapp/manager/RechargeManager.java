/*
 * Stand-in for the billing service behind the app's recharge (payment is not rebuilt here): every
 * recharge answers unpaid. The app learns of a paid order only from the pay-success event (type 1),
 * which this stand-in never posts.
 */
package com.zy.gamapp.manager;

import com.tencent.qcloud.tim.uikit.utils.ToastUtil;

public class RechargeManager {
    private static final RechargeManager INSTANCE = new RechargeManager();

    public static RechargeManager getInstance() {
        return INSTANCE;
    }

    /** Starts paying the order: answers unpaid. */
    public void recharge(String orderId, int payType, String currency, String amount) {
        ToastUtil.toastShortMessage("支付未完成");
    }
}
