package com.amap.api.services.route;

import java.util.Collections;
import java.util.List;

/**
 * Stand-in for AMap search SDK's DriveRouteResult (route planning runs on AMap's servers): the one
 * path RouteSearch computed.
 */
public class DriveRouteResult extends RouteResult {
    private final List<DrivePath> paths;

    DriveRouteResult(RouteSearch.FromAndTo fromAndTo, DrivePath path) {
        super(fromAndTo);
        paths = Collections.singletonList(path);
    }

    public List<DrivePath> getPaths() {
        return paths;
    }
}
