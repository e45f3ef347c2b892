/* App-wide settings the pages read: the name of the paid currency and the signed-in user's id. */
package config;

import com.tencent.liteav.login.UserInfo;

public class AppConfig2 {
    private static final String COIN_NAME = "钻石";

    public static String getCoinName() {
        return COIN_NAME;
    }

    public static String getCurrencyName() {
        return COIN_NAME;
    }

    public static String getUserId() {
        return UserInfo.getInstance().getUserId();
    }
}
