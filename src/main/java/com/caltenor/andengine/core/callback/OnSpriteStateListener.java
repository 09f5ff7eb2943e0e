/*
 * Generic listener interface with one callback receiving a value of type T.
 */
package com.caltenor.andengine.core.callback;

public interface OnSpriteStateListener<T> {
    void onHealthFull(T sprite);
}
