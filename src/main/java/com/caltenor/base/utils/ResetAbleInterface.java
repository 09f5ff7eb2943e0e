/*
 * Contract for objects that clear their own state when ResetAbleInterfaceManager runs resetAll.
 */
package com.caltenor.base.utils;

public interface ResetAbleInterface {
    void reset();
}
