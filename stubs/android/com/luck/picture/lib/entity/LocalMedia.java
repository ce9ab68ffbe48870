package com.luck.picture.lib.entity;

import java.io.Serializable;

/**
 * Replacement for PictureSelector's LocalMedia (not served for the support library): one picked
 * (or shown) file — its path, MIME type, and the cropped/compressed copies, which this picker
 * doesn't make (isCut and isCompressed stay false, so callers use getPath).
 */
public class LocalMedia implements Serializable {
    private String path;
    private String pictureType;
    private String cutPath;
    private String compressPath;
    private boolean cut;
    private boolean compressed;

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getPictureType() {
        return pictureType;
    }

    public void setPictureType(String pictureType) {
        this.pictureType = pictureType;
    }

    public String getCutPath() {
        return cutPath;
    }

    public String getCompressPath() {
        return compressPath;
    }

    public boolean isCut() {
        return cut;
    }

    public boolean isCompressed() {
        return compressed;
    }
}
