package com.zy.gamlib.base;

/** What every page offers its presenter: messages, network errors and a loading state. */
public interface BaseView {
    void showMessage(String msg);

    void networkError(int code, String msg);

    void showLoading(String msg);

    void hideLoading();
}
