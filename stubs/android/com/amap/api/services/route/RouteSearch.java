package com.amap.api.services.route;

import android.content.Context;
import android.location.Location;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.LatLonPoint;

import java.util.Arrays;
import java.util.List;

/**
 * Stand-in for AMap search SDK's RouteSearch (routes are planned on AMap's servers, which can't
 * be had): answers each kind of route with the straight path between the two points, its length,
 * and a time at a plain average speed for the kind. Results come on the main thread with code
 * 1000 (success), to the listener set at that time.
 */
public class RouteSearch {
    /** Average speeds in m/s: walking, riding, driving in town, bus with stops. */
    private static final float WALK_SPEED = 1.2f, RIDE_SPEED = 4f, DRIVE_SPEED = 10f, BUS_SPEED = 5f;

    public interface OnRouteSearchListener {
        void onBusRouteSearched(BusRouteResult result, int rCode);

        void onDriveRouteSearched(DriveRouteResult result, int rCode);

        void onWalkRouteSearched(WalkRouteResult result, int rCode);

        void onRideRouteSearched(RideRouteResult result, int rCode);
    }

    public static class FromAndTo {
        private final LatLonPoint from;
        private final LatLonPoint to;

        public FromAndTo(LatLonPoint from, LatLonPoint to) {
            this.from = from;
            this.to = to;
        }

        public LatLonPoint getFrom() {
            return from;
        }

        public LatLonPoint getTo() {
            return to;
        }
    }

    public static class DriveRouteQuery {
        final FromAndTo fromAndTo;

        /** Mode, waypoints, avoided areas and road are accepted; the path is straight. */
        public DriveRouteQuery(FromAndTo fromAndTo, int mode, List<LatLonPoint> passedByPoints,
                               List<List<LatLonPoint>> avoidPolygons, String avoidRoad) {
            this.fromAndTo = fromAndTo;
        }
    }

    public static class BusRouteQuery {
        final FromAndTo fromAndTo;

        /** Mode, city and night-bus flag are accepted; the path is straight. */
        public BusRouteQuery(FromAndTo fromAndTo, int mode, String city, int nightFlag) {
            this.fromAndTo = fromAndTo;
        }
    }

    public static class WalkRouteQuery {
        final FromAndTo fromAndTo;

        public WalkRouteQuery(FromAndTo fromAndTo) {
            this.fromAndTo = fromAndTo;
        }
    }

    public static class RideRouteQuery {
        final FromAndTo fromAndTo;

        public RideRouteQuery(FromAndTo fromAndTo) {
            this.fromAndTo = fromAndTo;
        }
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnRouteSearchListener listener;

    public RouteSearch(Context context) {
    }

    public void setRouteSearchListener(OnRouteSearchListener listener) {
        this.listener = listener;
    }

    public void calculateDriveRouteAsyn(final DriveRouteQuery query) {
        final FromAndTo ft = query.fromAndTo;
        // The distance is worked out at once on the caller's thread, and every posted result
        // carries 1000; the AMap service answers with another rCode on network or input errors, so
        // no search here ever reports a failure.
        final float d = distance(ft);
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    // The duration comes from the straight-line length at a fixed speed, cut to
                    // whole seconds, not from a road route as AMap gives it: 1 km at 10 m/s is 100
                    // s.
                    listener.onDriveRouteSearched(new DriveRouteResult(ft,
                            new DrivePath(d, (long) (d / DRIVE_SPEED), line(ft))), 1000);
                }
            }
        });
    }

    public void calculateBusRouteAsyn(final BusRouteQuery query) {
        final FromAndTo ft = query.fromAndTo;
        final float d = distance(ft);
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onBusRouteSearched(new BusRouteResult(ft,
                            new BusPath(d, (long) (d / BUS_SPEED), line(ft))), 1000);
                }
            }
        });
    }

    public void calculateWalkRouteAsyn(final WalkRouteQuery query) {
        final FromAndTo ft = query.fromAndTo;
        final float d = distance(ft);
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    // Example: 25 m at 1.2 m/s is 20.8 s, which the cast to long keeps as 20.
                    listener.onWalkRouteSearched(new WalkRouteResult(ft,
                            new WalkPath(d, (long) (d / WALK_SPEED), line(ft))), 1000);
                }
            }
        });
    }

    public void calculateRideRouteAsyn(final RideRouteQuery query) {
        final FromAndTo ft = query.fromAndTo;
        final float d = distance(ft);
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onRideRouteSearched(new RideRouteResult(ft,
                            new RidePath(d, (long) (d / RIDE_SPEED), line(ft))), 1000);
                }
            }
        });
    }

    /** Great-circle distance in metres between the two points. */
    private static float distance(FromAndTo ft) {
        float[] result = new float[1];
        Location.distanceBetween(ft.getFrom().getLatitude(), ft.getFrom().getLongitude(),
                ft.getTo().getLatitude(), ft.getTo().getLongitude(), result);
        return result[0];
    }

    private static List<LatLonPoint> line(FromAndTo ft) {
        return Arrays.asList(ft.getFrom(), ft.getTo());
    }
}
