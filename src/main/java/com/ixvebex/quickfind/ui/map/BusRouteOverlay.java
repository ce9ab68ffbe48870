/*
 * Adapts a BusPath to RouteOverlay, which takes its points, start, end and fixed colour and does
 * all the drawing, removing and zooming.
 */
package com.ixvebex.quickfind.ui.map;

import android.content.Context;

import com.amap.api.maps.AMap;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.BusPath;

/**
 * Draws a planned bus route in orange.
 */
public class BusRouteOverlay extends RouteOverlay {

    public BusRouteOverlay(Context context, AMap aMap, BusPath path, LatLonPoint start, LatLonPoint end) {
        super(aMap, path, start, end, 0xFFFF8F36);
    }
}
