package com.zy.gamapp.ui.chat.videocall;

import com.zy.gamapp.ui.screen.PlainScreenActivity;

/** Plain screen: the voice call (TRTC needs a device; not here). */
public class TCAudioCallActivity extends PlainScreenActivity {
    @Override
    protected String screenTitle() {
        return "语音通话";
    }
}
