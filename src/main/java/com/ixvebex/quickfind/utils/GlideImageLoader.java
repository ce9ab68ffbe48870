/*
 * Called by the banner once for each page with the path it was given. The path goes to Glide
 * unchanged, so any source Glide can load works.
 */
package com.ixvebex.quickfind.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.youth.banner.loader.ImageLoader;

/**
 * Loads the banner's image URLs with Glide, cropped to fill each page.
 */
public class GlideImageLoader extends ImageLoader {

    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        Glide.with(context).load(path).into(imageView);
    }
}
