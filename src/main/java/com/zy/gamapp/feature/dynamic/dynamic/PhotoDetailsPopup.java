/*
 * Shows a moment's images in the shared image viewer. Once the viewer's own onCreate has set up
 * its views, this fills the viewer's caption view from the moment.
 */
package com.zy.gamapp.feature.dynamic.dynamic;

import android.content.Context;
import android.text.TextUtils;
import android.widget.TextView;

import com.bcm.panliao.R;
import com.tencent.qcloud.tim.uikit.modules.bean.MomentData;
import com.zy.gamapp.widgets.MyImageViewerPopupView;

/** The image viewer of a moment, with the author's name and the moment's text under the images. */
public class PhotoDetailsPopup extends MyImageViewerPopupView {
    private final MomentData moment;

    public PhotoDetailsPopup(Context context, MomentData moment) {
        super(context);
        this.moment = moment;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        TextView caption = findViewById(R.id.viewer_caption);
        String name = moment.getUserBase() == null ? "" : moment.getUserBase().getNickName();
        String content = moment.getContent() == null ? "" : moment.getContent();
        // A missing author or an empty nickname leaves only the text; otherwise, for example,
        // nickname x and text y give x：y, joined by a full-width colon.
        caption.setText(TextUtils.isEmpty(name) ? content : name + "：" + content);
        caption.setVisibility(VISIBLE);
    }
}
