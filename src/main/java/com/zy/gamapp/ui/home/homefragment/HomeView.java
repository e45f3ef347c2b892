/*
 * Screen callbacks for HomePresenter2. showTopics also receives null whenever topic loading fails
 * in any way.
 */
package com.zy.gamapp.ui.home.homefragment;

import com.zy.gamapp.model.HomeTop;
import com.zy.gamapp.model.responseBean.FateMatchResponse;
import com.zy.gamapp.model.responseBean.TopicResponse;
import com.zy.gamlib.base.BaseView;

import java.util.ArrayList;

public interface HomeView extends BaseView {

    void showTopics(TopicResponse topicBeans);

    void showHomeTops(ArrayList<HomeTop> topList);

    void showFateMatch(FateMatchResponse fateMatchResponse);
}
