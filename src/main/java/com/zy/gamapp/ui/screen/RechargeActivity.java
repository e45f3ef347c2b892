/*
 * Shows the title 充值, then each intent extra as key: value, sorted by key.
 */
package com.zy.gamapp.ui.screen;

/** Plain screen: 充值. */
public class RechargeActivity extends PlainScreenActivity {
    @Override
    protected String screenTitle() {
        return "充值";
    }
}
