package com.caltenor.base.common.image;

import android.graphics.drawable.Drawable;

/**
 * Forwards each callback to the listener: b to onLoadStarted, c to onLoadFailed, f to
 * onResourceReady (transition dropped), i to onLoadCleared. A null listener fails on the first
 * callback.
 */
public class ListenerImageTarget<T> extends com.bumptech.glide.m.l.c<T> {
    private ImageLoadListener<T> listener;

    public ListenerImageTarget(ImageLoadListener<T> listener) {
        this.listener = listener;
    }

    @Override
    public void b(Drawable placeholder) {
        listener.onLoadStarted(placeholder);
    }

    @Override
    public void c(Drawable errorDrawable) {
        listener.onLoadFailed(errorDrawable);
    }

    @Override
    public void f(T resource, com.bumptech.glide.m.m.d<? super T> transition) {
        listener.onResourceReady(resource);
    }

    @Override
    public void i(Drawable placeholder) {
        listener.onLoadCleared(placeholder);
    }

    public interface ImageLoadListener<T> {
        void onLoadStarted(Drawable placeholder);

        void onLoadFailed(Drawable errorDrawable);

        void onLoadCleared(Drawable placeholder);

        void onResourceReady(T resource);
    }
}
