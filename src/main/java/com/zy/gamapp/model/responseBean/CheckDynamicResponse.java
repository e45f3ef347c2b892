package com.zy.gamapp.model.responseBean;

import com.tencent.qcloud.tim.uikit.modules.bean.MomentData;
import com.zy.gamapp.network.model.responseBean.BaseResponse;

import java.util.List;

/** A page of moments (actions 13, 61, 128): the list and the intimacy degree the server reports. */
public class CheckDynamicResponse extends BaseResponse<CheckDynamicResponse> {
    private List<MomentData> momentList;
    private double dataDegree;

    public List<MomentData> getMomentList() { return momentList; }
    public double getDataDegree() { return dataDegree; }
}
