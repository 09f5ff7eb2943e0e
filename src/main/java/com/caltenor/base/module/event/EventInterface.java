/*
 * Generic single-method callback that receives one value of type T.
 */
package com.caltenor.base.module.event;

public interface EventInterface<T> {
    public void onEvent(T data);
}
