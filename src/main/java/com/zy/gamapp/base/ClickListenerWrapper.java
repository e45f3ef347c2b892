package com.zy.gamapp.base;

import android.os.SystemClock;
import android.view.View;

/** Forwards a click to the wrapped listener, dropping repeated clicks that come within INTERVAL_MS of the last one passed on. */
public class ClickListenerWrapper implements View.OnClickListener {
    public static final long INTERVAL_MS = 500;

    private final View.OnClickListener listener;
    private long lastClick = -INTERVAL_MS;

    public ClickListenerWrapper(View.OnClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        long now = SystemClock.elapsedRealtime();
        if (now - lastClick < INTERVAL_MS) {
            return;
        }
        lastClick = now;
        listener.onClick(v);
    }
}
