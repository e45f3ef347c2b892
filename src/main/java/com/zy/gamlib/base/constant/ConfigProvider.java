package com.zy.gamlib.base.constant;

/** Business limits, the WeChat app id, and the recharge order in progress. */
public class ConfigProvider {
    /** The app's id on the WeChat open platform (WeChatApi); none is registered for this build. */
    public static final String WX_APP_ID = "";
    /** The intimacy degree a woman needs with a user before she can greet them from a moment. */
    public static final double INTIMACY_LIMIT = 10.0;
    /** The recharge order in progress (its id, pay type and amount), resumed by the recharge event 130. */
    public static String RECHARGE_ORDER_ID = "";
    public static int RECHARGE_ORDER_PAY_TYPE;
    public static String RECHARGE_AMOUNT = "";
}
