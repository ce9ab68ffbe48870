package com.youth.banner.loader;

import android.content.Context;
import android.widget.ImageView;

/**
 * Replacement for youth's Banner library ImageLoader (not served for the support library): makes
 * the ImageView of each banner page and loads an image path into it (utils.GlideImageLoader
 * does the loading).
 */
public abstract class ImageLoader {
    public abstract void displayImage(Context context, Object path, ImageView imageView);

    public ImageView createImageView(Context context) {
        return new ImageView(context);
    }
}
