/*
 * Callbacks through which a presenter pushes nearby and recommend list results, load failures,
 * video-match push data, and outcomes such as insufficient balance or exhausted free attempts into
 * the view.
 */
package com.zy.gamapp.ui.home.homefragment;

import com.zy.gamapp.model.responseBean.NearByResponse;
import com.zy.gamapp.model.responseBean.PushCallResponse;
import com.zy.gamlib.base.BaseView;

public interface NearByView extends BaseView {

    /**
     * 刷新界面
     */
    void refreshUI(NearByResponse response, boolean fromRecommend, boolean firstLoad);

    /**
     * 预处理返回来的首页推荐数据
     */
    void preRecommendData(NearByResponse response);

    /**
     * 请求数据失败后走的回调
     */
    void getDataFail();

    /**
     * 视频匹配推送数据
     */
    void refreshVideoPushData(PushCallResponse data);

    void showNoFreeDialog(String msg);


    void moneyNotEnough();

    void hookUpSuccess(int position);

    void freeTimesOver();

    void locationPermissionSuccess();

}
