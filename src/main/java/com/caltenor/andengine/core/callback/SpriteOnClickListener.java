/*
 * Single-method callback interface, generic over the item type it receives.
 */
package com.caltenor.andengine.core.callback;

public interface SpriteOnClickListener<T> {
    void onClick(T item);
}
