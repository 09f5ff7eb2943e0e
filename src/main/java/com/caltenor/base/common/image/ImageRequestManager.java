package com.caltenor.base.common.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.manager.l;

import java.io.File;

/**
 * Ensures that the builders it returns are ImageRequestBuilder and that the options it stores are
 * ImageRequestOptions.
 */
public class ImageRequestManager extends com.bumptech.glide.g {
    public ImageRequestManager(com.bumptech.glide.c glide, com.bumptech.glide.manager.h treeNode, l lifecycle, Context context) {
        super(glide, treeNode, lifecycle, context);
    }

    @Override
    public ImageRequestBuilder<Bitmap> g() {
        return (ImageRequestBuilder<Bitmap>) super.g();
    }

    @Override
    public ImageRequestBuilder<Drawable> l() {
        return (ImageRequestBuilder<Drawable>) super.l();
    }

    public ImageRequestBuilder<File> asFile() {
        return (ImageRequestBuilder<File>) super.m();
    }

    public ImageRequestBuilder<com.bumptech.glide.load.l.f.c> asGif() {
        return (ImageRequestBuilder<com.bumptech.glide.load.l.f.c>) super.n();
    }

    @Override
    public ImageRequestBuilder<Drawable> s(String string) {
        return (ImageRequestBuilder<Drawable>) super.s(string);
    }

    /**
     * super.v only ever receives ImageRequestOptions. Any other options object is first passed
     * through a() on a fresh ImageRequestOptions.
     */
    @Override
    protected void v(com.bumptech.glide.m.h requestOptions) {
        if (requestOptions instanceof ImageRequestOptions) {
            super.v(requestOptions);
        } else {
            super.v(new ImageRequestOptions().a(requestOptions));
        }
    }

    /**
     * All builders come from here, so the casts in g(), l(), asFile(), asGif() and s() depend on
     * this type.
     */
    @Override
    public <ResourceType> ImageRequestBuilder<ResourceType> e(Class<ResourceType> resourceClass) {
        return new ImageRequestBuilder<>(a, this, resourceClass, b);
    }
}
