package com.zy.gamlib.base.utils;

import android.content.res.Resources;

/** Facts about the device that change how some views are laid out. */
public class DeviceInfo {
    public static final DeviceInfo INSTANCE = new DeviceInfo();

    /**
     * With an enlarged system font, wrapped header strips would grow past their design; they get a
     * fixed height instead.
     */
    public boolean useFixedHeaderHeight() {
        return Resources.getSystem().getConfiguration().fontScale > 1.0f;
    }
}
