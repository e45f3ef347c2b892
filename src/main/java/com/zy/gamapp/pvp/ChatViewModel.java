package com.zy.gamapp.pvp;

import androidx.lifecycle.ViewModel;

import com.zy.gamapp.base.ResponseCallback;
import com.zy.gamapp.model.responseBean.FateMatchData;
import com.zy.gamapp.network.HttpClient;

import java.util.HashMap;

/** The match page's view model (MVVM path): the sample profiles of its banner (58 fateMatchUsers). */
public class ChatViewModel extends ViewModel {
    public void loadFateMatchData(ResponseCallback<FateMatchData> callback) {
        HttpClient.requestGam(58, "fateMatchUsers", new HashMap<String, Object>(), FateMatchData.class, callback);
    }
}
