package com.caltenor.base.common.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.engine.j;
import com.bumptech.glide.load.i;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;

import java.io.File;

/**
 * Narrows the return type of each chained call to ImageRequestBuilder. Instances are created
 * inside this package, through ImageRequestManager.e() or s0(). l0, B0, C0 and setTransition
 * return this after calling super. The remaining overrides cast super's result, so that result
 * must also be an ImageRequestBuilder.
 */
public class ImageRequestBuilder<TranscodeType> extends com.bumptech.glide.f<TranscodeType> implements Cloneable {
    ImageRequestBuilder(com.bumptech.glide.c glide, com.bumptech.glide.g requestManager, Class<TranscodeType> transcodeClass, Context context) {
        super(glide, requestManager, transcodeClass, context);
    }

    /**
     * Builds a builder for transcodeClass from an existing one. s0() uses it to change the type to
     * File.
     */
    ImageRequestBuilder(Class<TranscodeType> transcodeClass, com.bumptech.glide.f<?> other) {
        super(transcodeClass, other);
    }

    @Override
    public ImageRequestBuilder<TranscodeType> l0(com.bumptech.glide.m.g<TranscodeType> alwaysTrue) {
        super.l0(alwaysTrue);
        return this;
    }

    @Override
    public ImageRequestBuilder<TranscodeType> a(com.bumptech.glide.m.a_2<?> o) {
        return (ImageRequestBuilder<TranscodeType>) super.a(o);
    }

    @Override
    public ImageRequestBuilder<TranscodeType> c() {
        return (ImageRequestBuilder<TranscodeType>) super.c();
    }

    @Override
    public ImageRequestBuilder<TranscodeType> clone() {
        return (ImageRequestBuilder<TranscodeType>) super.clone();
    }

    @Override
    public ImageRequestBuilder<TranscodeType> e(Class<?> clazz) {
        return (ImageRequestBuilder<TranscodeType>) super.e(clazz);
    }

    @Override
    public ImageRequestBuilder<TranscodeType> f(j diskCacheStrategy) {
        return (ImageRequestBuilder<TranscodeType>) super.f(diskCacheStrategy);
    }

    @Override
    public ImageRequestBuilder<TranscodeType> g(DownsampleStrategy strategy) {
        return (ImageRequestBuilder<TranscodeType>) super.g(strategy);
    }

    @Override
    public ImageRequestBuilder<TranscodeType> h(int placeholderId) {
        return (ImageRequestBuilder<TranscodeType>) super.h(placeholderId);
    }

    @Override
    public ImageRequestBuilder<TranscodeType> i(Drawable errorPlaceholder) {
        return (ImageRequestBuilder<TranscodeType>) super.i(errorPlaceholder);
    }

    @Override
    public ImageRequestBuilder<TranscodeType> j(DecodeFormat decodeFormat) {
        return (ImageRequestBuilder<TranscodeType>) super.j(decodeFormat);
    }

    /**
     * Returns a new File-typed builder derived from this one, with the static options f.O applied.
     * This builder itself is left as it is.
     */
    @Override
    protected ImageRequestBuilder<File> s0() {
        return new ImageRequestBuilder<>(File.class, this).a(com.bumptech.glide.f.O);
    }

    @Override
    public ImageRequestBuilder<TranscodeType> B0(Object model) {
        super.B0(model);
        return this;
    }

    @Override
    public ImageRequestBuilder<TranscodeType> C0(String model) {
        super.C0(model);
        return this;
    }

    @Override
    public ImageRequestBuilder<TranscodeType> O() {
        return (ImageRequestBuilder<TranscodeType>) super.O();
    }

    @Override
    public ImageRequestBuilder<TranscodeType> P() {
        return (ImageRequestBuilder<TranscodeType>) super.P();
    }

    @Override
    public ImageRequestBuilder<TranscodeType> Q() {
        return (ImageRequestBuilder<TranscodeType>) super.Q();
    }

    /**
     * A new name for T(resourceId), not an override. It returns whatever super.T gives, cast to
     * this type.
     */
    public ImageRequestBuilder<TranscodeType> placeholderRes(int resourceId) {
        return (ImageRequestBuilder<TranscodeType>) super.T(resourceId);
    }

    @Override
    public ImageRequestBuilder<TranscodeType> U(int overrideWidth, int overrideHeight) {
        return (ImageRequestBuilder<TranscodeType>) super.U(overrideWidth, overrideHeight);
    }

    @Override
    public ImageRequestBuilder<TranscodeType> V(int size) {
        return (ImageRequestBuilder<TranscodeType>) super.V(size);
    }

    @Override
    public ImageRequestBuilder<TranscodeType> W(Drawable drawable) {
        return (ImageRequestBuilder<TranscodeType>) super.W(drawable);
    }

    @Override
    public ImageRequestBuilder<TranscodeType> X(Priority priority) {
        return (ImageRequestBuilder<TranscodeType>) super.X(priority);
    }

    @Override
    public <Y> ImageRequestBuilder<TranscodeType> b0(com.bumptech.glide.load.e<Y> option, Y value) {
        return (ImageRequestBuilder<TranscodeType>) super.b0(option, value);
    }

    @Override
    public ImageRequestBuilder<TranscodeType> c0(com.bumptech.glide.load.c signature) {
        return (ImageRequestBuilder<TranscodeType>) super.c0(signature);
    }

    @Override
    public ImageRequestBuilder<TranscodeType> d0(float sizeMultiplier) {
        return (ImageRequestBuilder<TranscodeType>) super.d0(sizeMultiplier);
    }

    @Override
    public ImageRequestBuilder<TranscodeType> e0(boolean isCacheable) {
        return (ImageRequestBuilder<TranscodeType>) super.e0(isCacheable);
    }

    @Override
    public ImageRequestBuilder<TranscodeType> f0(i<Bitmap> transformation) {
        return (ImageRequestBuilder<TranscodeType>) super.f0(transformation);
    }

    /**
     * Generic varargs trigger an unchecked warning, which is why it is suppressed. All
     * transformations go to j0 in the order given.
     */
    @SuppressWarnings({"unchecked", "varargs"})
    @Deprecated
    public ImageRequestBuilder<TranscodeType> transforms(i<Bitmap>... transformations) {
        return (ImageRequestBuilder<TranscodeType>) super.j0(transformations);
    }

    /**
     * Calls H0 and returns this builder, so the call can sit in the middle of a chain.
     */
    public ImageRequestBuilder<TranscodeType> setTransition(com.bumptech.glide.h<?, ? super TranscodeType> transitionOptions) {
        super.H0(transitionOptions);
        return this;
    }

    @Override
    public ImageRequestBuilder<TranscodeType> k0(boolean isEnabled) {
        return (ImageRequestBuilder<TranscodeType>) super.k0(isEnabled);
    }
}
