package com.tencent.liteav.login;

import android.text.TextUtils;
import android.util.ArrayMap;

import com.zy.gamapp.model.responseBean.MineResponse;
import com.zy.gamapp.network.HttpCallback;
import com.zy.gamapp.network.HttpClient;
import com.zy.gamapp.network.model.responseBean.BaseResponse;
import com.zy.gamapp.utils.ActivityUtils2;

import config.AppConfig2;
import user.UserManager;

/**
 * The signed-in user. Sign-in is not rebuilt: the user is the one the setting names
 * (AppConfig2.getUserId()), and signIn() fills the profile from the backend's user info
 * (action 89, module "userInfo") and the user's state from the mine info (301 mineInfo), as the
 * mine tab keeps it.
 */
public class UserInfo {
    private static final UserInfo INSTANCE = new UserInfo();

    private String name;
    private String avatar;
    private String age;
    private String phone;
    private boolean man;

    public static UserInfo getInstance() {
        return INSTANCE;
    }

    public String getUserId() {
        return AppConfig2.getUserId();
    }

    public String getName() {
        return name;
    }

    public boolean isMan() {
        return man;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setAge(String age) {
        this.age = age;
    }

    /** Fills the profile and state of the configured user from the backend; done (may be null) runs after a success. */
    public void signIn(Runnable done) {
        ArrayMap<String, Object> params = new ArrayMap<>();
        params.put("userId", getUserId());
        HttpClient.requestTypedByTag("signIn", 89, "userInfo", params, Profile.class, new HttpCallback<Profile>() {
            @Override
            public void onSuccess(Profile data) {
                Profile profile = data.getResponseBean();
                setName(profile.nickName);
                setAvatar(profile.headImgUrl);
                setAge(profile.age);
                phone = profile.phone;
                man = profile.gender == 1;
                fillState(done);
            }
        });
    }

    /** The per-user state the pages check, from the mine info (301). */
    private void fillState(Runnable done) {
        HttpClient.requestTypedByTag("signIn", 301, "mineInfo", null, MineResponse.class, new HttpCallback<MineResponse>() {
            @Override
            public void onSuccess(MineResponse data) {
                keepState(data.getResponseBean());
                if (done != null) {
                    done.run();
                }
            }
        });
    }

    /** Keeps the user's state the other checks read (verification, switches) from a mine info (301). */
    public static void keepState(MineResponse mine) {
        MineResponse.UserBaseInfo base = mine.getUserBaseInfo();
        ActivityUtils2.setUserState(base.getRealNameStatus() == 1, base.getRealPersonStatus() == 1,
                !TextUtils.isEmpty(base.getHeadImgUrl()), base.isPrivilegeOpen());
        UserManager.getInstance().setFamilyOpenFlag(mine.getFamilyOpenFlag());
    }

    /** The fields of the user-info reply that make the profile (gender 1 is a man). */
    private static class Profile extends BaseResponse<Profile> {
        String nickName;
        String headImgUrl;
        String age;
        String phone;
        int gender;
    }
}
