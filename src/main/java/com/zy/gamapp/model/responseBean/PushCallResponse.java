package com.zy.gamapp.model.responseBean;

import com.zy.gamapp.network.model.responseBean.BaseResponse;

import java.util.List;

/** Users the server pushes as a video call suggestion (HTTP 135). */
public class PushCallResponse extends BaseResponse<PushCallResponse> {
    private List<UserBasesBean> userBaseList;

    public List<UserBasesBean> getUserBaseList() {
        return userBaseList;
    }
}
