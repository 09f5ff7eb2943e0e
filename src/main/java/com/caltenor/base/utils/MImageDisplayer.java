/*
 * Singleton front end for Glide image loading into ImageViews. The preset methods choose a
 * placeholder and a kind of source (a path string, a local file or a Uri) and hand off to the
 * general loaders. Each general loader builds one Glide request bound to the view's context, with
 * full disk caching. The cache methods clear Glide's disk cache on a background thread and its
 * memory cache on the calling thread.
 */
package com.caltenor.base.utils;

import android.content.Context;
import android.net.Uri;
import android.widget.ImageView;

import com.caltenor.base.utils.common.ImageDisplayUtils;
import com.caltenor.kaoji.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;

import java.io.File;

public class MImageDisplayer {

    private static MImageDisplayer ourInstance = new MImageDisplayer();

    public static MImageDisplayer getInstance() {
        return ourInstance;
    }

    private MImageDisplayer() {
    }

    public void displayAvatar(String original, ImageView imageView) {
        // Shows the default avatar drawable while the image loads.
        displayUrlAsBitmap(imageView, R.drawable.default_avatar, original);
    }

    public void displayCover(String coverPath, ImageView imageView) {
        displayUrlAsBitmap(imageView, 0, coverPath);
    }
    public void displayBannerCover(String coverPath, ImageView imageView) {
        displayUrlAsBitmap(imageView, R.drawable.default_banner, coverPath);
    }

    public void displayLocalAvatar(String localPath, ImageView imageView) {
        // The path is wrapped in a File, so it must be a filesystem path rather than a url.
        displayLocalAsBitmap(imageView, R.drawable.default_avatar, localPath);
    }

    public void displayLocalUri(Uri localUri, ImageView imageView) {
        displayLocalUriAsBitmap(imageView, 0, localUri);
    }

    public void displayUrl(ImageView v, int defaultResId, String path) {
        // Bound to the view's context, so the load follows that context's lifecycle. The image is
        // center-cropped and fades in over 500 ms, and DiskCacheStrategy.ALL keeps both the source
        // data and the transformed result.
        Glide.with(v.getContext())
                .load(path)
                .centerCrop()
                .transition(DrawableTransitionOptions.withCrossFade(500))
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(defaultResId)
                .into(v);
    }

    public void displayUrlAsBitmap(ImageView v, int defaultResId, String path) {
        // Decoded as a Bitmap, so an animated image shows a single frame; no crop is applied,
        // which leaves scaling to the ImageView.
        Glide.with(v.getContext())
                .asBitmap()
                .load(path)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(defaultResId)
                .into(v);
    }

    public void displayAssetImg(ImageView v, int defaultResId, String path) {
        // The path is relative to the gfx folder in the app's assets, so a.png loads gfx/a.png
        // from the assets.
        Glide.with(v.getContext())
                .asBitmap()
                .load("file:///android_asset/gfx/" + path)
                .centerCrop()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(defaultResId)
                .into(v);
    }

    public void displayLocalUri(ImageView v, int defaultResId, Uri uri) {
        // Loaded as a drawable, so an animated image keeps playing, unlike in
        // displayLocalUriAsBitmap.
        Glide.with(v.getContext())
                .load(uri)
                .placeholder(defaultResId)
                .centerCrop()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(v);
    }

    public void displayLocalUriAsBitmap(ImageView v, int defaultResId, Uri uri) {
        Glide.with(v.getContext())
                .asBitmap()
                .load(uri)
                .placeholder(defaultResId)
                .centerCrop()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(v);
    }

    public void displayLocalAsBitmap(ImageView v, int defaultResId, String localPath) {
        // localPath must not be null, because the File constructor rejects a null path.
        Glide.with(v.getContext())
                .asBitmap()
                .load(new File(localPath))
                .placeholder(defaultResId)
                .centerCrop()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(v);
    }

    public void displayLocal(ImageView v, int defaultResId, String localPath) {
        Glide.with(v.getContext())
                .load(new File(localPath))
                .placeholder(defaultResId)
                .centerCrop()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(v);
    }

    public void clearDiscCache(Context context) {
        // Glide's disk-cache clearing must run off the main thread, so a new thread runs it and
        // this method returns before the clearing finishes.
        new Thread() {
            @Override
            public void run() {
                Glide.get(context).clearDiskCache();
            }
        }.start();
    }

    public void clearMemoryCache(Context context) {
        // Glide requires memory clearing to run on the main thread.
        Glide.get(context).clearMemory();
    }

    //保存图片到相册
    public void addToGallery(Context context, String path) {
        ImageDisplayUtils.addToGallery(context, path);
    }
}
