// Stand-in for XPopup (com.github.li-xiaojun:XPopup, not served by any registry here): a popup
// shown as a full-window layer added to the activity's decor view. show() adds it (creating the
// content from getImplLayoutId() the first time), dismiss() removes it; a tap outside the content
// or the back key dismisses it as the builder's options say.
package com.lxj.xpopup.core;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.Rect;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;

public abstract class BasePopupView extends FrameLayout {
    public PopupInfo popupInfo;
    private View contentView;
    private boolean created;
    private boolean showing;
    private Integer savedNavigationBarColor;

    public BasePopupView(Context context) {
        super(context);
        setFocusableInTouchMode(true);
    }

    /** The layout of the popup's content. */
    protected int getImplLayoutId() {
        return 0;
    }

    /** Where the content sits in the window when no anchor view is given. */
    protected int getContentGravity() {
        return Gravity.CENTER;
    }

    /** Called once, after the content is inflated, before the first show. */
    protected void onCreate() {
    }

    protected void onShow() {
    }

    protected void onDismiss() {
    }

    /** Called after a dismiss when the builder asked for isDestroyOnDismiss. */
    protected void onDestroy() {
    }

    public View getPopupContentView() {
        return contentView;
    }

    public boolean isShow() {
        return showing;
    }

    public BasePopupView show() {
        Activity activity = findActivity(getContext());
        if (showing || activity == null || activity.isFinishing()) {
            return this;
        }
        if (popupInfo == null) {
            popupInfo = new PopupInfo();
        }
        if (!created) {
            created = true;
            if (getImplLayoutId() != 0) {
                contentView = LayoutInflater.from(getContext()).inflate(getImplLayoutId(), this, false);
                addView(contentView);
            }
            onCreate();
        }
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        if (getParent() != null) {
            ((ViewGroup) getParent()).removeView(this);
        }
        applyBackground(decor);
        if (contentView != null) {
            contentView.setLayoutParams(contentParams(decor));
        }
        decor.addView(this, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        Window window = activity.getWindow();
        if (popupInfo.navigationBarColor != 0) {
            savedNavigationBarColor = window.getNavigationBarColor();
            window.setNavigationBarColor(popupInfo.navigationBarColor);
        }
        showing = true;
        requestFocus();
        onShow();
        return this;
    }

    public void dismiss() {
        if (!showing) {
            return;
        }
        showing = false;
        Activity activity = findActivity(getContext());
        if (activity != null && savedNavigationBarColor != null) {
            activity.getWindow().setNavigationBarColor(savedNavigationBarColor);
        }
        savedNavigationBarColor = null;
        if (getParent() != null) {
            ((ViewGroup) getParent()).removeView(this);
        }
        onDismiss();
        if (popupInfo != null && popupInfo.isDestroyOnDismiss) {
            removeAllViews();
            contentView = null;
            created = false;
            onDestroy();
        }
    }

    private void applyBackground(ViewGroup decor) {
        setBackground(null);
        if (popupInfo.hasBlurBg && decor.getWidth() > 0 && decor.getHeight() > 0) {
            // Blur by drawing the window at an eighth of its size and stretching it back (filtered).
            Bitmap full = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
            decor.draw(new Canvas(full));
            Bitmap small = Bitmap.createScaledBitmap(full, Math.max(1, full.getWidth() / 8), Math.max(1, full.getHeight() / 8), true);
            setBackground(new BitmapDrawable(getResources(), small));
        } else if (popupInfo.hasShadowBg == null || popupInfo.hasShadowBg) {
            setBackgroundColor(popupInfo.shadowBgColor);
        }
    }

    private FrameLayout.LayoutParams contentParams(ViewGroup decor) {
        ViewGroup.LayoutParams own = contentView.getLayoutParams();
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                own != null ? own.width : LayoutParams.WRAP_CONTENT, own != null ? own.height : LayoutParams.WRAP_CONTENT);
        View anchor = popupInfo.atView;
        if (anchor == null) {
            params.gravity = getContentGravity();
            return params;
        }
        // Under the anchor, its left edge plus offsetX, its bottom plus offsetY.
        int[] anchorAt = new int[2];
        int[] decorAt = new int[2];
        anchor.getLocationInWindow(anchorAt);
        decor.getLocationInWindow(decorAt);
        params.gravity = Gravity.TOP | Gravity.START;
        params.leftMargin = Math.max(0, anchorAt[0] - decorAt[0] + popupInfo.offsetX);
        params.topMargin = Math.max(0, anchorAt[1] - decorAt[1] + anchor.getHeight() + popupInfo.offsetY);
        return params;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP && isOutsideContent(event)
                && (popupInfo.dismissOnTouchOutside == null || popupInfo.dismissOnTouchOutside)) {
            dismiss();
        }
        return true; // the layer is modal: touches do not reach the views under it
    }

    private boolean isOutsideContent(MotionEvent event) {
        if (contentView == null) {
            return true;
        }
        Rect bounds = new Rect();
        contentView.getHitRect(bounds);
        return !bounds.contains((int) event.getX(), (int) event.getY());
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP && showing) {
            dismiss();
            return true;
        }
        return super.dispatchKeyEvent(event);
    }

    private static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
