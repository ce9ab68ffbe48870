/*
 * Turns a route-search Path into map objects. The constructor copies the path's points into LatLng
 * form. addToMap draws from those points and records each Marker and Polyline it adds, and
 * removeFromMap removes exactly the recorded objects. zoomToSpan uses the same points, so the
 * camera frame matches the drawn line. Settings such as width and node visibility are read at
 * addToMap time.
 */
package com.ixvebex.quickfind.ui.map;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.Path;

import java.util.ArrayList;
import java.util.List;

/**
 * What the four route overlays share: a planned path drawn on the map as one line through its
 * points, a marker at the start and at the end, and one at each point between them while node
 * icons are visible.
 */
class RouteOverlay {

    private AMap aMap;
    private LatLng startPoint;
    private LatLng endPoint;
    /**
     * Path points without the start and end; the line is drawn from start, through these, to end.
     */
    private List<LatLng> points = new ArrayList<>();
    private int color;
    protected float routeWidth = 18f;
    private boolean nodeIconVisible = true;
    /**
     * Grows with every addToMap call, so drawing twice and then removing once clears both copies.
     */
    private List<Marker> markers = new ArrayList<>();
    private List<Polyline> polylines = new ArrayList<>();

    RouteOverlay(AMap aMap, Path path, LatLonPoint start, LatLonPoint end, int color) {
        this.aMap = aMap;
        this.startPoint = toLatLng(start);
        this.endPoint = toLatLng(end);
        this.color = color;
        // path.getPolyline() must not be null; an empty list gives a straight line from start to
        // end.
        for (LatLonPoint point : path.getPolyline()) {
            points.add(toLatLng(point));
        }
    }

    private static LatLng toLatLng(LatLonPoint point) {
        return new LatLng(point.getLatitude(), point.getLongitude());
    }

    /**
     * Whether the points between start and end get markers; takes effect on the next addToMap.
     */
    public void setNodeIconVisibility(boolean visible) {
        this.nodeIconVisible = visible;
    }

    public void addToMap() {
        polylines.add(aMap.addPolyline(new PolylineOptions().add(startPoint).addAll(points).add(endPoint)
                .color(color).width(routeWidth)));
        markers.add(aMap.addMarker(new MarkerOptions().position(startPoint).title("起点")));
        markers.add(aMap.addMarker(new MarkerOptions().position(endPoint).title("终点")));
        if (nodeIconVisible) {
            // Skips the first and last path points. With 5 points, markers go on indices 1 to 3,
            // giving 3 node markers plus start and end; with 2 or fewer points, none are added.
            for (int i = 1; i < points.size() - 1; i++) {
                markers.add(aMap.addMarker(new MarkerOptions().position(points.get(i))));
            }
        }
    }

    /**
     * Removes what this overlay's addToMap drew; other overlays stay.
     */
    public void removeFromMap() {
        for (Marker marker : markers) {
            marker.remove();
        }
        for (Polyline polyline : polylines) {
            polyline.remove();
        }
        markers.clear();
        polylines.clear();
    }

    /**
     * Moves the camera so that the whole route fits into the map.
     */
    public void zoomToSpan() {
        LatLngBounds.Builder builder = LatLngBounds.builder().include(startPoint).include(endPoint);
        for (LatLng point : points) {
            builder.include(point);
        }
        // A padding of 50 keeps the route's edges off the map border; moveCamera jumps without
        // animation.
        aMap.moveCamera(CameraUpdateFactory.newLatLngBounds(builder.build(), 50));
    }
}
