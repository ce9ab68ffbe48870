package com.amap.api.maps.model.animation;

/**
 * Stand-in for AMap 3D map SDK's RotateAnimation (native renderer not loadable here): turns a
 * marker from one angle to another.
 */
public class RotateAnimation extends Animation {
    public RotateAnimation(float fromDegrees, float toDegrees) {
        super(fromDegrees, toDegrees);
    }
}
