package com.zy.gamapp.ui.mine.editInfo;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.zy.gamapp.base.ResponseCallback;
import com.zy.gamapp.network.HttpClient;
import com.zy.gamapp.network.model.GamResponse;

import java.util.Map;

/**
 * Saves edits of the signed-in user's info (201 updateInfo, e.g. the head image) and profile
 * (202 updateProfile: the profile's fields). Each saved edit emits the server's message on
 * infoLiveData, so pages showing the user reload.
 */
public class EditInfoViewModel extends ViewModel {
    private final MutableLiveData<String> infoLiveData = new MutableLiveData<>();

    public LiveData<String> getInfoLiveData() {
        return infoLiveData;
    }

    public void updateInfo(Map<String, ?> info) {
        save(201, "updateInfo", info);
    }

    public void updateProfile(Map<String, ?> profile) {
        save(202, "updateProfile", profile);
    }

    private void save(int code, String module, Map<String, ?> params) {
        HttpClient.requestGam(code, module, params, Object.class, new ResponseCallback<Object>(null) {
            @Override
            public void onSuccessful(GamResponse<Object> response) {
                super.onSuccessful(response);
                if (response.isSuccessful()) {
                    infoLiveData.setValue(response.getMsg());
                }
            }
        });
    }
}
