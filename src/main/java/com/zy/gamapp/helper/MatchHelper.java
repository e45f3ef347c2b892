package com.zy.gamapp.helper;

import android.content.Context;

import com.blankj.utilcode.util.ActivityUtils;

import com.tencent.qcloud.tim.uikit.config.CallConfig;

import com.zy.gamapp.ui.screen.PlainScreenActivity;
import com.zy.gamapp.ui.screen.VideoCallActivity;

/**
 * Starts a fate match: the video call screen in matching mode. Keeps whether the user is in the
 * match queue: canMatch enters it when no call is running; MatchExitHelper leaves it.
 */
public class MatchHelper {
    private static final MatchHelper INSTANCE = new MatchHelper();
    private boolean matching;

    public static MatchHelper getInstance() {
        return INSTANCE;
    }

    public void startMatch(Context context) {
        if (context != null) {
            PlainScreenActivity.open(context, VideoCallActivity.class, "scene", "match");
        }
    }

    /** Enters the match queue unless a call is running or a match already is; true when entered. */
    public boolean canMatch() {
        if (CallConfig.isCalling || matching) {
            return false;
        }
        matching = true;
        return true;
    }

    /** Starts matching from a prompt with no page: from the activity on top, as startMatch(Context) does. */
    public void startMatch() {
        startMatch(ActivityUtils.getTopActivity());
    }

    public boolean isMatching() {
        return matching;
    }

    /** Leaves the queue; true when the user was in it. */
    boolean leave() {
        boolean was = matching;
        matching = false;
        return was;
    }
}
