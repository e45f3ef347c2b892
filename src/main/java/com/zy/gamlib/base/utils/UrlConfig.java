package com.zy.gamlib.base.utils;

import android.net.Uri;

import config.AppConfig2;

/** Addresses of the app's web pages, below the backend address of the settings. */
public class UrlConfig {
    public static final String RANK_PATH = "h5/rank";
    public static final String PROP_CENTER = "h5/propCenter";
    public static final String DRESS_UP = "h5/dressUp";
    public static final String DRESS_UP_MALL = "h5/dressUpMall";
    public static final String PRIDE_LEVEL = "h5/prideLevel";
    public static final String CHARM_LEVEL = "h5/charmLevel";
    public static final String RICH_LEVEL = "h5/richLevel";
    public static final String ACTIVE_PRIVILEGE = "h5/activePrivilege";
    public static final String HELP_FEEDBACK = "h5/helpFeedback";
    public static final String SECURITY_CENTER = "h5/securityCenter";
    public static final String CUSTOMER_SERVICE = "h5/customerService";
    public static final String ANCHOR_CENTER = "h5/anchorCenter";
    public static final String DATA_CENTER = "h5/dataCenter";

    public static String getUrl(String path) {
        return AppConfig2.getBaseUrl() + path;
    }

    /** The page with its tab flag. */
    public static String getUrlWithFlag(String path, int flag) {
        return getUrl(path) + "?flag=" + flag;
    }

    /** The page (a path, or an address already built) with the signed-in user's id as an encoded parameter. */
    public static String getEncodedUrl(String path) {
        String url = path.startsWith("http") ? path : getUrl(path);
        return url + (url.contains("?") ? "&" : "?") + "userId=" + Uri.encode(AppConfig2.getUserId());
    }

    /** A page that needs the signed-in user: see {@link #getEncodedUrl}. */
    public static String buildUrl(String path) {
        return getEncodedUrl(path);
    }

    public static String getCustomerServiceUrl() {
        return getUrl(CUSTOMER_SERVICE);
    }
}
