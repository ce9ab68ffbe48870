/*
 * Adapts a RidePath to RouteOverlay, which converts its points and handles drawing, removal and
 * camera fitting with one fixed line colour.
 */
package com.ixvebex.quickfind.ui.map;

import android.content.Context;

import com.amap.api.maps.AMap;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.RidePath;

/**
 * Draws a planned riding route in purple.
 */
public class RideRouteOverlay extends RouteOverlay {

    public RideRouteOverlay(Context context, AMap aMap, RidePath path, LatLonPoint start, LatLonPoint end) {
        super(aMap, path, start, end, 0xFF9C5BD6);
    }
}
