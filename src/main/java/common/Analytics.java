package common;

import com.zy.gamapp.utils.PointReporter;

import java.util.Map;

/** Analytics events of the feed presenter; they go to the app's one reporter. */
public class Analytics {
    public static void logEvent(String event, Map<String, Object> params) {
        PointReporter.INSTANCE.report(event, params);
    }
}
