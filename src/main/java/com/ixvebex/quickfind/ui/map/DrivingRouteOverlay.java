/*
 * Adapts a DrivePath to RouteOverlay and adds a width setter. The width is read only when addToMap
 * builds the polyline, so set it before drawing.
 */
package com.ixvebex.quickfind.ui.map;

import android.content.Context;

import com.amap.api.maps.AMap;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.DrivePath;

/**
 * Draws a planned driving route in blue.
 */
public class DrivingRouteOverlay extends RouteOverlay {

    public DrivingRouteOverlay(Context context, AMap aMap, DrivePath path, LatLonPoint start, LatLonPoint end) {
        // Without setRouteWidth, the line uses RouteOverlay's default width of 18.
        super(aMap, path, start, end, 0xFF537EDC);
    }

    /**
     * Colouring by traffic needs the traffic state of each stretch, which the planned path does
     * not carry here, so the line keeps the route colour either way.
     */
    public void setIsColorfulline(boolean isColorfulline) {
    }

    /**
     * The width of lines drawn by the next addToMap.
     */
    public void setRouteWidth(float width) {
        this.routeWidth = width;
    }
}
