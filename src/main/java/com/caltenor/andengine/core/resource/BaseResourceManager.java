/*
 * Generic holder for one resource of type T, created through a manager of type M. The onStart,
 * onStop and onDestroy hooks forward to play, stop and release.
 */
package com.caltenor.andengine.core.resource;

import android.content.Context;

public abstract class BaseResourceManager<T, M> {

    protected T mResource;

    public void onStop() {
        stop();
    }

    public void onStart() {
        play();
    }

    public void onDestroy() {
        release();
    }

    /**
     * 设置资源搜索路径
     */
    public abstract void setResourcePath();

    public abstract void play();

    public abstract void stop();

    public abstract void pause();

    public abstract void resume();

    public abstract void release();

    public abstract T creatResource(M managerType, Context context, String resourceName);


    /**
     * Calls the overridable setResourcePath from the constructor, so overrides must not rely on
     * subclass instance fields.
     */
    public BaseResourceManager() {
        setResourcePath();
    }

    public T getResource() {
        return mResource;
    }

}
