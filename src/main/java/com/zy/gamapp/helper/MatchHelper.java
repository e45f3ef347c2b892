package com.zy.gamapp.helper;

import android.content.Context;

import com.zy.gamapp.ui.screen.PlainScreenActivity;
import com.zy.gamapp.ui.screen.VideoCallActivity;

/** Starts a fate match: the video call screen in matching mode. */
public class MatchHelper {
    private static final MatchHelper INSTANCE = new MatchHelper();

    public static MatchHelper getInstance() {
        return INSTANCE;
    }

    public void startMatch(Context context) {
        if (context != null) {
            PlainScreenActivity.open(context, VideoCallActivity.class, "scene", "match");
        }
    }
}
