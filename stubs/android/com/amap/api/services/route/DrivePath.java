package com.amap.api.services.route;

import com.amap.api.services.core.LatLonPoint;

import java.util.List;

/**
 * Stand-in for AMap search SDK's DrivePath (route planning runs on AMap's servers): the straight
 * path, with no strategy name and no traffic lights known.
 */
public class DrivePath extends Path {
    DrivePath(float distance, long duration, List<LatLonPoint> polyline) {
        super(distance, duration, polyline);
    }

    public String getStrategy() {
        return "";
    }

    public int getTotalTrafficlights() {
        return 0;
    }
}
