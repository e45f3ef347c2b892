/*
 * Fetches one page of nearby users and routes the result to the attached NearbyView. loadNearby
 * nests the paging parameters under "userInfo" and posts them through HttpClient with the fixed
 * argument 137, tied to the given owner. Success, server failure and network error each go to a
 * different view method.
 */
package com.zy.gamapp.ui.home.homefragment;

import android.util.ArrayMap;

import androidx.lifecycle.LifecycleOwner;

import com.tencent.liteav.login.UserInfo;
import com.zy.gamapp.model.responseBean.NearByResponse;
import com.zy.gamapp.network.HttpClient;
import com.zy.gamapp.network.HttpCallback;
import com.zy.gamlib.base.BasePresenter;

public class NearbyPresenter extends BasePresenter<NearbyView> {

    public void loadNearby(LifecycleOwner owner, int page, String homeTabCode) {
        ArrayMap<String, Object> rootMap = new ArrayMap<>();
        ArrayMap<String, Object> userParam = new ArrayMap<>();
        userParam.put("userId", UserInfo.getInstance().getUserId());
        userParam.put("page", page);
        // The page size is fixed at 20, and the page index comes from the caller; no paging state
        // is kept here.
        userParam.put("pageSize", 20);
        userParam.put("homeTabCode", homeTabCode);
        // Guide entries in the response are what the adapter renders as family, live or banner
        // rows.
        userParam.put("isShowGuide", true);
        rootMap.put("userInfo", userParam);

        HttpClient.post(owner, 137, rootMap, NearByResponse.class, new HttpCallback<NearByResponse>() {
            @Override
            public void onSuccess(NearByResponse baseResponse) {
                NearbyPresenter.this.view.showNearbyList(baseResponse.getResponseBean());
            }

            @Override
            public void onFailure(int code, String message) {
                NearbyPresenter.this.view.showErrorMessage(message);
            }

            @Override
            public void onNetworkError(int code, String message) {
                // The base callback's handling runs first, then the view's networkError, which
                // comes from BaseView.
                super.onNetworkError(code, message);
                NearbyPresenter.this.view.networkError(code, message);
            }
        });
    }
}
