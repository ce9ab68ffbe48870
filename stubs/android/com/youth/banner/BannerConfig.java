package com.youth.banner;

/**
 * Replacement for youth's Banner library BannerConfig (not served for the support library): the
 * indicator style and position constants Banner takes.
 */
public class BannerConfig {
    public static final int NOT_INDICATOR = 0;
    public static final int CIRCLE_INDICATOR = 1;
    public static final int LEFT = 5;
    public static final int CENTER = 6;
    public static final int RIGHT = 7;
}
