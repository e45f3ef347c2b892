/*
 * Wraps the location SDK's manager in a lazily created singleton that asks for single GPS-first
 * location fixes. Each fix arrives in locationListener, which keeps it in the static lastLocation
 * and logs it. It then passes the coordinates to the optional callback, reports them to the
 * application's location service and finally forwards the raw event to the optional listener.
 * Callers set the callback or listener and then call startLocation; stopLocation drops the
 * callback and unregisters the listener.
 */
package app.location;

import android.content.Context;
import android.os.Looper;

import com.tencent.map.geolocation.TencentLocation;
import com.tencent.map.geolocation.TencentLocationListener;
import com.tencent.map.geolocation.TencentLocationManager;
import com.tencent.map.geolocation.TencentLocationRequest;
import com.zy.gamlib.base.BaseApplication;

import log.Logger;

/**
 * 获取坐标
 */
public class AppLocationManager {
    public String tag = AppLocationManager.class.getSimpleName();
    /**
     * Volatile so that the double-checked locking in getInstance sees a fully built instance.
     */
    public static volatile AppLocationManager instance;
    public Context context;
    public TencentLocationManager manager;
    public LatLngCallback callback;
    public TencentLocationListener listener;
    public static TencentLocation lastLocation;//上次定位到的位置
    public TencentLocationListener locationListener = new TencentLocationListener() {
        @Override
        public void onLocationChanged(TencentLocation location, int error, String reason) {
            lastLocation = location;
            Logger.log(tag, "AppTencentLocationManager location:" + location.toString() + " error:" + error + " reason:" + reason);
            if (callback != null) {
                callback.onLocationResult(location.getLatitude(), location.getLongitude());
            }
            BaseApplication.appManager.getLocationService().reportLocation(location.getLatitude(), location.getLongitude(), error, reason);
            if (listener != null) {
                listener.onLocationChanged(location, error, reason);
            }
        }

        @Override
        public void onStatusUpdate(String name, int status, String desc) {
            Logger.log(tag, "AppTencentLocationManager name:" + name + " status:" + status + " desc:" + desc);
            if (listener != null) {
                listener.onStatusUpdate(name, status, desc);
            }
        }
    };

    /**
     * Stores the application context rather than the caller's context; returns null when no
     * instance exists yet and context is null.
     */
    public static AppLocationManager getInstance(Context context) {
        if (instance == null) {
            synchronized (AppLocationManager.class) {
                if (instance == null) {
                    if (context != null) {
                        instance = new AppLocationManager(context.getApplicationContext());
                    }
                }
            }
        }
        return instance;
    }

    public AppLocationManager(Context context) {
        this.context = context;
        this.manager = TencentLocationManager.getInstance(context);
    }

    /**
     * Prefers the last fix delivered to this class and falls back to the SDK's last known
     * location, creating the singleton from the application instance if needed.
     */
    public static TencentLocation getLastLocation() {
        if (lastLocation == null) {
            return getInstance(BaseApplication.instance).manager.getLastKnownLocation();
        }
        return lastLocation;
    }

    /**
     * The callback is cleared first, so no later fix reaches it.
     */
    public void stopLocation() {
        this.callback = null;
        manager.removeUpdates(locationListener);
    }

    public void startLocation() {
        try {
            TencentLocationRequest request = TencentLocationRequest.create();
            request.setGpsFirst(true);
            // The fix is delivered on the main looper, and the returned code is only logged.
            int err = this.manager.requestSingleFreshLocation(request, locationListener, Looper.getMainLooper());
            Logger.log(tag, "AppTencentLocationManager startLocation err:" + err);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setCallback(LatLngCallback callback) {
        this.callback = callback;
    }

    public void setListener(TencentLocationListener listener) {
        this.listener = listener;
    }
}
