package router;

import android.content.Context;
import android.text.TextUtils;

import com.tencent.liteav.login.UserInfo;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;

/** Guards actions that need a signed-in user. */
public class LoginChecker {
    /** True when a user is signed in; otherwise tells the user to sign in first. */
    public static boolean checkLogin(Context context) {
        if (!TextUtils.isEmpty(UserInfo.getInstance().getUserId())) {
            return true;
        }
        ToastUtil.toastShortMessage("请先登录");
        return false;
    }
}
