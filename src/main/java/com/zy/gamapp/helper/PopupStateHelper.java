package com.zy.gamapp.helper;

/** Whether an app popup is showing now, so that another one does not open over it. */
public class PopupStateHelper {
    private static boolean showing;

    public static boolean isShowing() {
        return showing;
    }

    public static void setShowing(boolean isShowing) {
        showing = isShowing;
    }
}
