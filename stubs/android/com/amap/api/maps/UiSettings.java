package com.amap.api.maps;

/**
 * Stand-in for AMap 3D map SDK's UiSettings (native renderer not loadable here): the plain map
 * draws no zoom buttons, so the setting is accepted.
 */
public class UiSettings {
    public void setZoomControlsEnabled(boolean enabled) {
    }
}
