package com.amap.api.services.route;

import java.util.Collections;
import java.util.List;

/**
 * Stand-in for AMap search SDK's BusRouteResult (route planning runs on AMap's servers): the one
 * path RouteSearch computed.
 */
public class BusRouteResult extends RouteResult {
    private final List<BusPath> paths;

    BusRouteResult(RouteSearch.FromAndTo fromAndTo, BusPath path) {
        super(fromAndTo);
        paths = Collections.singletonList(path);
    }

    public List<BusPath> getPaths() {
        return paths;
    }
}
