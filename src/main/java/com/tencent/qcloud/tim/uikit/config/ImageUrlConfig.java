package com.tencent.qcloud.tim.uikit.config;

/** Image address settings of moments. */
public class ImageUrlConfig {
    /** Suffix added to a moment's image address for its thumbnail; the image host serves the images as they are. */
    public static String endDynamicUrl = "";
}
