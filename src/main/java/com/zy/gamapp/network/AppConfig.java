package com.zy.gamapp.network;

/**
 * Switches of the app build. "app.newUi" (system property) turns on the newer square layout, in
 * which the 推荐 tab rather than 发现 carries the unread interactions.
 */
public class AppConfig {
    public static final AppConfig INSTANCE = new AppConfig();

    /** The unit written after a price in diamonds. */
    public String getDiamondUnit() {
        return "钻石";
    }

    /** The app configuration the host hands to feature modules (IAppDependencyService.getConfigBean). */
    public static class ConfigBean {
    }

    public boolean isUseZenteTecNewUI() {
        return Boolean.parseBoolean(System.getProperty("app.newUi", "false"));
    }
}
