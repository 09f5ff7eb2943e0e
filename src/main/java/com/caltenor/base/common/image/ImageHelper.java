/*
 * Forwards loadImage to ImageLoader.loadDefault with the same view and url, and does nothing else.
 */
package com.caltenor.base.common.image;

import android.widget.ImageView;

/**
 * Same as ImageLoader.loadDefault.
 */
public class ImageHelper {

    public static void loadImage(ImageView imageView, String url) {
        ImageLoader.loadDefault(imageView, url);
    }
}
