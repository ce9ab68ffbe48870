package com.amap.api.maps;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for AMap 3D map SDK's AMap (the map's renderer is native code a JVM can't load): keeps
 * the camera, markers, lines and the device's own position, which MapView draws plainly.
 */
public class AMap {
    private final MapView view;
    private final UiSettings uiSettings = new UiSettings();
    private MyLocationStyle myLocationStyle = new MyLocationStyle();
    private AMapLocationClient locationClient;
    final List<Marker> markers = new ArrayList<>();
    final List<Polyline> polylines = new ArrayList<>();
    LatLng target = new LatLng(0, 0);
    float zoom = 10;
    CameraUpdate fit;
    LatLng myLocation;

    AMap(MapView view) {
        this.view = view;
    }

    public void moveCamera(CameraUpdate update) {
        if (update.bounds != null) {
            // The bounds are kept and fitted again on every draw against the view's current size,
            // instead of being turned once into a centre and zoom.
            fit = update;
        } else {
            fit = null;
            if (update.target != null) {
                target = update.target;
            }
            if (update.zoom != null) {
                // Zoom is stored as given, without the SDK's clamping to its minimum and maximum
                // zoom levels.
                zoom = update.zoom;
            }
        }
        redraw();
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public void setMyLocationStyle(MyLocationStyle style) {
        myLocationStyle = style;
        redraw();
    }

    public MyLocationStyle getMyLocationStyle() {
        return myLocationStyle;
    }

    /**
     * Turns locating on or off: the device's position, from AMapLocationClient every style
     * interval, is drawn as a dot while on.
     */
    public void setMyLocationEnabled(boolean enabled) {
        if (enabled && locationClient == null) {
            locationClient = new AMapLocationClient(view.getContext());
            AMapLocationClientOption option = new AMapLocationClientOption();
            // The interval is read only once, here. A style set while locating is on does not
            // change how often the dot moves.
            option.setInterval(myLocationStyle.getInterval());
            locationClient.setLocationOption(option);
            locationClient.setLocationListener(new AMapLocationListener() {
                @Override
                public void onLocationChanged(AMapLocation location) {
                    if (location.getErrorCode() == 0) {
                        myLocation = new LatLng(location.getLatitude(), location.getLongitude());
                        redraw();
                    }
                }
            });
            locationClient.startLocation();
        } else if (!enabled && locationClient != null) {
            locationClient.onDestroy();
            locationClient = null;
            myLocation = null;
            redraw();
        }
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(this, options);
        markers.add(marker);
        redraw();
        return marker;
    }

    public Polyline addPolyline(PolylineOptions options) {
        Polyline polyline = new Polyline(this, options);
        polylines.add(polyline);
        redraw();
        return polyline;
    }

    /**
     * Removes every marker and line; the own-position dot stays.
     */
    public void clear() {
        markers.clear();
        polylines.clear();
        redraw();
    }

    /**
     * Called by Marker.remove and Polyline.remove.
     */
    public void removeOverlay(Object overlay) {
        markers.remove(overlay);
        polylines.remove(overlay);
        redraw();
    }

    /**
     * Called when a marker changes (e.g. its rotation).
     */
    public void redraw() {
        view.invalidate();
    }
}
