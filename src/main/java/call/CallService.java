/*
 * The call and chat side of the app as the pages see it: opening chats, calls and the video list,
 * the recharge and no-free-greeting prompts, the home guide, and push calls from the server. It
 * keeps whether the home page is showing and whether a push call was shown: one push per home list
 * (release, refresh and resetState start a new one).
 */
package call;

import android.app.Activity;
import android.content.Context;
import android.view.HapticFeedbackConstants;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.zy.gamapp.dialogs.TaskGuideDialog;
import com.zy.gamapp.model.responseBean.PushCallResponse;
import com.zy.gamapp.model.responseBean.UserBasesBean;
import com.zy.gamapp.ui.screen.ChatActivity;
import com.zy.gamapp.ui.screen.PlainScreenActivity;
import com.zy.gamapp.ui.screen.RechargeActivity;
import com.zy.gamapp.ui.screen.VideoCallActivity;
import com.zy.gamapp.ui.screen.VideoListActivity;
import com.zy.gamlib.web.WebActivity;

import java.util.ArrayList;

public class CallService {
    /**
     * This instance is created eagerly, and get() and getInstance() both return it, so every
     * caller shares the two flags below.
     */
    private static final CallService INSTANCE = new CallService();

    /**
     * onHomeShow sets this flag and onHomeDestroyed clears it. It is only read back through
     * isHomeShowing.
     */
    private boolean homeShowing;
    /**
     * This is the only guard in handlePushCall: while it is true, every later push is ignored,
     * whatever it carries.
     */
    private boolean pushShown;

    public static CallService get() {
        return INSTANCE;
    }

    public static CallService getInstance() {
        return INSTANCE;
    }

    public void onHomeShow() {
        homeShowing = true;
    }

    public void onHomeDestroyed() {
        homeShowing = false;
    }

    /** A home list is built. */
    public void release() {
        // release, refresh and resetState all do the same thing: they clear the guard so that the
        // next push with at least one user is shown.
        pushShown = false;
    }

    /** A home list went away. */
    public void refresh() {
        pushShown = false;
    }

    public void resetState() {
        pushShown = false;
    }

    public boolean isHomeShowing() {
        return homeShowing;
    }

    /** Shows the first pushed user as an incoming video call (once per home list). */
    public void handlePushCall(FragmentActivity activity, LifecycleOwner owner, PushCallResponse response) {
        // The guard is checked first, and a rejected call returns before the flag is set. So a
        // null response, a finishing activity or an empty user list does not use up the one push
        // for the current list.
        if (pushShown || activity == null || activity.isFinishing() || response == null
                || response.getUserBaseList() == null || response.getUserBaseList().isEmpty()) {
            return;
        }
        // The flag is set before the screen opens, so any push after this one is dropped until a
        // reset method runs.
        pushShown = true;
        // Only the first pushed user is shown. With three users in the list, the second and third
        // are dropped.
        UserBasesBean user = response.getUserBaseList().get(0);
        // The extras go as alternating key and value pairs. "push" is sent as the string "true",
        // not as a boolean.
        PlainScreenActivity.open(activity, VideoCallActivity.class, "push", "true",
                "userId", user.getUserId(), "nickName", user.getNickName(), "videoUrl", user.getVideoUrl());
    }

    public void startChat(Activity activity, String userId, String nickName) {
        if (activity == null) {
            return;
        }
        PlainScreenActivity.open(activity, ChatActivity.class, "userId", userId, "nickName", nickName);
    }

    public void openDeepLink(Context context, String userId, String nickName) {
        if (context == null) {
            return;
        }
        // This opens the same chat screen with the same extras as startChat, but it accepts any
        // Context rather than an Activity.
        PlainScreenActivity.open(context, ChatActivity.class, "userId", userId, "nickName", nickName);
    }

    public void openGame(Activity activity, String userId, int mode) {
        if (activity == null) {
            return;
        }
        PlainScreenActivity.open(activity, VideoCallActivity.class, "userId", userId, "mode", mode);
    }

    public void showUserList(Context context, ArrayList<UserBasesBean> users, int position, boolean fromPush, String source) {
        if (context == null || users == null || users.isEmpty()) {
            return;
        }
        // The position is clamped into the list. With 5 users, position 9 picks index 4 and
        // position -2 picks index 0.
        UserBasesBean user = users.get(Math.max(0, Math.min(position, users.size() - 1)));
        // Only the chosen user's fields and the list size reach the screen, not the list itself.
        PlainScreenActivity.open(context, VideoListActivity.class, "userId", user.getUserId(),
                "nickName", user.getNickName(), "videoUrl", user.getVideoUrl(), "source", source, "count", users.size());
    }

    public void openLink(Activity activity, String link) {
        if (activity == null) {
            return;
        }
        PlainScreenActivity.open(activity, WebActivity.class, "url", link);
    }

    public void openRecharge(Activity activity, String scene, String channel) {
        if (activity == null) {
            return;
        }
        PlainScreenActivity.open(activity, RechargeActivity.class, "scene", scene, "channel", channel);
    }

    public void showTip(Context context, String scene, String channel) {
        if (context == null) {
            return;
        }
        // This opens the same recharge screen with the same extras as openRecharge, but it accepts
        // any Context.
        PlainScreenActivity.open(context, RechargeActivity.class, "scene", scene, "channel", channel);
    }

    /** The greeting quota is used up: the server's message, with a way to recharge. */
    public void showNoFreeDialog(Activity activity, String message) {
        // A finishing activity is skipped because a dialog cannot be attached to a window that is
        // going away.
        if (activity == null || activity.isFinishing()) {
            return;
        }
        new AlertDialog.Builder(activity)
                .setTitle("免费次数已用完")
                .setMessage(message)
                .setPositiveButton("去充值", (dialog, which) -> openRecharge(activity, "CHAT", channel.ChannelHolder.currentChannel()))
                .setNegativeButton("取消", null)
                .show();
    }

    public void showLowTrustDialog(Context context) {
        if (context == null) {
            return;
        }
        new AlertDialog.Builder(context)
                .setTitle("温馨提示")
                .setMessage("您的资料可信度不足，完善资料后才能心动哦")
                .setPositiveButton("知道了", null)
                .show();
    }

    public void showRequirementDialog(Activity activity) {
        if (activity == null) {
            return;
        }
        new AlertDialog.Builder(activity)
                .setTitle("温馨提示")
                .setMessage("完善资料后才能使用此功能")
                .setPositiveButton("知道了", null)
                .show();
    }

    public void showRealPersonVerifyDialog(Activity activity) {
        if (activity == null) {
            return;
        }
        new AlertDialog.Builder(activity)
                .setTitle("真人认证")
                .setMessage("完成真人认证后才能使用此功能")
                .setPositiveButton("知道了", null)
                .show();
    }

    /** The first-run guide over the home list. */
    public void showHomeGuide(Fragment fragment, RecyclerView recyclerView, String scene) {
        // The context is checked here so that requireContext below cannot throw.
        if (fragment == null || fragment.getContext() == null || recyclerView == null) {
            return;
        }
        new AlertDialog.Builder(fragment.requireContext())
                .setTitle("新手引导")
                .setMessage("点击卡片查看资料，点击右侧按钮打招呼")
                .setPositiveButton("知道了", null)
                .show();
    }

    /** Feedback on the greeting button. */
    public void onSayHiClick(View view) {
        if (view != null) {
            // VIRTUAL_KEY gives the short tap feedback of a soft key. A null view is simply
            // ignored.
            view.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);
        }
    }

    /** The task guide (a dialog listing the tasks) in the given page's fragment manager. */
    public void showTaskGuide(FragmentManager fragmentManager) {
        // Showing a DialogFragment after the manager has saved its state would throw
        // IllegalStateException, so the guide is skipped instead.
        if (fragmentManager == null || fragmentManager.isStateSaved()) {
            return;
        }
        // The tag lets the fragment manager find the shown dialog again.
        new TaskGuideDialog().show(fragmentManager, TaskGuideDialog.TAG);
    }
}
