package com.amap.api.maps.model.animation;

import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

/**
 * Stand-in for AMap 3D map SDK's marker Animation (native renderer not loadable here): the value
 * range, duration and interpolator that Marker.startAnimation runs.
 */
public abstract class Animation {
    public final float from;
    public final float to;
    public long duration = 500;
    public Interpolator interpolator = new LinearInterpolator();

    protected Animation(float from, float to) {
        this.from = from;
        this.to = to;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public void setInterpolator(Interpolator interpolator) {
        this.interpolator = interpolator;
    }
}
