/*
 * The reward fields are set before showing; three setters return the dialog for chaining, but
 * setContent does not. onCreate reads the fields once to load the picture, show the count and
 * text, and label the confirm button.
 */
package com.zy.gamapp.dialogs;

import android.content.Context;
import android.widget.TextView;

import com.bcm.panliao.R;
import com.lxj.xpopup.core.CenterPopupView;
import com.zy.gamapp.utils.ImageLoader;

/** The reward of a sign-in: its picture and count, a line of text and a confirm button that closes it. */
public class SignInSuccessDialog extends CenterPopupView {
    private String rewardImgUrl;
    private int showCount;
    private String confirmText;
    private String content;

    public SignInSuccessDialog(Context context) {
        super(context);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_sign_in_success;
    }

    @Override
    protected void onCreate() {
        // Loads the reward picture by URL, then shows the count after a multiplication sign, so 5
        // gives ×5 and a count never set shows ×0.
        ImageLoader.loadIcon(this, findViewById(R.id.sign_reward_iv), rewardImgUrl);
        ((TextView) findViewById(R.id.sign_reward_count)).setText("×" + showCount);
        ((TextView) findViewById(R.id.sign_content)).setText(content);
        TextView confirm = findViewById(R.id.sign_confirm);
        // The label is always overwritten, so a confirm text never set leaves the button empty
        // rather than keeping the layout's text.
        confirm.setText(confirmText);
        confirm.setOnClickListener(v -> dismiss());
    }

    public SignInSuccessDialog setRewardImgUrl(String rewardImgUrl) {
        this.rewardImgUrl = rewardImgUrl;
        return this;
    }

    public SignInSuccessDialog setShowCount(int showCount) {
        this.showCount = showCount;
        return this;
    }

    public SignInSuccessDialog setConfirmText(String confirmText) {
        this.confirmText = confirmText;
        return this;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
