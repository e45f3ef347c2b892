package com.zy.gamlib.base;

import location.LocationService;

/** The app-wide services the application holds (BaseApplication.appManager). */
public class AppManager {
    private final LocationService locationService = new LocationService();

    public LocationService getLocationService() {
        return locationService;
    }
}
