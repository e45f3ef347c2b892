package com.zy.gamlib.base;

/** A presenter talks to its page through the attached view. */
public class BasePresenter<V extends BaseView> {
    protected V view;

    public void attachView(V view) {
        this.view = view;
    }
}
