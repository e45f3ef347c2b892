package com.zy.gamapp.dialogs;

import android.content.Context;
import android.widget.ImageView;

import com.zy.gamapp.widgets.MyImageViewerPopupView;

import java.util.Collections;

/** The image viewer, also for a single picture opened from its thumbnail. */
public class CustomImageViewerPopup extends MyImageViewerPopupView {
    public CustomImageViewerPopup(Context context) {
        super(context);
    }

    public void setSingleSrcView(ImageView srcView, Object url) {
        setImageUrls(Collections.singletonList(url));
        setSrcView(srcView, 0);
    }
}
