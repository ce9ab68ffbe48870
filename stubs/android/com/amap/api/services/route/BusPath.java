package com.amap.api.services.route;

import com.amap.api.services.core.LatLonPoint;

import java.util.List;

/**
 * Stand-in for AMap search SDK's BusPath (route planning runs on AMap's servers): the straight
 * path ridden all the way; the fare is not known here, so the cost is 0.
 */
public class BusPath extends Path {
    BusPath(float distance, long duration, List<LatLonPoint> polyline) {
        super(distance, duration, polyline);
    }

    public float getWalkDistance() {
        return 0;
    }

    public float getBusDistance() {
        return getDistance();
    }

    public float getCost() {
        return 0;
    }
}
