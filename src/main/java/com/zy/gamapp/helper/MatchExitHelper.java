package com.zy.gamapp.helper;

import android.content.Context;

import org.greenrobot.eventbus.EventBus;

import event.EventMessage;
import log.Logger;

/**
 * Leaves the fate-match queue (MatchHelper). Both calls answer whether a match was running;
 * exitMatchAndNotify also tells the rest of the app that matching is off (EventMessage 32 with 0,
 * the match-state message the match page posts), exitMatchSilently does not.
 */
public final class MatchExitHelper {
    private MatchExitHelper() {
    }

    public static boolean exitMatchAndNotify(Context context, String reason) {
        boolean exited = exitMatchSilently(context, reason);
        if (exited) {
            EventBus.getDefault().post(new EventMessage(32, 0));
        }
        return exited;
    }

    public static boolean exitMatchSilently(Context context, String reason) {
        boolean exited = MatchHelper.getInstance().leave();
        Logger.d("MatchExitHelper", "exit " + reason + " -> " + exited);
        return exited;
    }
}
