/*
 * Glide RequestBuilder subclass that re-declares the chain methods to return ImageRequestBuilder,
 * so a chain begun on ImageRequestManager keeps this type and its extra methods setTransition and
 * placeholderRes to the end. Most overrides cast the superclass result, which holds because Glide
 * returns either this builder or a clone, and a clone keeps the runtime class. addListener, both
 * load methods and setTransition instead return this builder whatever the superclass returns.
 */
package com.caltenor.base.common.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.TransitionOptions;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestListener;

import java.io.File;

public class ImageRequestBuilder<TranscodeType> extends RequestBuilder<TranscodeType> implements Cloneable {
    /**
     * Used by ImageRequestManager.as to start a new chain for the given resource class.
     */
    ImageRequestBuilder(Glide glide, RequestManager requestManager, Class<TranscodeType> transcodeClass, Context context) {
        super(glide, requestManager, transcodeClass, context);
    }

    /**
     * Copies another builder's settings under a new resource class; getDownloadOnlyRequest uses it
     * to turn a chain into a File request.
     */
    ImageRequestBuilder(Class<TranscodeType> transcodeClass, RequestBuilder<?> other) {
        super(transcodeClass, other);
    }

    /**
     * Adds to, rather than replaces, any listeners already set, then returns this builder.
     */
    @Override
    public ImageRequestBuilder<TranscodeType> addListener(RequestListener<TranscodeType> alwaysTrue) {
        super.addListener(alwaysTrue);
        return this;
    }

    @Override
    public ImageRequestBuilder<TranscodeType> apply(BaseRequestOptions<?> o) {
        return (ImageRequestBuilder<TranscodeType>) super.apply(o);
    }

    @Override
    public ImageRequestBuilder<TranscodeType> centerCrop() {
        return (ImageRequestBuilder<TranscodeType>) super.centerCrop();
    }

    /**
     * The copy has this class too, since Object.clone keeps the runtime type.
     */
    @Override
    public ImageRequestBuilder<TranscodeType> clone() {
        return (ImageRequestBuilder<TranscodeType>) super.clone();
    }

    @Override
    public ImageRequestBuilder<TranscodeType> decode(Class<?> clazz) {
        return (ImageRequestBuilder<TranscodeType>) super.decode(clazz);
    }

    @Override
    public ImageRequestBuilder<TranscodeType> diskCacheStrategy(DiskCacheStrategy diskCacheStrategy) {
        return (ImageRequestBuilder<TranscodeType>) super.diskCacheStrategy(diskCacheStrategy);
    }

    @Override
    public ImageRequestBuilder<TranscodeType> downsample(DownsampleStrategy strategy) {
        return (ImageRequestBuilder<TranscodeType>) super.downsample(strategy);
    }

    @Override
    public ImageRequestBuilder<TranscodeType> placeholder(int placeholderId) {
        return (ImageRequestBuilder<TranscodeType>) super.placeholder(placeholderId);
    }

    @Override
    public ImageRequestBuilder<TranscodeType> error(Drawable errorPlaceholder) {
        return (ImageRequestBuilder<TranscodeType>) super.error(errorPlaceholder);
    }

    @Override
    public ImageRequestBuilder<TranscodeType> format(DecodeFormat decodeFormat) {
        return (ImageRequestBuilder<TranscodeType>) super.format(decodeFormat);
    }

    /**
     * Glide calls this for download-only requests; building an ImageRequestBuilder here keeps that
     * path in the subclass, with Glide's DOWNLOAD_ONLY_OPTIONS applied.
     */
    @Override
    protected ImageRequestBuilder<File> getDownloadOnlyRequest() {
        return new ImageRequestBuilder<>(File.class, this).apply(DOWNLOAD_ONLY_OPTIONS);
    }

    /**
     * Accepts any model Glide has a loader for, such as a String, Uri, File or resource id.
     */
    @Override
    public ImageRequestBuilder<TranscodeType> load(Object model) {
        super.load(model);
        return this;
    }

    @Override
    public ImageRequestBuilder<TranscodeType> load(String model) {
        super.load(model);
        return this;
    }

    @Override
    public ImageRequestBuilder<TranscodeType> optionalCenterCrop() {
        return (ImageRequestBuilder<TranscodeType>) super.optionalCenterCrop();
    }

    @Override
    public ImageRequestBuilder<TranscodeType> optionalCenterInside() {
        return (ImageRequestBuilder<TranscodeType>) super.optionalCenterInside();
    }

    @Override
    public ImageRequestBuilder<TranscodeType> optionalCircleCrop() {
        return (ImageRequestBuilder<TranscodeType>) super.optionalCircleCrop();
    }

    /**
     * Alias for placeholder(int), the resource shown while loading.
     */
    public ImageRequestBuilder<TranscodeType> placeholderRes(int resourceId) {
        return (ImageRequestBuilder<TranscodeType>) super.placeholder(resourceId);
    }

    @Override
    public ImageRequestBuilder<TranscodeType> override(int overrideWidth, int overrideHeight) {
        return (ImageRequestBuilder<TranscodeType>) super.override(overrideWidth, overrideHeight);
    }

    /**
     * Square size: override(300) equals override(300, 300).
     */
    @Override
    public ImageRequestBuilder<TranscodeType> override(int size) {
        return (ImageRequestBuilder<TranscodeType>) super.override(size);
    }

    @Override
    public ImageRequestBuilder<TranscodeType> placeholder(Drawable drawable) {
        return (ImageRequestBuilder<TranscodeType>) super.placeholder(drawable);
    }

    /**
     * Among queued requests, higher priorities are started ahead of lower ones.
     */
    @Override
    public ImageRequestBuilder<TranscodeType> priority(Priority priority) {
        return (ImageRequestBuilder<TranscodeType>) super.priority(priority);
    }

    /**
     * Sets one typed Glide option, keyed by the Option, replacing any earlier value for it.
     */
    @Override
    public <Y> ImageRequestBuilder<TranscodeType> set(Option<Y> option, Y value) {
        return (ImageRequestBuilder<TranscodeType>) super.set(option, value);
    }

    @Override
    public ImageRequestBuilder<TranscodeType> signature(Key signature) {
        return (ImageRequestBuilder<TranscodeType>) super.signature(signature);
    }

    /**
     * Glide accepts multipliers from 0 to 1 and throws IllegalArgumentException outside that
     * range; 0.5 loads at half the target size.
     */
    @Override
    public ImageRequestBuilder<TranscodeType> sizeMultiplier(float sizeMultiplier) {
        return (ImageRequestBuilder<TranscodeType>) super.sizeMultiplier(sizeMultiplier);
    }

    /**
     * true makes this request bypass the memory cache.
     */
    @Override
    public ImageRequestBuilder<TranscodeType> skipMemoryCache(boolean isCacheable) {
        return (ImageRequestBuilder<TranscodeType>) super.skipMemoryCache(isCacheable);
    }

    @Override
    public ImageRequestBuilder<TranscodeType> transform(Transformation<Bitmap> transformation) {
        return (ImageRequestBuilder<TranscodeType>) super.transform(transformation);
    }

    /**
     * Applies the transformations in the given order as one combined transform.
     */
    @SuppressWarnings({"unchecked", "varargs"})
    @Deprecated
    public ImageRequestBuilder<TranscodeType> transforms(Transformation<Bitmap>... transformations) {
        return (ImageRequestBuilder<TranscodeType>) super.transforms(transformations);
    }

    /**
     * Wraps transition under a name that returns ImageRequestBuilder, so ImageLoader can keep
     * chaining; the options must fit this builder's resource type, such as
     * DrawableTransitionOptions for Drawable.
     */
    public ImageRequestBuilder<TranscodeType> setTransition(TransitionOptions<?, ? super TranscodeType> transitionOptions) {
        super.transition(transitionOptions);
        return this;
    }

    @Override
    public ImageRequestBuilder<TranscodeType> useAnimationPool(boolean isEnabled) {
        return (ImageRequestBuilder<TranscodeType>) super.useAnimationPool(isEnabled);
    }
}
