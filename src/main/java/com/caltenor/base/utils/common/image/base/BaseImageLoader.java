/*
 * Declares an abstract image-loader contract, generic over the view or target type T that receives
 * images and the underlying loader object R that getImageLoader returns. Implementations supply
 * initialisation, cache clearing, display from a resource id or Drawable with an error-icon URL,
 * bitmap fetching, gallery insertion and file download.
 */
package com.caltenor.base.utils.common.image.base;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import java.io.File;

public abstract class BaseImageLoader<T, R> {

    /**
     * Read back by getApplicationContext; nothing in this class assigns it, so it stays null until
     * an implementation sets it, for example in init.
     */
    public Context mApplicationContext;


    public abstract void init(Context applicationContext);

    public Context getApplicationContext() {
        return mApplicationContext;
    }

    public abstract void clearMemoryCache(Context context);

    public abstract void clearDiskCache(Context context);

    public abstract void diaplay(Context context, int resourceId, T container, String errorIcon_url);

    public abstract void diaplayLocal(Context context, int resourceId, T container, String errorIcon_url);

    public abstract void diaplay(Context context, Drawable drawable, T container, String errorIcon_url);

    public abstract void diaplayLocal(Context context, Drawable drawable, T container, String errorIcon_url);

    public abstract R getImageLoader(Context context);

    public abstract Bitmap getBitmap(Context context, String imgUrl, int w, int h);

    public abstract Bitmap getBitmap(Context context, String imgUrl);

    public abstract void addToGallery(Context context, String imgUrl);

    public abstract Bitmap getBitmapFromFile(Context context, String file);

    public abstract File downloadImage(Context context, String url);
}
