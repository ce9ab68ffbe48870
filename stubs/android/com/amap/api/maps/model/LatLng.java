package com.amap.api.maps.model;

/**
 * Stand-in for AMap 3D map SDK's LatLng (the map needs a native renderer that a JVM can't load):
 * a latitude/longitude pair in degrees.
 */
public class LatLng {
    public final double latitude;
    public final double longitude;

    /**
     * Values are kept as given, without the SDK's limiting of latitude to ±90 and wrapping of
     * longitude.
     */
    public LatLng(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }
}
