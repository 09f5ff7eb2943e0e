/*
 * Loads images into an ImageView with Glide from URLs, local files and URIs, and clears Glide's
 * caches. Each display method skips a null view, sets a placeholder and chooses its crop and
 * caching. Thumbnails are center-cropped bitmaps cached on disk, while the large-image path fits
 * the image inside the view, fades it in and bypasses the memory cache. Saving to the gallery is
 * handed off to GlideDisplayer.
 */
package com.caltenor.base.utils.common;

import android.content.Context;
import android.net.Uri;
import android.widget.ImageView;

import com.caltenor.base.utils.common.image.glide.GlideDisplayer;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;

import java.io.File;

public class ImageDisplayUtils {

    public static void diaplayAsBitmap(Context context, int placeHolder, ImageView imageView, String url) {
        if (imageView != null) {
            // asBitmap decodes a single static bitmap. DiskCacheStrategy.ALL keeps both the source
            // data and the cropped result on disk.
            Glide.with(context).asBitmap().load(url)
                    .centerCrop()
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .placeholder(placeHolder)
                    .into(imageView);
        }
    }

    /**
     * Builds exactly the same request as diaplayAsBitmap.
     */
    public static void diaplay(Context context, int placeHolder, ImageView imageView, String url) {
        if (imageView != null) {
            Glide.with(context).asBitmap().load(url)
                    .centerCrop()
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .placeholder(placeHolder)
                    .into(imageView);
        }
    }

    public static void displayLocal(Context context, int placeHolder, ImageView imageView, String path) {
        if (imageView != null) {
            Glide
                    .with(context)
                    .asBitmap()
                    .load(new File(path))
                    .placeholder(placeHolder)
                    .centerCrop()
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(imageView);
        }
    }

    public static void displayLocalUri(Context context, int placeHolder, ImageView imageView, Uri path) {
        if (imageView != null) {
            // RESOURCE caches only the cropped result on disk, not the source bytes, since the
            // source is already a local URI.
            Glide
                    .with(context)
                    .asBitmap()
                    .load(path)
                    .placeholder(placeHolder)
                    .centerCrop()
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                    .into(imageView);
        }
    }

    public static void displayLarge(Context context, int placeHolder, ImageView imageView, String url) {
        if (imageView != null) {
            // The crossfade lasts 500 ms. Skipping the memory cache keeps the large decoded image
            // out of it, while the disk cache stays at Glide's default.
            Glide.with(context).load(url)
                    .fitCenter()
                    .transition(DrawableTransitionOptions.withCrossFade(500))
                    .skipMemoryCache(true)
                    .placeholder(placeHolder)
                    .into(imageView);
        }
    }


    /**
     * 清除磁盘缓存
     *
     * @param context
     */
    public static void clearDiskCache(final Context context) {
        // Glide requires disk-cache clearing to run off the main thread, hence the new thread.
        new Thread() {
            @Override
            public void run() {
                Glide.get(context).clearDiskCache();
            }
        }.start();
    }

    /**
     * 清除图片内存缓存
     *
     * @param context
     */
    public static void clearMemoryCache(Context context) {
        // Glide requires clearMemory to run on the main thread. System.gc is only a hint to the
        // runtime.
        Glide.get(context).clearMemory();
        System.gc();
    }


    public static void addToGallery(Context mContext, String url) {
        GlideDisplayer.getInstance().addToGallery(mContext, url);
    }
}
