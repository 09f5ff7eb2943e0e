/*
 * Pull-to-refresh presenter built on the handler-tracking base presenter; it adds a last-id value
 * and typed access to a pull-to-refresh view.
 */
package com.caltenor.base.mvp;

import android.content.Context;

import com.caltenor.afdl.mvp.ptr.BasePtrView;

public abstract class SuperPtrPresenter<V extends BasePtrView>
        extends SuperPresenter implements BasePtrPresenter {
    protected int mLastId = 0;

    protected void resetLastId() {
        mLastId = 0;
    }

    /**
     * Same object as the base class's view, kept here with the narrower type so that getView and
     * onRefreshFinish need no cast; onDestroy nulls both copies.
     */
    protected V mView;

    public SuperPtrPresenter(Context context, V baseView) {
        super(context, baseView);
        this.mView = baseView;
    }

    @Override
    public void hideAllRefreshingView() {
        super.hideAllRefreshingView();
        this.mView.onRefreshFinish();
    }

    @Override
    public void onDestroy() {
        mView = null;
        super.onDestroy();
    }

    @Override
    public V getView() {
        return this.mView;
    }
}
