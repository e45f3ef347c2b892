/*
 * setData must be called before the view is built, because onCreate reads the response without a
 * null check. onShow and onDismiss keep PopupStateHelper's flag in step with the card, and
 * onDismiss also notifies the callback before the base dismissal runs. The go button dismisses and
 * starts a match through MatchHelper.
 */
package com.zy.gamapp.dialogs;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.bcm.panliao.R;
import com.zy.gamapp.helper.MatchHelper;
import com.zy.gamapp.helper.PopupStateHelper;
import com.zy.gamapp.model.responseBean.FateMatchResponse;
import com.zy.gamlib.base.popmanager.PopupPop;

/**
 * The fate-match card, queued in PopManager: its title and text, the free video cards left, a
 * button that starts a match and a "later" button that folds the card into the target view.
 * While it shows, PopupStateHelper says a popup is showing.
 */
public class MatchCardTipDialog extends PopupPop {
    private FateMatchResponse data;
    private Callback callback;
    private View dismissTargetView;

    public MatchCardTipDialog(Context context) {
        super(context);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_match_card_tip;
    }

    @Override
    protected void onCreate() {
        ((TextView) findViewById(R.id.match_card_title)).setText(data.getTitle() == null ? "缘分匹配" : data.getTitle());
        ((TextView) findViewById(R.id.match_card_content)).setText(data.getContent() == null ? "" : data.getContent());
        ((TextView) findViewById(R.id.match_card_coupon)).setText(data.getVideoCouponNum() > 0 ? "视频卡x" + data.getVideoCouponNum() : "");
        ((TextView) findViewById(R.id.match_card_go)).setText(data.getVideo() ? "视频匹配" : "开始匹配");
        // Dismisses before starting the match, so the card is already closing when the match
        // begins.
        findViewById(R.id.match_card_go).setOnClickListener(v -> {
            dismiss();
            MatchHelper.getInstance().startMatch(getContext());
        });
        findViewById(R.id.match_card_later).setOnClickListener(v -> foldAway());
    }

    /** Shrinks the card towards the target view (where it can be found again), then dismisses. */
    private void foldAway() {
        View card = getPopupContentView();
        // With no target view, no content view or a target not attached to a window, there is
        // nowhere to fly to, so the card dismisses at once.
        if (dismissTargetView == null || card == null || !dismissTargetView.isAttachedToWindow()) {
            dismiss();
            return;
        }
        int[] target = new int[2];
        int[] from = new int[2];
        dismissTargetView.getLocationInWindow(target);
        card.getLocationInWindow(from);
        // The translation moves the card's centre onto the target's centre. A target at x 500 and
        // 100 wide, with a card at x 100 and 400 wide, gives 500 + 50 - 100 - 200 = 250. Dismiss
        // runs only when the 300 ms animation ends.
        card.animate().scaleX(0.1f).scaleY(0.1f)
                .translationX(target[0] + dismissTargetView.getWidth() / 2f - from[0] - card.getWidth() / 2f)
                .translationY(target[1] + dismissTargetView.getHeight() / 2f - from[1] - card.getHeight() / 2f)
                .setDuration(300).withEndAction(this::dismiss).start();
    }

    public void setData(FateMatchResponse data) {
        this.data = data;
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    public void setDismissTargetView(View view) {
        this.dismissTargetView = view;
    }

    @Override
    protected void onShow() {
        PopupStateHelper.setShowing(true);
    }

    @Override
    protected void onDismiss() {
        // The flag is cleared before the callback runs, so the callback already sees no popup
        // showing.
        PopupStateHelper.setShowing(false);
        if (callback != null) {
            callback.onDismiss();
        }
        super.onDismiss();
    }

    public interface Callback {
        void onDismiss();
    }
}
