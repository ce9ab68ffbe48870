/*
 * Adapts a WalkPath to RouteOverlay, which owns the point conversion, drawing, removal and
 * zooming; only the line colour is chosen here.
 */
package com.ixvebex.quickfind.ui.map;

import android.content.Context;

import com.amap.api.maps.AMap;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.WalkPath;

/**
 * Draws a planned walking route in green.
 */
public class WalkRouteOverlay extends RouteOverlay {

    public WalkRouteOverlay(Context context, AMap aMap, WalkPath path, LatLonPoint start, LatLonPoint end) {
        super(aMap, path, start, end, 0xFF3DB34A);
    }
}
