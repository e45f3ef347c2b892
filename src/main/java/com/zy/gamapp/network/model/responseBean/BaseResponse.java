package com.zy.gamapp.network.model.responseBean;

import com.google.gson.Gson;

/**
 * The backend's envelope: {"resultCode":0,"resultInfo":"...","responseBean":{...}} (see HttpClient).
 * A response class X extends BaseResponse&lt;X&gt;, so the bean's fields are read from getResponseBean().
 */
public class BaseResponse<T> {
    /** The result code the client treats as success. */
    public static final int SUCCESS = 0;

    private int resultCode;
    private String resultInfo;
    private T responseBean;

    public int getResultCode() {
        return resultCode;
    }

    public String getResultInfo() {
        return resultInfo;
    }

    public T getResponseBean() {
        return responseBean;
    }

    /** The bean as JSON text (callers of the raw form read its fields with JsonUtils). */
    public String getData() {
        return responseBean == null ? null : new Gson().toJson(responseBean);
    }
}
