/*
 * View contract for the moment list screen. The presenter pushes topics, moment pages with a
 * first-page flag, like and unlike outcomes, a LoveStoryResponse, rows to mark as greeted, the text
 * for showNoFreeDialog, the low-balance prompt, and the unread-interaction count.
 */
package app.dynamic;

import com.tencent.qcloud.tim.uikit.modules.bean.MomentData;
import com.tencent.qcloud.tim.uikit.modules.bean.TopicBean;
import com.zy.gamapp.model.responseBean.LoveStoryResponse;
import com.zy.gamlib.base.BaseView;

import java.util.List;

/**
 * 动态列表界面
 */
public interface MomentListView extends BaseView {
    void showTopics(List<TopicBean> topicBeans);

    void showMomentPage(boolean isFirstPage, List<MomentData> moments);

    void showMomentList(List<MomentData> moments);

    /**
     * 喜欢动态成功回调
     */
    void onLikeDynamicSuccess();

    /**
     * 取消喜欢动态成功回调
     */
    void onUnlikeDynamicSuccess();

    void showLoveStory(LoveStoryResponse data);

    void markGreeted(int position);

    void showNoFreeDialog(String format);

    /**
     * 提示余额不足
     */
    void moneyNotEnough();

    /**
     * 关系信息更新回调
     */
    void showRelation(String unreadCount, String headImg, boolean unread);

}
