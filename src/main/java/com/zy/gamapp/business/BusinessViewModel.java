package com.zy.gamapp.business;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.zy.gamapp.base.ResponseCallback;
import com.zy.gamapp.model.responseBean.BannerResponse;
import com.zy.gamapp.model.responseBean.FateMatch;
import com.zy.gamapp.network.HttpClient;
import com.zy.gamapp.network.model.GamResponse;

import java.util.HashMap;
import java.util.Map;

/**
 * The pages' shared view model (MVVM path: HttpClient.requestGam). The home banner: getHomeBanner
 * asks the backend (93 appBanner, type 1: the home grid), keeps the answer as homeBannerFromCache
 * and emits it on bannerLiveData. getFateMatch asks for the user's fate-match offer (57),
 * queryDailyTasks for the user's daily tasks (308).
 */
public class BusinessViewModel extends ViewModel {
    /** The banner place of the home grid. */
    static final int BANNER_TYPE_HOME = 1;

    private final MutableLiveData<BannerResponse> bannerLiveData = new MutableLiveData<>();
    private BannerResponse homeBannerFromCache;

    public LiveData<BannerResponse> getBannerLiveData() {
        return bannerLiveData;
    }

    /** The last home banner the backend answered, or null before the first answer. */
    public BannerResponse getHomeBannerFromCache() {
        return homeBannerFromCache;
    }

    public void getHomeBanner() {
        Map<String, Object> params = new HashMap<>();
        params.put("type", BANNER_TYPE_HOME);
        HttpClient.requestGam(93, "appBanner", params, BannerResponse.class, new ResponseCallback<BannerResponse>(null) {
            @Override
            public void onSuccessful(GamResponse<BannerResponse> response) {
                if (response.isSuccessful() && response.getData() != null) {
                    homeBannerFromCache = response.getData();
                    bannerLiveData.setValue(homeBannerFromCache);
                }
            }
        });
    }

    /** The signed-in user's daily tasks (308 dailyTask, a code chosen by this project). */
    public void queryDailyTasks(ResponseCallback<DailyTaskEntity> callback) {
        HttpClient.requestGam(308, "dailyTask", new HashMap<String, Object>(), DailyTaskEntity.class, callback);
    }

    /** The signed-in user's fate-match offer (57): the free video cards left. */
    public void getFateMatch(ResponseCallback<FateMatch> callback) {
        HttpClient.requestGam(57, null, new HashMap<String, Object>(), FateMatch.class, callback);
    }
}
