package com.amap.api.location;

/**
 * Stand-in for AMap location SDK's AMapLocationListener (AMap locating needs a device and AMap's
 * servers): receives each fix or error from AMapLocationClient.
 */
public interface AMapLocationListener {
    void onLocationChanged(AMapLocation location);
}
