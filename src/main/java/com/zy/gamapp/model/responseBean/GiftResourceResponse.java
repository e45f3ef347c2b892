package com.zy.gamapp.model.responseBean;

import com.zy.gamapp.network.model.responseBean.BaseResponse;

import java.util.List;

/** The gifts one can send (action 55 "gift"). */
public class GiftResourceResponse extends BaseResponse<GiftResourceResponse> {
    private List<GiftListBean> giftList;

    public List<GiftListBean> getGiftList() { return giftList; }
}
