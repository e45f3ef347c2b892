package com.zy.gamapp.utils;

/** What a TimerManager.TimerCallback does by default: a tick needs no handling. */
public final class TimerCallbackDefaults {
    private TimerCallbackDefaults() {
    }

    public static void onExecution(TimerManager.TimerCallback callback, String name, int time) {
    }
}
