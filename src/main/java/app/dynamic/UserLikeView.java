/*
 * View contract for a user's moment list: pages of moments with a first-page flag, and the text
 * result of a like.
 */
package app.dynamic;

import com.zy.gamapp.model.responseBean.CheckDynamicResponse;
import com.zy.gamlib.base.BaseView;

/**
 * 用户喜欢界面模型
 */
public interface UserLikeView extends BaseView {
    void showDynamicList(boolean isFirstPage,CheckDynamicResponse response);

    void showLikeResult(String resultInfo);
}
