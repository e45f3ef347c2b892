/* Stand-in for Tencent's live-show module constants: whether this user is broadcasting now. */
package com.tencent.liteav.showlive.ui.common;

public class LiveConstants {
    public static boolean isLiving;
}
