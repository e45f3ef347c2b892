package com.zy.gamapp.network;

import com.tencent.qcloud.tim.uikit.utils.ToastUtil;

/**
 * Answer of an HttpClient request, always called on the main thread.
 * A server error code goes onError -> onFail -> onFailure (which toasts the message); a transport
 * failure goes onNetworkError -> onFailure; a cached copy goes onCacheSuccess -> onCache.
 */
public abstract class HttpCallback<T> {
    public abstract void onSuccess(T data);

    public void onError(int code, String msg) {
        onFail(code, msg);
    }

    public void onFail(int code, String msg) {
        onFailure(code, msg);
    }

    public void onFailure(int code, String msg) {
        ToastUtil.toastShortMessage(msg);
    }

    public void onNetworkError(int code, String msg) {
        onFailure(code, msg);
    }

    public void onCacheSuccess(T data) {
        onCache(data);
    }

    public void onCache(T data) {
    }
}
