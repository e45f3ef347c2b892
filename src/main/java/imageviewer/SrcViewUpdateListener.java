package imageviewer;

import com.lxj.xpopup.core.BasePopupView;

/** Told when the image viewer turns to another page, so the caller can hand it that page's source view. */
public interface SrcViewUpdateListener {
    void onSrcViewUpdate(BasePopupView popupView, int position);
}
