/*
 * Base for modules that reset through a subclass hook and log the reset afterwards.
 */
package com.caltenor.afdl.module;

import com.caltenor.afdl.log.DebugLogUtils;

/**
 * 模块基类
 */
public abstract class BaseModule {
    public void reset() {
        invokeReset();
        DebugLogUtils.i("module: " + this.getClass().getSimpleName() + " reseted");
    }

    protected abstract void invokeReset();

    public int getManagerId() {
        return hashCode();
    }

    @Override
    public int hashCode() {
        // Any two instances with the same simple class name get the same id, so ModuleManager
        // keeps at most one of them.
        return this.getClass().getSimpleName().hashCode();
    }
}
