package com.luck.picture.lib.config;

/**
 * Replacement for PictureSelector's PictureMimeType (not served for the support library): the
 * media type to pick, and the type of a picked file from its MIME type.
 */
public final class PictureMimeType {
    public static int ofAll() {
        return PictureConfig.TYPE_ALL;
    }

    public static int ofImage() {
        return PictureConfig.TYPE_IMAGE;
    }

    public static int ofVideo() {
        return PictureConfig.TYPE_VIDEO;
    }

    public static int ofAudio() {
        return PictureConfig.TYPE_AUDIO;
    }

    /**
     * 2 for a video/* type, 3 for audio/*, otherwise 1 (an image; also when the type is unknown,
     * as for the remote images the screens list).
     */
    public static int pictureToVideo(String pictureType) {
        if (pictureType != null && pictureType.startsWith("video")) {
            return PictureConfig.TYPE_VIDEO;
        }
        if (pictureType != null && pictureType.startsWith("audio")) {
            return PictureConfig.TYPE_AUDIO;
        }
        return PictureConfig.TYPE_IMAGE;
    }
}
