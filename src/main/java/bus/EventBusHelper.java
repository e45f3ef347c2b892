package bus;

import org.greenrobot.eventbus.EventBus;

/** The app's access to its one event bus, greenrobot's default EventBus, under the names callers use. */
public final class EventBusHelper {
    private EventBusHelper() {
    }

    public static EventBus getDefault() {
        return EventBus.getDefault();
    }

    public static EventBus getInstance() {
        return EventBus.getDefault();
    }
}
