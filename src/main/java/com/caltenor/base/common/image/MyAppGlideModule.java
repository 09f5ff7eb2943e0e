/*
 * App-wide Glide configuration: network loads of GlideUrl go through an OkHttp client, and the
 * memory cache, bitmap pool and disk cache sizes and location are set when Glide is built.
 */
package com.caltenor.base.common.image;

import android.app.ActivityManager;
import android.content.Context;

import com.caltenor.base.request.core.client.OkHttpRequestClient;
import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.Registry;
import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader;
import com.bumptech.glide.load.engine.bitmap_recycle.LruBitmapPool;
import com.bumptech.glide.load.engine.cache.DiskLruCacheFactory;
import com.bumptech.glide.load.engine.cache.LruResourceCache;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.module.AppGlideModule;

import java.io.InputStream;

import okhttp3.OkHttpClient;

public final class MyAppGlideModule extends AppGlideModule {
    String diskCacheName = "kaojiimage";
    /**
     * 250 × 1024 × 1024 = 262,144,000 bytes; this fits in int, so the arithmetic does not overflow
     * before widening to long.
     */
    long diskCacheSize = 250 * 1024 * 1024;
    /**
     * 16 MiB, 16,777,216 bytes, used for both the memory cache and the bitmap pool.
     */
    long memoryCacheSize = 16 * 1024 * 1024;

    @Override
    public void registerComponents(Context context, Glide glide, Registry registry) {
        final OkHttpClient okHttpClient = OkHttpRequestClient.buildOkHttpClient(
                15 * 1000L, 15 * 1000L, 15 * 1000L, 5, 270 * 1000L);
        // replace drops Glide's default GlideUrl to InputStream loader, so every such fetch uses
        // this client.
        registry.replace(GlideUrl.class, InputStream.class,
                new OkHttpUrlLoader.Factory(okHttpClient));
    }

    @Override
    public void applyOptions(Context context, GlideBuilder builder) {
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);

        final ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
        if (activityManager != null) {
            activityManager.getMemoryInfo(memoryInfo);
        }
        builder.setMemoryCache(new LruResourceCache(memoryCacheSize));

        builder.setBitmapPool(new LruBitmapPool(memoryCacheSize));
        // Resolves to ImageCacheDir's cache path plus kaojiimage, running its directory search if
        // cachePath is still empty.
        builder.setDiskCache(new DiskLruCacheFactory(ImageCacheDir.buildPath(diskCacheName), diskCacheSize));
    }
}
