/*
 * Setters fill the fields before the popup is shown, and onCreate reads them once to build the
 * price and goods text, so values set after the view is built are not shown. The pay button writes
 * the config id and amount into ConfigProvider's static fields and passes them to RechargeManager
 * with the configured pay type and CNY.
 */
package com.zy.gamapp.dialogs;

import android.content.Context;
import android.text.TextUtils;
import android.widget.TextView;

import com.bcm.panliao.R;
import com.lxj.xpopup.core.CenterPopupView;
import com.zy.gamapp.manager.RechargeManager;
import com.zy.gamlib.base.constant.ConfigProvider;

import config.AppConfig2;

/**
 * The cashier for one recharge item: the price, and what it buys (a diamond pack, or a VIP with its
 * expiry, given to targetUserId when giveVip). Paying records the order in progress in
 * ConfigProvider and hands it to the billing service (RechargeManager); the close mark dismisses.
 */
public class CashierDialog extends CenterPopupView {
    private String money;
    private boolean buyVip;
    private boolean giveVip;
    private String targetUserId;
    private int rechargeConfigId;
    private String diamond;
    private String name;
    private String vipExpire;

    public CashierDialog(Context context) {
        super(context);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_cashier;
    }

    @Override
    protected void onCreate() {
        ((TextView) findViewById(R.id.cashier_money)).setText("¥" + money);
        // With buyVip the goods line is the VIP name; otherwise it is the diamond count followed
        // by the coin name, so a diamond of "60" gives "60" plus that name.
        String goods = buyVip ? name : diamond + AppConfig2.getCoinName();
        // The expiry line is added only for a VIP purchase whose expiry is non-empty.
        if (buyVip && !TextUtils.isEmpty(vipExpire)) {
            goods += "\n有效期至" + vipExpire;
        }
        // The recipient line needs both giveVip and a non-empty target id; giveVip on its own adds
        // nothing.
        if (giveVip && !TextUtils.isEmpty(targetUserId)) {
            goods += "\n赠送给 " + targetUserId;
        }
        ((TextView) findViewById(R.id.cashier_goods)).setText(goods);
        findViewById(R.id.cashier_close).setOnClickListener(v -> dismiss());
        findViewById(R.id.cashier_pay).setOnClickListener(v -> {
            // The order id sent to billing is the config id as text, so 12 becomes "12". Paying
            // does not dismiss the cashier.
            ConfigProvider.RECHARGE_ORDER_ID = String.valueOf(rechargeConfigId);
            ConfigProvider.RECHARGE_AMOUNT = money;
            RechargeManager.getInstance().recharge(ConfigProvider.RECHARGE_ORDER_ID, ConfigProvider.RECHARGE_ORDER_PAY_TYPE, "CNY", money);
        });
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public void setBuyVip(boolean buyVip) {
        this.buyVip = buyVip;
    }

    public void setGiveVip(boolean giveVip) {
        this.giveVip = giveVip;
    }

    public void setTargetUserId(String targetUserId) {
        this.targetUserId = targetUserId;
    }

    public void setRechargeConfigId(int rechargeConfigId) {
        this.rechargeConfigId = rechargeConfigId;
    }

    public void setDiamond(String diamond) {
        this.diamond = diamond;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setVipExpire(String vipExpire) {
        this.vipExpire = vipExpire;
    }
}
