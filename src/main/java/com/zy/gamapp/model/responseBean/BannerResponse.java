/*
 * Holds the list of BannerBean entries for a page; the list is null until set.
 */
package com.zy.gamapp.model.responseBean;

import com.zy.gamapp.network.model.responseBean.BaseResponse;
import com.zy.gamlib.bean.BannerBean;

import java.util.List;

/** The banners of a page. */
public class BannerResponse extends BaseResponse<BannerResponse> {
    private List<BannerBean> appBannerList;

    public List<BannerBean> getAppBannerList() {
        return appBannerList;
    }
}
