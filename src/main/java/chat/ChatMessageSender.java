package chat;

import android.app.Activity;
import android.content.Context;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.blankj.utilcode.util.SPUtils;
import com.tencent.qcloud.tim.uikit.modules.chat.C2CChatManagerKit;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;
import com.zy.gamapp.ui.screen.ChatActivity;
import com.zy.gamapp.ui.screen.FamilyActivity;
import com.zy.gamapp.ui.screen.LiveRoomActivity;
import com.zy.gamapp.ui.screen.PlainScreenActivity;
import com.zy.gamapp.ui.screen.RechargeActivity;
import com.zy.gamapp.ui.screen.UserProfileActivity;

import channel.ChannelHolder;
import gift.GiftDialogHelper;

/**
 * The square's ways into chat and the screens around it: chats, profiles, live rooms, recharge,
 * family recruit, the gift dialog and the prompts shown when greeting is not possible.
 */
public class ChatMessageSender {
    private static final String SP_SCROLL_TIP_SHOWN = "sp_moment_scroll_tip_shown";

    /** Family recruit: opens the family screen on its recruit page. */
    public static void show(Context context, boolean recruit) {
        PlainScreenActivity.open(context, FamilyActivity.class, "recruit", recruit);
    }

    /** Sends a message to the user (the chat is pointed at them first) and opens the chat. */
    public static void send(Activity activity, String userId, MessageInfo message) {
        ChatInfo chatInfo = new ChatInfo();
        chatInfo.setType(1);
        chatInfo.setId(userId);
        chatInfo.setChatName("");
        C2CChatManagerKit.getInstance().setCurrentChatInfo(chatInfo);
        C2CChatManagerKit.getInstance().sendMessage(message, false, true, null);
        PlainScreenActivity.open(activity, ChatActivity.class, "userId", userId);
    }

    /** The same as send: the message goes to the user and the chat opens. */
    public static void startChat(Activity activity, String userId, MessageInfo message) {
        send(activity, userId, message);
    }

    public static void startChat(FragmentActivity activity, String userId, String nickName) {
        PlainScreenActivity.open(activity, ChatActivity.class, "userId", userId, "nickName", nickName);
    }

    public static void openUserProfile(Context context, String userId) {
        PlainScreenActivity.open(context, UserProfileActivity.class, "userId", userId);
    }

    public static void enterLiveRoom(FragmentActivity activity, String userId) {
        PlainScreenActivity.open(activity, LiveRoomActivity.class, "userId", userId);
    }

    public static void showRecharge(Context context, String source, String channel) {
        PlainScreenActivity.open(context, RechargeActivity.class, "source", source, "channel", channel);
    }

    /** No free greetings left today: offers to recharge. */
    public static void showNoFreeDialog(Context context) {
        new AlertDialog.Builder(context)
                .setTitle("免费次数已用完")
                .setMessage("今日免费搭讪次数已用完，充值后可继续搭讪")
                .setNegativeButton("取消", null)
                .setPositiveButton("去充值", (dialog, which) -> showRecharge(context, "CHAT", ChannelHolder.INSTANCE.getChannel()))
                .show();
    }

    /** The intimacy with this user is too low to greet yet. */
    public static void showIntimacyLimitDialog(Context context) {
        new AlertDialog.Builder(context)
                .setTitle("温馨提示")
                .setMessage("亲密度不足，多互动提升亲密度后再来打招呼吧")
                .setPositiveButton("知道了", null)
                .show();
    }

    /** Once per install: tells the user that videos in the feed play by themselves. */
    public static void showScrollTip(Fragment fragment, FragmentActivity activity) {
        if (SPUtils.getInstance().getBoolean(SP_SCROLL_TIP_SHOWN) || !fragment.isAdded()) {
            return;
        }
        SPUtils.getInstance().put(SP_SCROLL_TIP_SHOWN, true);
        ToastUtil.toastShortMessage("列表中的视频会自动播放，可在设置中关闭");
    }

    /** The gift dialog for a moment; the callback hears of every gift sent to the receiver. */
    public static void showGiftDialog(FragmentActivity activity, FragmentManager fragmentManager, String momentId,
                                      ChatInfo receiver, GiftDialogHelper.GiftSendCallback callback) {
        GiftDialogHelper.show(fragmentManager, momentId, receiver, callback);
    }
}
