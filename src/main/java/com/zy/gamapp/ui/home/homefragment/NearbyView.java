/*
 * Callbacks through which the nearby presenter hands a loaded page or an error message to the
 * screen.
 */
package com.zy.gamapp.ui.home.homefragment;

import com.zy.gamapp.model.responseBean.NearByResponse;
import com.zy.gamlib.base.BaseView;

public interface NearbyView extends BaseView {

    void showErrorMessage(String message);

    void showNearbyList(NearByResponse responses);

}
