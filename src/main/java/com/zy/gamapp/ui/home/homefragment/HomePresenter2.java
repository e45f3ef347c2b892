/*
 * Loads three independent data sets for the home screen (topics near a location, header entries
 * and a fate-match result) and passes each to HomeView. Each method sends one HttpClient request
 * tied to the given owner. The methods share no state and need no particular call order. Only
 * topic loading reports failure to the view, by passing null; failures of the other two are
 * dropped silently.
 */
package com.zy.gamapp.ui.home.homefragment;

import android.util.ArrayMap;

import androidx.lifecycle.LifecycleOwner;

import com.tencent.liteav.login.UserInfo;
import com.zy.gamapp.model.HomeTopBean;
import com.zy.gamapp.model.responseBean.FateMatchResponse;
import com.zy.gamapp.model.responseBean.TopicResponse;
import com.zy.gamapp.network.HttpClient;
import com.zy.gamapp.network.HttpCallback;
import com.zy.gamlib.base.BasePresenter;

public class HomePresenter2 extends BasePresenter<HomeView> {
    public int page = 0;

    public void loadTopics(LifecycleOwner owner, double latitude, double longitude) {
        ArrayMap<String, Object> rootMap = new ArrayMap<>();
        // The coordinates go into the request exactly as passed, with no range check.
        rootMap.put("userId", UserInfo.getInstance().getUserId());
        rootMap.put("latitude", latitude);
        rootMap.put("longitude", longitude);
        HttpClient.postWrapped(owner, 89, "userInfo", rootMap, TopicResponse.class, new HttpCallback<TopicResponse>() {
            @Override
            public void onSuccess(TopicResponse baseResponse) {
                HomePresenter2.this.view.showTopics(baseResponse.getResponseBean());
            }

            @Override
            public void onFailure(int code, String message) {
                // A server failure and a network error both call showTopics with null, so the view
                // must accept null.
                HomePresenter2.this.view.showTopics(null);
            }

            @Override
            public void onNetworkError(int code, String message) {
                HomePresenter2.this.view.showTopics(null);
            }
        });
    }

    /**
     * 首页头部
     */
    public void loadHomeTops(LifecycleOwner owner) {
        ArrayMap<String, Object> requestParam = new ArrayMap<>();
        // The type is always 1.
        requestParam.put("type", 1);
        HttpClient.requestWrapped(owner, 195, "requestParam",
                requestParam, HomeTopBean.class,
                new HttpCallback<HomeTopBean>() {
                    @Override
                    public void onSuccess(HomeTopBean homeTopResponse) {
                        // Only the inner list is passed on; when the request fails, the header
                        // views are left unchanged.
                        HomePresenter2.this.view.showHomeTops(homeTopResponse.getResponseBean().getList());
                    }

                    @Override
                    public void onFailure(int code, String message) {

                    }
                });
    }

    public void loadFateMatch(LifecycleOwner lifecycleOwner) {
        // postEmpty sends the request with no parameters. This is the same request
        // FateMatchPresenter.loadFateMatch makes, and failures are ignored here too.
        HttpClient.postEmpty(lifecycleOwner, 57, FateMatchResponse.class, new HttpCallback<FateMatchResponse>() {
            @Override
            public void onSuccess(FateMatchResponse baseResponse) {
                HomePresenter2.this.view.showFateMatch(baseResponse.getResponseBean());
            }

            @Override
            public void onFailure(int code, String message) {

            }
        });
    }

}
