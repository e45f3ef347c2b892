package com.zy.gamlib.base.utils;

import config.AppConfig2;

/** Addresses of the app's web pages, below the backend address of the settings. */
public class UrlConfig {
    public static final String RANK_PATH = "h5/rank";

    public static String getUrl(String path) {
        return AppConfig2.getBaseUrl() + path;
    }
}
