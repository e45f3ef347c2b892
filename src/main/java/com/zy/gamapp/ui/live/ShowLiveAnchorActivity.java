package com.zy.gamapp.ui.live;

import com.zy.gamapp.ui.screen.PlainScreenActivity;

/** Plain screen: 开播, the anchor's side of a live room (broadcasting needs TRTC and a device); extras liveName and liveCoverUrl. */
public class ShowLiveAnchorActivity extends PlainScreenActivity {
    @Override
    protected String screenTitle() {
        return "开播";
    }
}
