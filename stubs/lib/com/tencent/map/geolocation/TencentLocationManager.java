/*
 * Stand-in for the Tencent location SDK's TencentLocationManager (the SDK ships native code that
 * cannot load here), backed by Android's LocationManager: the last known fix of the GPS or network
 * provider, and single fresh fixes delivered to a listener on the given looper.
 */
package com.tencent.map.geolocation;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;

import java.util.HashMap;
import java.util.Map;

/**
 * Backed by Android's LocationManager. Each single request wraps the app's listener in a system
 * listener, which is kept in a map keyed by the app's listener. The system listener removes itself
 * through removeUpdates on its first fix, before passing that fix on. That same map lets
 * removeUpdates cancel a request that is still waiting.
 */
public class TencentLocationManager {
    private static TencentLocationManager instance;

    private final LocationManager system;
    private final Map<TencentLocationListener, LocationListener> active = new HashMap<>();

    private TencentLocationManager(Context context) {
        system = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    }

    public static synchronized TencentLocationManager getInstance(Context context) {
        if (instance == null) {
            instance = new TencentLocationManager(context.getApplicationContext());
        }
        return instance;
    }

    public TencentLocation getLastKnownLocation() {
        try {
            Location best = null;
            for (String provider : new String[]{LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER}) {
                Location last = system.getLastKnownLocation(provider);
                if (last != null && (best == null || last.getTime() > best.getTime())) {
                    best = last;
                }
            }
            return best == null ? null : new Fix(best);
        } catch (SecurityException e) {
            return null;
        }
    }

    /** Returns 0 when the request was placed, 1 when no provider may be used. */
    public int requestSingleFreshLocation(TencentLocationRequest request, TencentLocationListener listener, Looper looper) {
        String provider = request != null && request.isGpsFirst() && system.isProviderEnabled(LocationManager.GPS_PROVIDER)
                ? LocationManager.GPS_PROVIDER : LocationManager.NETWORK_PROVIDER;
        LocationListener single = new LocationListener() {
            @Override
            public void onLocationChanged(Location location) {
                removeUpdates(listener);
                listener.onLocationChanged(new Fix(location), TencentLocation.ERROR_OK, "OK");
            }

            @Override
            public void onStatusChanged(String providerName, int status, Bundle extras) {
                listener.onStatusUpdate(providerName, status, "");
            }

            @Override
            public void onProviderEnabled(String providerName) {
                listener.onStatusUpdate(providerName, 1, "enabled");
            }

            @Override
            public void onProviderDisabled(String providerName) {
                listener.onStatusUpdate(providerName, 0, "disabled");
            }
        };
        try {
            synchronized (active) {
                active.put(listener, single);
            }
            system.requestLocationUpdates(provider, 0L, 0f, single, looper);
            return 0;
        } catch (SecurityException | IllegalArgumentException e) {
            synchronized (active) {
                active.remove(listener);
            }
            return 1;
        }
    }

    public void removeUpdates(TencentLocationListener listener) {
        LocationListener single;
        synchronized (active) {
            single = active.remove(listener);
        }
        if (single != null) {
            system.removeUpdates(single);
        }
    }

    private static final class Fix implements TencentLocation {
        private final Location location;

        Fix(Location location) {
            this.location = location;
        }

        /**
         * The coordinates are Android's WGS-84 values as given, while the Tencent SDK reports
         * GCJ-02 by default.
         */
        @Override
        public double getLatitude() {
            return location.getLatitude();
        }

        @Override
        public double getLongitude() {
            return location.getLongitude();
        }

        @Override
        public String toString() {
            return "TencentLocation{" + location.getLatitude() + "," + location.getLongitude() + "}";
        }
    }
}
