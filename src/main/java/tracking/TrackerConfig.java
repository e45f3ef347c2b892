package tracking;

/** How ItemTracker reports: the event name sent for a row shown for the first time. */
public class TrackerConfig {
    final String eventName;

    private TrackerConfig(String eventName) {
        this.eventName = eventName;
    }

    public static TrackerConfig create() {
        return new TrackerConfig("list_item_exposure");
    }
}
