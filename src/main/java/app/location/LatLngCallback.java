/*
 * Receives one location fix as latitude and longitude.
 */
package app.location;

/**
 * 经纬度回调
 */
public interface LatLngCallback {
    void onLocationResult(double latitude, double longitude);
}
