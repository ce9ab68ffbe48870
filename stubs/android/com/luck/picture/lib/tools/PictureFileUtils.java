package com.luck.picture.lib.tools;

import android.content.Context;
import android.os.Environment;

import java.io.File;

/**
 * Replacement for PictureSelector's PictureFileUtils (not served for the support library).
 */
public class PictureFileUtils {
    /**
     * Deletes the files in the app's own pictures folder, where the picture library keeps its
     * camera shots and edited copies.
     */
    public static void deleteCacheDirFile(Context context) {
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        File[] files = dir == null ? null : dir.listFiles();
        if (files != null) {
            for (File file : files) {
                if (file.isFile()) {
                    file.delete();
                }
            }
        }
    }
}
