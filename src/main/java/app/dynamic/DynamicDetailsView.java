/*
 * View contract that DynamicPresenter drives for moment lists and moment details.
 */
package app.dynamic;

import com.tencent.qcloud.tim.uikit.modules.bean.MomentData;
import com.zy.gamapp.model.responseBean.CheckDynamicResponse;
import com.zy.gamapp.model.responseBean.VideoDetailsResponse;
import com.zy.gamlib.base.BaseView;

import java.util.List;

/**
 * 动态详情
 */
public interface DynamicDetailsView extends BaseView {
    void showEmpty();

    void showLoading();

    void hideLoading();

    void showRefreshError();

    /**
     * A null list means the request reached onError or onFailure.
     */
    void appendMoments(List<MomentData> data);

    void showVideoDetails(VideoDetailsResponse data);

    /**
     * isFirst is true when the page just loaded is the first page.
     */
    void showDynamicPage(CheckDynamicResponse data,boolean isFirst);

    void showLikeResult(int type);

}
