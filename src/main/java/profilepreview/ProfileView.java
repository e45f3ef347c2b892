package profilepreview;

import com.zy.gamapp.model.responseBean.UserProfileInfoResponse;
import com.zy.gamlib.base.BaseView;

/** The profile preview as its presenter sees it. */
public interface ProfileView extends BaseView {
    void showProfile(UserProfileInfoResponse info);

    /** The verification state (UserInfo's phone, AnnouncementUtils' real name and real person) is fresh. */
    void updateVerifyStatus();
}
