/*
 * Wraps an already inflated panel view: ButterKnife binds the subclass's annotated fields to it,
 * its context is kept, and showView and hideView switch it between VISIBLE and GONE; onDestroy is
 * an empty hook.
 */
package com.caltenor.kaoji.module.main;

import android.content.Context;
import android.view.View;

import butterknife.ButterKnife;

public class BaseTaskView {
    protected View mView;
    private Context mContext;

    public BaseTaskView(View mView) {
        ButterKnife.bind(this, mView);
        this.mView = mView;
        mContext = this.mView.getContext();
    }

    public Context getContext() {
        return mContext;
    }

    public void showView() {
        mView.setVisibility(View.VISIBLE);
    }

    public void hideView() {
        mView.setVisibility(View.GONE);
    }

    public View getView() {
        return mView;
    }

    public void onDestroy() {

    }
}
