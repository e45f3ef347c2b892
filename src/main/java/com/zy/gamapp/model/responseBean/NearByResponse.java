package com.zy.gamapp.model.responseBean;

import com.zy.gamapp.network.model.responseBean.BaseResponse;

import java.util.List;

/** A page of a home user list (HTTP 137, 133, 134); dataDegree is the signed-in user's trust score. */
public class NearByResponse extends BaseResponse<NearByResponse> {
    private double dataDegree;
    private List<UserBasesBean> userBases;

    public double getDataDegree() {
        return dataDegree;
    }

    public List<UserBasesBean> getUserBases() {
        return userBases;
    }
}
