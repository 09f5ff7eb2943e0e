/*
 * Glide CustomTarget that forwards each callback to an ImageLoadListener, dropping the transition
 * in onResourceReady, so callers receive results without an ImageView.
 */
package com.caltenor.base.common.image;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

public class ListenerImageTarget<T> extends CustomTarget<T> {
    /**
     * Must not be null, since every callback calls it; NoOpImageListener can be passed to ignore
     * events.
     */
    private ImageLoadListener<T> listener;

    public ListenerImageTarget(ImageLoadListener<T> listener) {
        this.listener = listener;
    }

    @Override
    public void onLoadStarted(Drawable placeholder) {
        listener.onLoadStarted(placeholder);
    }

    @Override
    public void onLoadFailed(Drawable errorDrawable) {
        listener.onLoadFailed(errorDrawable);
    }

    @Override
    public void onResourceReady(T resource, Transition<? super T> transition) {
        listener.onResourceReady(resource);
    }

    /**
     * Glide calls this when the request is cleared; the listener should stop using the resource it
     * received.
     */
    @Override
    public void onLoadCleared(Drawable placeholder) {
        listener.onLoadCleared(placeholder);
    }

    public interface ImageLoadListener<T> {
        void onLoadStarted(Drawable placeholder);

        void onLoadFailed(Drawable errorDrawable);

        void onLoadCleared(Drawable placeholder);

        void onResourceReady(T resource);
    }
}
