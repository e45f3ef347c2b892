// Stand-in for XPopup (com.github.li-xiaojun:XPopup, not served by any registry here): the popup
// animations the app names. Only the one the app uses is listed.
package com.lxj.xpopup.enums;

public enum PopupAnimation {
    /** Scales and fades in from the anchor's top right corner. */
    ScaleAlphaFromRightTop
}
