/*
 * RequestOptions subclass that narrows each chain method's return type to ImageRequestOptions so
 * option chains keep this type. Each override delegates to RequestOptions and casts, relying on
 * the result being this object or a clone, which keeps the runtime class;
 * ImageRequestManager.setRequestOptions wraps plain options in this type.
 */
package com.caltenor.base.common.image;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;

public final class ImageRequestOptions extends RequestOptions implements Cloneable {
    /**
     * Optional means resource types without a matching circle transform are left as they are
     * instead of causing an error.
     */
    @Override
    public ImageRequestOptions optionalCircleCrop() {
        return (ImageRequestOptions) super.optionalCircleCrop();
    }

    @Override
    public ImageRequestOptions override(int overrideWidth, int overrideHeight) {
        return (ImageRequestOptions) super.override(overrideWidth, overrideHeight);
    }

    @Override
    public ImageRequestOptions override(int size) {
        return (ImageRequestOptions) super.override(size);
    }

    @Override
    public ImageRequestOptions placeholder(Drawable drawable) {
        return (ImageRequestOptions) super.placeholder(drawable);
    }

    @Override
    public ImageRequestOptions priority(Priority priority) {
        return (ImageRequestOptions) super.priority(priority);
    }

    /**
     * Stores one typed option value, replacing any earlier value for the same Option.
     */
    @Override
    public <Y> ImageRequestOptions set(Option<Y> option, Y value) {
        return (ImageRequestOptions) super.set(option, value);
    }

    @Override
    public ImageRequestOptions signature(Key signature) {
        return (ImageRequestOptions) super.signature(signature);
    }

    /**
     * Values outside 0 to 1 throw IllegalArgumentException; 0.25 loads at a quarter of the target
     * size.
     */
    @Override
    public ImageRequestOptions sizeMultiplier(float sizeMultiplier) {
        return (ImageRequestOptions) super.sizeMultiplier(sizeMultiplier);
    }

    @Override
    public ImageRequestOptions skipMemoryCache(boolean isCacheable) {
        return (ImageRequestOptions) super.skipMemoryCache(isCacheable);
    }

    @Override
    public ImageRequestOptions transform(Transformation<Bitmap> transformation) {
        return (ImageRequestOptions) super.transform(transformation);
    }

    @Override
    public ImageRequestOptions useAnimationPool(boolean flag) {
        return (ImageRequestOptions) super.useAnimationPool(flag);
    }

    /**
     * Copies the settings that o has set onto these options; for fields set in both, the value
     * from o wins.
     */
    @Override
    public ImageRequestOptions apply(BaseRequestOptions<?> o) {
        return (ImageRequestOptions) super.apply(o);
    }

    /**
     * Makes later changes copy these options first instead of altering them, so a shared default
     * instance stays fixed.
     */
    @Override
    public ImageRequestOptions autoClone() {
        return (ImageRequestOptions) super.autoClone();
    }

    /**
     * The copy is unlocked and can be changed without touching this instance.
     */
    @Override
    public ImageRequestOptions clone() {
        return (ImageRequestOptions) super.clone();
    }

    @Override
    public ImageRequestOptions decode(Class<?> clazz) {
        return (ImageRequestOptions) super.decode(clazz);
    }

    @Override
    public ImageRequestOptions diskCacheStrategy(DiskCacheStrategy diskCacheStrategy) {
        return (ImageRequestOptions) super.diskCacheStrategy(diskCacheStrategy);
    }

    /**
     * Chooses how the image is scaled down to the target size during decode, such as FIT_CENTER or
     * AT_MOST.
     */
    @Override
    public ImageRequestOptions downsample(DownsampleStrategy strategy) {
        return (ImageRequestOptions) super.downsample(strategy);
    }

    @Override
    public ImageRequestOptions placeholder(int placeholderId) {
        return (ImageRequestOptions) super.placeholder(placeholderId);
    }

    /**
     * Drawable shown when the load fails.
     */
    @Override
    public ImageRequestOptions error(Drawable errorPlaceholder) {
        return (ImageRequestOptions) super.error(errorPlaceholder);
    }

    /**
     * Unlike the other overrides, this ignores whatever super.lock() returns and always returns this
     * object.
     */
    @Override
    public ImageRequestOptions lock() {
        super.lock();
        return this;
    }

    /**
     * Like centerCrop, but types without a center-crop transform are skipped rather than failing.
     */
    @Override
    public ImageRequestOptions optionalCenterCrop() {
        return (ImageRequestOptions) super.optionalCenterCrop();
    }

    @Override
    public ImageRequestOptions optionalCenterInside() {
        return (ImageRequestOptions) super.optionalCenterInside();
    }
}
