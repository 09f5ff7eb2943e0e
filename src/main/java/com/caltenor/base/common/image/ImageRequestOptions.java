package com.caltenor.base.common.image;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.j;
import com.bumptech.glide.load.i;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;

/**
 * Narrows the return type of each chained option call to ImageRequestOptions. Each override
 * delegates to super and casts, so super must return this object or one of the same class.
 */
public final class ImageRequestOptions extends com.bumptech.glide.m.h implements Cloneable {
    @Override
    public ImageRequestOptions Q() {
        return (ImageRequestOptions) super.Q();
    }

    @Override
    public ImageRequestOptions U(int overrideWidth, int overrideHeight) {
        return (ImageRequestOptions) super.U(overrideWidth, overrideHeight);
    }

    @Override
    public ImageRequestOptions V(int size) {
        return (ImageRequestOptions) super.V(size);
    }

    @Override
    public ImageRequestOptions W(Drawable drawable) {
        return (ImageRequestOptions) super.W(drawable);
    }

    @Override
    public ImageRequestOptions X(Priority priority) {
        return (ImageRequestOptions) super.X(priority);
    }

    @Override
    public <Y> ImageRequestOptions b0(com.bumptech.glide.load.e<Y> option, Y value) {
        return (ImageRequestOptions) super.b0(option, value);
    }

    @Override
    public ImageRequestOptions c0(com.bumptech.glide.load.c signature) {
        return (ImageRequestOptions) super.c0(signature);
    }

    @Override
    public ImageRequestOptions d0(float sizeMultiplier) {
        return (ImageRequestOptions) super.d0(sizeMultiplier);
    }

    @Override
    public ImageRequestOptions e0(boolean isCacheable) {
        return (ImageRequestOptions) super.e0(isCacheable);
    }

    @Override
    public ImageRequestOptions f0(i<Bitmap> transformation) {
        return (ImageRequestOptions) super.f0(transformation);
    }

    @Override
    public ImageRequestOptions k0(boolean flag) {
        return (ImageRequestOptions) super.k0(flag);
    }

    @Override
    public ImageRequestOptions a(com.bumptech.glide.m.a_2<?> o) {
        return (ImageRequestOptions) super.a(o);
    }

    @Override
    public ImageRequestOptions b() {
        return (ImageRequestOptions) super.b();
    }

    /**
     * The cast holds because super.clone() keeps the runtime class of this object.
     */
    @Override
    public ImageRequestOptions clone() {
        return (ImageRequestOptions) super.clone();
    }

    @Override
    public ImageRequestOptions e(Class<?> clazz) {
        return (ImageRequestOptions) super.e(clazz);
    }

    @Override
    public ImageRequestOptions f(j diskCacheStrategy) {
        return (ImageRequestOptions) super.f(diskCacheStrategy);
    }

    @Override
    public ImageRequestOptions g(DownsampleStrategy strategy) {
        return (ImageRequestOptions) super.g(strategy);
    }

    @Override
    public ImageRequestOptions h(int placeholderId) {
        return (ImageRequestOptions) super.h(placeholderId);
    }

    @Override
    public ImageRequestOptions i(Drawable errorPlaceholder) {
        return (ImageRequestOptions) super.i(errorPlaceholder);
    }

    /**
     * Unlike the other overrides, this ignores whatever super.N() returns and always returns this
     * object.
     */
    @Override
    public ImageRequestOptions N() {
        super.N();
        return (ImageRequestOptions) this;
    }

    @Override
    public ImageRequestOptions O() {
        return (ImageRequestOptions) super.O();
    }

    @Override
    public ImageRequestOptions P() {
        return (ImageRequestOptions) super.P();
    }
}
