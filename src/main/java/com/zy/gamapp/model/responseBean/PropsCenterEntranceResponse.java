package com.zy.gamapp.model.responseBean;

import com.zy.gamapp.network.model.responseBean.BaseResponse;

import java.util.List;

/** The props center entrance: how many props the user holds and the icons of the first ones. */
public class PropsCenterEntranceResponse extends BaseResponse<PropsCenterEntranceResponse> {
    private int count;
    private List<String> iconUrl;

    public int getCount() { return count; }
    public List<String> getIconUrl() { return iconUrl; }
}
