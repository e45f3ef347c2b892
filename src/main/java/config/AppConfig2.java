package config;

import android.content.Context;
import android.content.SharedPreferences;

import com.bcm.panliao.R;
import com.blankj.utilcode.util.Utils;

/**
 * The app's settings: the backend's base URL and the id of the signed-in user, kept in the
 * SharedPreferences file "app_settings" (keys "base_url", "user_id"), with their defaults in
 * res/values/network.xml.
 */
public class AppConfig2 {
    private static final String FILE = "app_settings";
    private static final String KEY_BASE_URL = "base_url";
    private static final String KEY_USER_ID = "user_id";
    private static final String COIN_NAME = "钻石";

    public static String getCoinName() {
        return COIN_NAME;
    }

    public static String getCurrencyName() {
        return COIN_NAME;
    }

    public static String getBaseUrl() {
        Context app = Utils.getApp();
        return settings().getString(KEY_BASE_URL, app.getString(R.string.setting_base_url));
    }

    public static void setBaseUrl(String baseUrl) {
        settings().edit().putString(KEY_BASE_URL, baseUrl).apply();
    }

    public static String getUserId() {
        Context app = Utils.getApp();
        return settings().getString(KEY_USER_ID, app.getString(R.string.setting_user_id));
    }

    public static void setUserId(String userId) {
        settings().edit().putString(KEY_USER_ID, userId).apply();
    }

    private static SharedPreferences settings() {
        return Utils.getApp().getSharedPreferences(FILE, Context.MODE_PRIVATE);
    }
}
