package com.amap.api.maps;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.View;

import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.Polyline;

import java.util.List;

/**
 * Stand-in for AMap 3D map SDK's MapView (its renderer is native code a JVM can't load): a plain
 * view that draws what the AMap holds on a blank ground — lines, pins with their titles and the
 * device's position — projected around the camera (Web Mercator scale, no tiles).
 */
public class MapView extends View {
    private final AMap map = new AMap(this);
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float density;
    private double scale;   // pixels per degree of longitude (and of Mercator latitude)
    private LatLng centre;

    public MapView(Context context) {
        this(context, null);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = context.getResources().getDisplayMetrics().density;
    }

    public AMap getMap() {
        return map;
    }

    /**
     * These lifecycle calls do nothing in this stub, unlike the SDK's MapView, which needs them to
     * create, resume and pause its renderer.
     */
    public void onCreate(Bundle savedInstanceState) {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onSaveInstanceState(Bundle outState) {
    }

    /**
     * Stops the own-position locating.
     */
    public void onDestroy() {
        map.setMyLocationEnabled(false);
    }

    /**
     * The view takes no touch input, so unlike the SDK map it can't be panned or zoomed by hand;
     * only moveCamera changes what is shown.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawColor(0xFFF2EFE9);
        centre = map.target;
        scale = 256 * Math.pow(2, map.zoom) / 360;
        if (map.fit != null) {
            LatLng sw = map.fit.bounds.southwest;
            LatLng ne = map.fit.bounds.northeast;
            centre = new LatLng((sw.latitude + ne.latitude) / 2, (sw.longitude + ne.longitude) / 2);
            double w = Math.max(1, getWidth() - 2 * map.fit.padding);
            double h = Math.max(1, getHeight() - 2 * map.fit.padding);
            scale = Math.min(w / Math.max(ne.longitude - sw.longitude, 1e-6),
                    h / Math.max(mercator(ne.latitude) - mercator(sw.latitude), 1e-6));
        }
        paint.setStyle(Paint.Style.STROKE);
        for (Polyline line : map.polylines) {
            List<LatLng> points = line.getOptions().getPoints();
            Path path = new Path();
            for (int i = 0; i < points.size(); i++) {
                if (i == 0) {
                    path.moveTo(x(points.get(i)), y(points.get(i)));
                } else {
                    path.lineTo(x(points.get(i)), y(points.get(i)));
                }
            }
            paint.setColor(line.getOptions().getColor());
            paint.setStrokeWidth(line.getOptions().getWidth());
            canvas.drawPath(path, paint);
        }
        paint.setStyle(Paint.Style.FILL);
        paint.setTextSize(12 * density);
        for (Marker marker : map.markers) {
            float x = x(marker.getPosition()), y = y(marker.getPosition());
            canvas.save();
            canvas.rotate(-marker.getRotateAngle(), x, y);
            paint.setColor(0xFFE53935);
            canvas.drawCircle(x, y - 12 * density, 6 * density, paint);
            canvas.drawRect(x - density, y - 12 * density, x + density, y, paint);
            canvas.restore();
            if (marker.getTitle() != null) {
                paint.setColor(0xFF333333);
                canvas.drawText(marker.getTitle(), x + 8 * density, y - 8 * density, paint);
            }
        }
        if (map.myLocation != null && map.getMyLocationStyle().isMyLocationShowing()) {
            paint.setColor(0xFF1E88E5);
            canvas.drawCircle(x(map.myLocation), y(map.myLocation), 6 * density, paint);
        }
    }

    private float x(LatLng point) {
        return (float) (getWidth() / 2.0 + (point.longitude - centre.longitude) * scale);
    }

    private float y(LatLng point) {
        return (float) (getHeight() / 2.0 - (mercator(point.latitude) - mercator(centre.latitude)) * scale);
    }

    /** Latitude in Mercator degrees, so north-south distances keep the east-west scale. */
    private static double mercator(double latitude) {
        double r = Math.toRadians(latitude);
        return Math.toDegrees(Math.log(Math.tan(Math.PI / 4 + r / 2)));
    }
}
