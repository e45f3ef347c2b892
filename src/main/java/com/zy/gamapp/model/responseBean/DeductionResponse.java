package com.zy.gamapp.model.responseBean;

import com.zy.gamapp.network.model.responseBean.BaseResponse;

/** Answer to a paid greeting/message (HTTP 3 sendIM); freeMsgTips is set when the free ones just ran out. */
public class DeductionResponse extends BaseResponse<DeductionResponse> {
    private String freeMsgTips;

    public String getFreeMsgTips() {
        return freeMsgTips;
    }
}
