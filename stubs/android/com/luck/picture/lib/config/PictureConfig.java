package com.luck.picture.lib.config;

/**
 * Replacement for PictureSelector's PictureConfig (not served for the support library): the
 * selection modes and the media types.
 */
public final class PictureConfig {
    public static final int SINGLE = 1;
    public static final int MULTIPLE = 2;

    public static final int TYPE_ALL = 0;
    public static final int TYPE_IMAGE = 1;
    public static final int TYPE_VIDEO = 2;
    public static final int TYPE_AUDIO = 3;
}
