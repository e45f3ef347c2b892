/*
 * Receives a fate-match result from FateMatchPresenter for display.
 */
package com.zy.gamapp.ui.home.homefragment;

import com.zy.gamapp.model.responseBean.FateMatchResponse;
import com.zy.gamlib.base.BaseView;

public interface FateMatchView extends BaseView {

    void showFateMatch(FateMatchResponse fateMatchResponse);

}
