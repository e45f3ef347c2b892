package com.zy.gamapp.utils;

import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.Map;

/**
 * Named countdowns on the main thread: each second a running timer reports the seconds passed since
 * it started (GiftListAdapter shows the duration less these), and at the duration it ends. Starting a tag again replaces its timer; cancel stops it without ending it.
 */
public class TimerManager {
    private static final TimerManager INSTANCE = new TimerManager();

    public interface TimerCallback {
        void onExecution(String tag, int time);

        void onTimeEnd(String tag);
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Map<String, Runnable> timers = new HashMap<>();

    public static TimerManager getInstance() {
        return INSTANCE;
    }

    public void start(String tag, int seconds, TimerCallback callback) {
        cancel(tag);
        Runnable tick = new Runnable() {
            int left = seconds;

            @Override
            public void run() {
                if (timers.get(tag) != this) {
                    return;
                }
                left--;
                if (left <= 0) {
                    timers.remove(tag);
                    callback.onTimeEnd(tag);
                } else {
                    callback.onExecution(tag, seconds - left);
                    handler.postDelayed(this, 1000);
                }
            }
        };
        timers.put(tag, tick);
        handler.postDelayed(tick, 1000);
    }

    public void cancel(String tag) {
        Runnable tick = timers.remove(tag);
        if (tick != null) {
            handler.removeCallbacks(tick);
        }
    }
}
