/*
 * Each event becomes one call to PointReporter.track with the event id, and its label, value and
 * action go in as an ordered map. Callers share the single instance that getInstance returns.
 */
package analytics;

import android.content.Context;

import com.zy.gamapp.utils.PointReporter;

import java.util.LinkedHashMap;
import java.util.Map;

/** Statistics events (event id, label, value, action), written through the app's PointReporter. */
public class EventReporter {
    private static final EventReporter INSTANCE = new EventReporter();

    public static EventReporter getInstance() {
        return INSTANCE;
    }

    public void report(Context context, String eventId, String label, String value, String action) {
        // The LinkedHashMap keeps the keys in the order label, value, action.
        Map<String, Object> params = new LinkedHashMap<>();
        params.put("label", label);
        params.put("value", value);
        params.put("action", action);
        PointReporter.INSTANCE.track(eventId, params);
    }
}
