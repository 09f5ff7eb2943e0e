/*
 * ImageLoadListener whose callbacks do nothing, for loads whose result is not needed or where
 * ListenerImageTarget needs a non-null listener.
 */
package com.caltenor.base.common.image;

import android.graphics.drawable.Drawable;

import com.caltenor.base.common.image.ListenerImageTarget.ImageLoadListener;

public class NoOpImageListener<T> implements ImageLoadListener<T> {
    @Override
    public void onLoadStarted(Drawable placeholder) {

    }

    @Override
    public void onLoadFailed(Drawable errorDrawable) {

    }

    @Override
    public void onLoadCleared(Drawable placeholder) {

    }

    @Override
    public void onResourceReady(T resource) {

    }
}
