/*
 * Shows 视频通话, then each intent extra as a key: value line, sorted by key.
 */
package com.zy.gamapp.ui.screen;

/** Plain screen: 视频通话. */
public class VideoCallActivity extends PlainScreenActivity {
    @Override
    protected String screenTitle() {
        return "视频通话";
    }
}
