package com.caltenor.base.common.image;

import android.app.ActivityManager;
import android.content.Context;

import com.caltenor.base.request.core.client.OkHttpRequestClient;
import com.bumptech.glide.Registry;
import com.bumptech.glide.load.engine.z.k;

import java.io.InputStream;

import okhttp3.OkHttpClient;

/**
 * Uses one 250 MiB disk cache and one 16 MiB figure for both memory settings in b(). The sizes are
 * multiplied in int before widening to long, so a product above 2,147,483,647 would overflow.
 */
public final class MyAppGlideModule extends com.bumptech.glide.k.a_2 {
    String diskCacheName = "kaojiimage";
    long diskCacheSize = 250 * 1024 * 1024;
    long memoryCacheSize = 16 * 1024 * 1024;

    @Override
    public void a(Context context, com.bumptech.glide.c glide, Registry registry) {
        // A new client is built on every call and passed to the object registered against
        // InputStream.class.
        final OkHttpClient okHttpClient = OkHttpRequestClient.buildOkHttpClient(
                15 * 1000L, 15 * 1000L, 15 * 1000L, 5, 270 * 1000L);
        registry.r(com.bumptech.glide.load.k.g.class, InputStream.class,
                new com.bumptech.glide.integration.okhttp3.c.a_2(okHttpClient));
    }

    @Override
    public void b(Context context, com.bumptech.glide.d builder) {
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);

        final ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
        if (activityManager != null) {
            activityManager.getMemoryInfo(memoryInfo);
        }
        // The same memoryCacheSize (16,777,216 bytes) goes to both d() and b(), so changing the
        // field changes both.
        builder.d(new com.bumptech.glide.load.engine.a0.g(memoryCacheSize));

        builder.b(new k(memoryCacheSize));
        // The first buildPath call resolves and stores the cache root, which may create
        // directories. The directory comes out as "<root>/kaojiimage/" and is capped at
        // 262,144,000 bytes.
        builder.c(new com.bumptech.glide.load.engine.a0.d(ImageCacheDir.buildPath(diskCacheName), diskCacheSize));
    }
}
