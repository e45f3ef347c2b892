/* Stand-in for the Tencent location SDK (it ships native code): what a location request asks for. */
package com.tencent.map.geolocation;

public class TencentLocationRequest {
    private boolean gpsFirst;

    public static TencentLocationRequest create() {
        return new TencentLocationRequest();
    }

    public TencentLocationRequest setGpsFirst(boolean gpsFirst) {
        this.gpsFirst = gpsFirst;
        return this;
    }

    public boolean isGpsFirst() {
        return gpsFirst;
    }
}
