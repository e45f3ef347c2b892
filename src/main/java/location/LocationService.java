package location;

import com.tencent.map.geolocation.TencentLocation;
import com.zy.gamapp.network.HttpCallback;
import com.zy.gamapp.network.HttpClient;
import com.zy.gamapp.network.model.responseBean.BaseResponse;

import java.util.HashMap;
import java.util.Map;

/**
 * Tells the backend where the signed-in user is (action 200 "userLocation"), so that others'
 * nearby lists measure their distance from there. A failed fix (error other than 0) is not sent.
 */
public class LocationService {
    static final String TAG = "reportLocation";

    public void reportLocation(double latitude, double longitude, int error, String reason) {
        if (error != TencentLocation.ERROR_OK) {
            return;
        }
        Map<String, Object> params = new HashMap<>();
        params.put("latitude", latitude);
        params.put("longitude", longitude);
        HttpClient.requestByTag(TAG, 200, "userLocation", params, new HttpCallback<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse data) {
            }

            @Override
            public void onFailure(int code, String msg) {
            }
        });
    }
}
