package com.zy.gamlib.base.popmanager;

/**
 * What a popup reports back: define(result) when the user confirms, cancel() when the user
 * declines, dialogDismiss() when it is gone. Only define is required.
 */
public interface PopCallback<T> {
    void define(T result);

    default void cancel() {
        PopCallbacks.cancel(this);
    }

    default void dialogDismiss() {
        PopCallbacks.dialogDismiss(this);
    }
}
