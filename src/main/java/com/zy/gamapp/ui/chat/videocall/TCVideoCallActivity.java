package com.zy.gamapp.ui.chat.videocall;

import com.zy.gamapp.ui.screen.PlainScreenActivity;

/** Plain screen: the video call (TRTC needs a device; not here). */
public class TCVideoCallActivity extends PlainScreenActivity {
    @Override
    protected String screenTitle() {
        return "视频通话";
    }
}
