/*
 * Wraps an inflated sub-view of a screen. It binds annotated fields against that view, toggles its
 * visibility and loads images into it, choosing local or remote loading from the path.
 */
package com.caltenor.base.stub;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.caltenor.base.utils.MImageDisplayer;

public class BaseStubView {

    protected View mView;

    public BaseStubView(View view) {
        // Fields annotated on this object, including those declared in subclasses, are bound
        // against the passed view here.
        ButterKnife.bind(this, view);
        mView = view;
        mContext = mView.getContext();
    }

    private Context mContext;

    public Context getContext() {
        return mContext;
    }

    public void showView() {
        mView.setVisibility(View.VISIBLE);
    }

    public void hideView() {
        mView.setVisibility(View.GONE);
    }

    public void invisibleView() {
        mView.setVisibility(View.INVISIBLE);
    }

    public View getView() {
        return this.mView;
    }

    /**
     * Empty hook for subclasses.
     */
    public void onDestroy() {
    }

    public boolean isLocal(String url) {
        // A path counts as local when it is non-empty and does not start with http, so https
        // addresses are remote as well; a null or empty path is not local.
        return !TextUtils.isEmpty(url) && !url.startsWith("http");
    }

    public void displayImag(String url, ImageView imageView) {
        // A null or empty url falls through to the remote cover branch.
        if (isLocal(url)) {
            MImageDisplayer.getInstance().displayLocalAvatar(url, imageView);
        } else {
            MImageDisplayer.getInstance().displayCover(url, imageView);
        }
    }
}
