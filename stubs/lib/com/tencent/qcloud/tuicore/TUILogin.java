/* Stand-in for TUICore's TUILogin: the IM login is the app's signed-in user, so its nickname and face are UserInfo's. */
package com.tencent.qcloud.tuicore;

import com.tencent.liteav.login.UserInfo;

public class TUILogin {
    public static String getNickName() {
        return UserInfo.getInstance().getName();
    }

    public static String getFaceUrl() {
        return UserInfo.getInstance().getAvatar();
    }
}
