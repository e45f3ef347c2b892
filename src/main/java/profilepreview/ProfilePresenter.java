/*
 * Sends two independent requests through HttpClient, each bound to the caller's LifecycleOwner,
 * and reports results to the ProfileView only while one is attached. The profile reply goes to the
 * view unchanged. The verification reply is first stored in process-wide state, so
 * updateVerifyStatus can read it back later.
 */
package profilepreview;

import android.util.ArrayMap;

import androidx.lifecycle.LifecycleOwner;

import com.tencent.liteav.login.UserInfo;
import com.zy.gamapp.model.responseBean.UserProfileInfoResponse;
import com.zy.gamapp.network.HttpCallback;
import com.zy.gamapp.network.HttpClient;
import com.zy.gamapp.network.model.responseBean.BaseResponse;
import com.zy.gamlib.base.BasePresenter;
import com.zy.gamlib.base.utils.AnnouncementUtils;

/**
 * Loads the profile preview's data: a user's profile (action 220, module "userInfo") and the
 * signed-in user's verification state (221), which it keeps in UserInfo and AnnouncementUtils
 * before telling the view.
 */
public class ProfilePresenter extends BasePresenter<ProfileView> {

    /**
     * userId and type are sent exactly as given; neither value is checked here.
     */
    public void loadProfile(LifecycleOwner owner, String userId, int type) {
        ArrayMap<String, Object> params = new ArrayMap<>();
        params.put("userId", userId);
        params.put("type", type);
        HttpClient.request(owner, 220, "userInfo", params, UserProfileInfoResponse.class, new HttpCallback<UserProfileInfoResponse>() {
            @Override
            public void onSuccess(UserProfileInfoResponse data) {
                // A detached view and a reply without a bean are both dropped silently, so
                // showProfile is never called with null.
                if (view != null && data.getResponseBean() != null) {
                    view.showProfile(data.getResponseBean());
                }
            }
        });
    }

    public void loadVerifyStatus(LifecycleOwner owner) {
        HttpClient.request(owner, 221, "userInfo", null, VerifyStatus.class, new HttpCallback<VerifyStatus>() {
            @Override
            public void onSuccess(VerifyStatus data) {
                VerifyStatus status = data.getResponseBean();
                // The phone and flags are stored before the view check, so they are saved even
                // when the view has already gone.
                UserInfo.getInstance().setPhone(status.phone);
                AnnouncementUtils.setVerifyStatus(status.realNameVerified, status.realPersonVerified);
                if (view != null) {
                    view.updateVerifyStatus();
                }
            }
        });
    }

    /** The reply of 221. */
    private static class VerifyStatus extends BaseResponse<VerifyStatus> {
        /**
         * Filled from the 221 reply's fields of the same names; the two flags are passed to
         * AnnouncementUtils in the order real name, then real person.
         */
        String phone;
        boolean realNameVerified;
        boolean realPersonVerified;
    }
}
