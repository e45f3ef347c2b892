/*
 * Builds a bare fragment dialog in code: a vertical list headed by a title, filled with one button
 * per gift once the list request answers. Tapping a button sends one of that gift. show() hands
 * over the receiver, moment id and callback as plain fields before the dialog is shown. The
 * callback hears the selection before the send request, then success or failure when it answers.
 */
package gift;

import android.app.Dialog;
import android.os.Bundle;
import android.util.ArrayMap;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.tencent.liteav.login.UserInfo;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;
import com.zy.gamapp.model.responseBean.GiftListBean;
import com.zy.gamapp.model.responseBean.GiftResourceResponse;
import com.zy.gamapp.network.HttpCallback;
import com.zy.gamapp.network.HttpClient;
import com.zy.gamapp.network.model.responseBean.BaseResponse;
import com.zy.gamapp.utils.DensityUtils;

import config.AppConfig2;

/**
 * The gift dialog: lists the gifts (action 55 "gift") and sends the one tapped to the receiver
 * (action 56 "gift", paid from the balance; 9 = balance too low). The callback hears the gift and
 * the number sent, or the failure.
 */
public class GiftDialogHelper {

    /**
     * Gifts are passed as Object; this dialog passes GiftListBean items.
     */
    public interface GiftSendCallback {
        void onGiftSelected(Object gift, int count);

        void onGiftSent(Object gift, int count);

        void onGiftFailed(Object gift, int count);
    }

    public static final String TAG = "gift_dialog";

    /**
     * The fields are set on the fragment before show(), so they are in place when onCreateDialog
     * loads the gifts.
     */
    public static void show(FragmentManager fragmentManager, String momentId, ChatInfo receiver, GiftSendCallback callback) {
        GiftDialog dialog = new GiftDialog();
        dialog.momentId = momentId;
        dialog.receiver = receiver;
        dialog.callback = callback;
        dialog.show(fragmentManager, TAG);
    }

    public static class GiftDialog extends DialogFragment {
        String momentId;
        ChatInfo receiver;
        GiftSendCallback callback;
        private LinearLayout list;

        @NonNull
        @Override
        public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
            // The list is the dialog's whole content; gift buttons are appended below the title
            // later.
            Dialog dialog = new Dialog(requireContext());
            list = new LinearLayout(requireContext());
            list.setOrientation(LinearLayout.VERTICAL);
            int pad = DensityUtils.dp2px(16);
            list.setPadding(pad, pad, pad, pad);
            TextView title = new TextView(requireContext());
            title.setText("送礼物");
            list.addView(title);
            dialog.setContentView(list);
            // The request starts while the dialog is being built; buttons appear only once it
            // answers.
            loadGifts();
            return dialog;
        }

        private void loadGifts() {
            ArrayMap<String, Object> params = new ArrayMap<>();
            params.put("userId", UserInfo.getInstance().getUserId());
            params.put("showPositions", 1);
            params.put("isAddFriend", 0);
            HttpClient.request(this, 55, "gift", params, GiftResourceResponse.class, new HttpCallback<GiftResourceResponse>() {
                @Override
                public void onSuccess(GiftResourceResponse response) {
                    // A missing body or gift list leaves only the title, with no message to the
                    // user.
                    if (response.getResponseBean() == null || response.getResponseBean().getGiftList() == null) {
                        return;
                    }
                    for (GiftListBean gift : response.getResponseBean().getGiftList()) {
                        Button button = new Button(requireContext());
                        // The label is the name, two spaces, the price and the currency name: a
                        // gift titled Rose costing 10 reads "Rose  10钻石".
                        button.setText(gift.getTitle() + "  " + gift.getDiamond() + AppConfig2.getCurrencyName());
                        // Each tap sends a count of one; tapping again sends again.
                        button.setOnClickListener(v -> send(gift, 1));
                        list.addView(button);
                    }
                }
            });
        }

        private void send(GiftListBean gift, int count) {
            if (callback != null) {
                // The selection is reported before the request, so it is heard even when sending
                // then fails.
                callback.onGiftSelected(gift, count);
            }
            ArrayMap<String, Object> params = new ArrayMap<>();
            params.put("userId", UserInfo.getInstance().getUserId());
            // Without a receiver the target id is sent as an empty string.
            params.put("toUserId", receiver == null ? "" : receiver.getId());
            params.put("giftId", gift.getGiftId());
            params.put("num", count);
            params.put("momentId", momentId);
            HttpClient.request(this, 56, "gift", params, new HttpCallback<BaseResponse>() {
                @Override
                public void onSuccess(BaseResponse data) {
                    ToastUtil.toastShortMessage("赠送成功");
                    if (callback != null) {
                        callback.onGiftSent(gift, count);
                    }
                    // The dialog closes only on success; allowing state loss means closing does
                    // not throw when the answer arrives after the activity saved its state.
                    dismissAllowingStateLoss();
                }

                @Override
                public void onFail(int code, String msg) {
                    // Code 9 shows the currency name followed by "不足"; any other code shows the
                    // server's message. The dialog stays open so the user can try again.
                    ToastUtil.toastShortMessage(code == 9 ? AppConfig2.getCurrencyName() + "不足" : msg);
                    if (callback != null) {
                        callback.onGiftFailed(gift, count);
                    }
                }
            });
        }
    }
}
