/*
 * Presenter for views that are also ContentView. It keeps a typed reference and calls showContent
 * both when loading starts and when it finishes.
 */
package com.caltenor.base.presenter;

import android.content.Context;

import com.caltenor.afdl.lifecycle.Lifecycle;
import com.caltenor.afdl.view.ext.ContentView;

public abstract class BaseViewPresenter<V extends ContentView> extends BasePresenter implements Lifecycle {
    protected V contentView;

    public BaseViewPresenter(Context context, V view) {
        super(context, view);
        this.contentView = view;
    }

    @Override
    public void showLoading() {
        super.showLoading();
        contentView.showContent();
    }

    /**
     * Loading is over, so the list's refresh and load-more end as well.
     */
    @Override
    public void finishLoading() {
        super.finishLoading();
        contentView.showContent();
    }

    public V getTypedView() {
        return contentView;
    }

    @Override
    public void onDestroy() {
        // Cleared here because the base onDestroy nulls only its own view reference, not this one.
        this.contentView = null;
        super.onDestroy();
    }
}
