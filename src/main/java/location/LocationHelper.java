package location;

import com.tencent.map.geolocation.TencentLocation;
import com.zy.gamlib.base.BaseApplication;

import app.location.AppLocationManager;

/** The pages' access to the app's location code (app.location.AppLocationManager). */
public class LocationHelper {
    /** The latest fix, or null when the device has none yet. */
    public static LocationInfo getLastLocation() {
        TencentLocation last = AppLocationManager.getLastLocation();
        return last == null ? null : new LocationInfo(last.getLatitude(), last.getLongitude());
    }

    /** Asks for one fresh fix; it becomes the last location when it arrives. */
    public static void startLocation() {
        AppLocationManager manager = AppLocationManager.getInstance(BaseApplication.instance);
        if (manager != null) {
            manager.startLocation();
        }
    }
}
