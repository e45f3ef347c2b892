package listener;

import android.os.SystemClock;
import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** Runs the action on a click, but not again until the interval (ms) after the last run has passed. */
public class DebouncingClickListener implements View.OnClickListener {
    private final long interval;
    private final Function1<View, Unit> action;
    private long last = -1;

    public DebouncingClickListener(long interval, Function1<View, Unit> action) {
        this.interval = interval;
        this.action = action;
    }

    @Override
    public void onClick(View v) {
        long now = SystemClock.elapsedRealtime();
        if (last >= 0 && now - last < interval) {
            return;
        }
        last = now;
        action.invoke(v);
    }
}
