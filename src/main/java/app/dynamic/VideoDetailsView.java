/*
 * View contract for a video details page, covering its data, loading and error states, missing
 * permission, low balance, like status and the error code of a failed like or unlike.
 */
package app.dynamic;

import com.zy.gamapp.model.responseBean.VideoDetailsResponse;
import com.zy.gamlib.base.BaseView;

/**
 * 视频详情页视图
 */
public interface VideoDetailsView extends BaseView {

    void showVideoDetails(VideoDetailsResponse data);

    void showNoPermission();

    void showLoading();

    void hideLoading();

    void showRefreshError();

    void moneyNotEnough();

    void showLikeStatus(String resultInfo);

    void showPage(int errorCode);

    void onMessageSent();

    void onLikeDynamicSuccess();

    void onUnlikeDynamicSuccess();
}
