/*
 * Holds one decoded reply envelope: a result code, a message and a typed payload; only code 0
 * counts as success, and any other value fails.
 */
package com.zy.gamapp.network.model;

/** The MVVM envelope: {"code":0,"msg":"...","data":{...}} (see HttpClient). */
public class GamResponse<T> {
    private int code;
    private String msg;
    private T data;

    public boolean isSuccessful() {
        return code == 0;
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }
}
