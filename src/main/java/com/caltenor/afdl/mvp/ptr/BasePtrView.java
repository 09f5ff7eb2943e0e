/*
 * Adds a callback for a finished refresh to the base view contract.
 */
package com.caltenor.afdl.mvp.ptr;

import com.caltenor.afdl.mvp.base.view.BaseView;

public interface BasePtrView extends BaseView {
    void onRefreshFinish();
}
