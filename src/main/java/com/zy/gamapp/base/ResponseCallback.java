package com.zy.gamapp.base;

import androidx.lifecycle.LifecycleOwner;

import com.tencent.qcloud.tim.uikit.utils.ToastUtil;
import com.zy.gamapp.network.model.GamResponse;

/**
 * Answer of an MVVM request (HttpClient.requestGam), on the main thread and only while the owner
 * lives. Every reply reaches onSuccessful; by default an unsuccessful one goes on to onFailure,
 * as does a transport failure. onFailure toasts the message.
 */
public class ResponseCallback<T> {
    private final LifecycleOwner owner;

    public ResponseCallback(LifecycleOwner owner) {
        this.owner = owner;
    }

    public LifecycleOwner getOwner() {
        return owner;
    }

    public void onSuccessful(GamResponse<T> response) {
        if (!response.isSuccessful()) {
            onFailure(response.getCode(), response.getMsg());
        }
    }

    public void onFailure(int code, String msg) {
        ToastUtil.toastShortMessage(msg);
    }
}
