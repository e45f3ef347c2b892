/*
 * Stores the icon, text, line spacing, margins and button text in fields and applies them to the
 * layout in onCreate, so a setter affects the popup only if called before that. The content
 * margins are kept in dp and converted to px with AutoSizeUtils only at that point.
 */
package com.zy.gamlib.dialogs;

import android.content.Context;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lxj.xpopup.core.CenterPopupView;
import com.zy.gamlib.R;

import me.jessyan.autosize.utils.AutoSizeUtils;

/** A picture, a text and a confirm button: confirming closes it and tells the listener. */
public class BaseProfileDialog extends CenterPopupView {
    private int iconRes;
    private String content;
    private float lineSpacingExtra;
    /**
     * Extra 0 and multiplier 1 give the TextView's normal line height when setLineSpacing is never
     * called.
     */
    private float lineSpacingMultiplier = 1f;
    private String confirmText;
    /**
     * Left, top, right, bottom in dp; all zero unless setContentMargin replaces the array.
     */
    private int[] contentMargin = new int[4];
    private OnConfirmListener listener;

    public BaseProfileDialog(Context context) {
        super(context);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_base_profile;
    }

    @Override
    protected void onCreate() {
        ((ImageView) findViewById(R.id.profile_dialog_icon)).setImageResource(iconRes);
        TextView text = findViewById(R.id.profile_dialog_content);
        text.setText(content);
        text.setLineSpacing(lineSpacingExtra, lineSpacingMultiplier);
        // The cast requires the content text's parent in dialog_base_profile to be a LinearLayout.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) text.getLayoutParams();
        // Example: setContentMargin(16, 8, 16, 0) gives margins of dp2px(16), dp2px(8), dp2px(16)
        // and 0 px.
        params.setMargins(dp(contentMargin[0]), dp(contentMargin[1]), dp(contentMargin[2]), dp(contentMargin[3]));
        TextView confirm = findViewById(R.id.profile_dialog_confirm);
        // A null confirm text clears the label set in the layout, so callers are expected to set
        // one.
        confirm.setText(confirmText);
        confirm.setOnClickListener(v -> {
            // The popup closes before the listener is told, and closes even when no listener is
            // set.
            dismiss();
            if (listener != null) {
                listener.onConfirm();
            }
        });
    }

    private int dp(int value) {
        return AutoSizeUtils.dp2px(getContext(), value);
    }

    public void setIconRes(int iconRes) {
        this.iconRes = iconRes;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setLineSpacing(float extra, float multiplier) {
        lineSpacingExtra = extra;
        lineSpacingMultiplier = multiplier;
    }

    public void setConfirmText(String confirmText) {
        this.confirmText = confirmText;
    }

    /** Margins of the text in dp: left, top, right, bottom. */
    public void setContentMargin(int left, int top, int right, int bottom) {
        // Replaces the whole array at once; the values are read only in onCreate.
        contentMargin = new int[]{left, top, right, bottom};
    }

    public void setOnConfirmListener(OnConfirmListener listener) {
        this.listener = listener;
    }

    public interface OnConfirmListener {
        void onConfirm();
    }
}
