package com.amap.api.maps.model;

import android.animation.ValueAnimator;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.animation.Animation;

/**
 * Stand-in for AMap 3D map SDK's Marker (native renderer not loadable here): a point that the
 * plain MapView draws as a pin with its title, turned by its rotate angle.
 */
public class Marker {
    private final AMap map;
    private final MarkerOptions options;
    private float rotateAngle;
    private Animation animation;

    public Marker(AMap map, MarkerOptions options) {
        this.map = map;
        this.options = options;
    }

    public LatLng getPosition() {
        return options.getPosition();
    }

    public String getTitle() {
        return options.getTitle();
    }

    public String getSnippet() {
        return options.getSnippet();
    }

    public float getRotateAngle() {
        return rotateAngle;
    }

    public void setRotateAngle(float rotateAngle) {
        this.rotateAngle = rotateAngle;
        map.redraw();
    }

    public void setAnimation(Animation animation) {
        this.animation = animation;
    }

    /**
     * Runs the set animation: a rotate animation turns the pin between its two angles.
     */
    public void startAnimation() {
        if (animation == null) {
            return;
        }
        ValueAnimator animator = ValueAnimator.ofFloat(animation.from, animation.to);
        animator.setDuration(animation.duration);
        animator.setInterpolator(animation.interpolator);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator a) {
                // Whatever Animation is set, its values become the rotate angle. The SDK's alpha,
                // scale and translate animations act on other properties.
                setRotateAngle((Float) a.getAnimatedValue());
            }
        });
        animator.start();
    }

    public void remove() {
        map.removeOverlay(this);
    }
}
