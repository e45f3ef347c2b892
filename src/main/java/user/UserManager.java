package user;

import android.text.TextUtils;

import com.blankj.utilcode.util.SPUtils;
import com.tencent.liteav.login.UserInfo;

/** The signed-in user and the switches of its account (kept per user, as the mine info last told them). */
public class UserManager {
    private static final UserManager INSTANCE = new UserManager();

    public static UserManager getInstance() {
        return INSTANCE;
    }

    /** The signed-in user, or null when nobody is signed in. */
    public static UserInfo getCurrentUser() {
        return TextUtils.isEmpty(UserInfo.getInstance().getUserId()) ? null : UserInfo.getInstance();
    }

    /** 1 when the family feature is open to the user. */
    public int getFamilyOpenFlag() {
        return SPUtils.getInstance(UserInfo.getInstance().getUserId()).getInt("sp_family_open_flag", 0);
    }

    public void setFamilyOpenFlag(int flag) {
        SPUtils.getInstance(UserInfo.getInstance().getUserId()).put("sp_family_open_flag", flag);
    }
}
