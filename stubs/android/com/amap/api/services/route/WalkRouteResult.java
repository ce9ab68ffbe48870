package com.amap.api.services.route;

import java.util.Collections;
import java.util.List;

/**
 * Stand-in for AMap search SDK's WalkRouteResult (route planning runs on AMap's servers): the one
 * path RouteSearch computed.
 */
public class WalkRouteResult extends RouteResult {
    private final List<WalkPath> paths;

    WalkRouteResult(RouteSearch.FromAndTo fromAndTo, WalkPath path) {
        super(fromAndTo);
        paths = Collections.singletonList(path);
    }

    public List<WalkPath> getPaths() {
        return paths;
    }
}
