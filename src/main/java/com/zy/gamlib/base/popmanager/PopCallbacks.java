package com.zy.gamlib.base.popmanager;

/** The default bodies of PopCallback's optional methods (nothing to do), for overriders to call. */
public final class PopCallbacks {
    private PopCallbacks() {
    }

    public static void cancel(PopCallback<?> callback) {
    }

    public static void dialogDismiss(PopCallback<?> callback) {
    }
}
