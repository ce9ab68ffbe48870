package com.amap.api.services.route;

import java.util.Collections;
import java.util.List;

/**
 * Stand-in for AMap search SDK's RideRouteResult (route planning runs on AMap's servers): the one
 * path RouteSearch computed.
 */
public class RideRouteResult extends RouteResult {
    private final List<RidePath> paths;

    RideRouteResult(RouteSearch.FromAndTo fromAndTo, RidePath path) {
        super(fromAndTo);
        paths = Collections.singletonList(path);
    }

    public List<RidePath> getPaths() {
        return paths;
    }
}
