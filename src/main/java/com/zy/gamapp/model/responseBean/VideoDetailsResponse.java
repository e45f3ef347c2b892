package com.zy.gamapp.model.responseBean;

import com.tencent.qcloud.tim.uikit.modules.bean.MomentData;
import com.zy.gamapp.network.model.responseBean.BaseResponse;

/** The details of one moment (action 42): the moment as the viewer sees it now. */
public class VideoDetailsResponse extends BaseResponse<VideoDetailsResponse> {
    private MomentData moment;

    public MomentData getMoment() { return moment; }
}
