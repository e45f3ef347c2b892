// Stand-in for XPopup (com.github.li-xiaojun:XPopup, not served by any registry here): the options
// an XPopup.Builder collects and hands to the popup it shows.
package com.lxj.xpopup.core;

import android.view.View;

import com.lxj.xpopup.enums.PopupAnimation;

public class PopupInfo {
    public Boolean hasShadowBg = true;
    public boolean hasBlurBg = false;
    public Boolean dismissOnTouchOutside = true;
    public boolean isDestroyOnDismiss = false;
    /** 0 leaves the window's navigation bar colour as it is. */
    public int navigationBarColor = 0;
    public int shadowBgColor = 0x7F000000;
    public View atView;
    public int offsetX;
    public int offsetY;
    public PopupAnimation popupAnimation;
}
