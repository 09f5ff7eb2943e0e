/*
 * Connects ColumnDemoFragment's annotated view fields and its purchase click handler to a view
 * hierarchy. The constructor looks up and assigns every view up front. unbind reverses that work,
 * after which the instance cannot be used again.
 */
package com.caltenor.kaoji.module.demo;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caltenor.afdl.views.AutoBgImageView;
import com.caltenor.kaoji.R;
import com.caltenor.kaoji.ui.views.ColumnCommonTitleBar;

public class ColumnDemoFragment_ViewBinding<T extends ColumnDemoFragment> implements Unbinder {
    /**
     * Held until unbind so the same fragment's fields can be cleared.
     */
    protected T target;

    /**
     * Kept only so that unbind can detach its click listener.
     */
    private View subscribLayoutView;

    public ColumnDemoFragment_ViewBinding(final T target, View source) {
        this.target = target;

        // Each lookup throws an exception naming the field when the id is missing or the view is
        // not the expected type. A layout that lacks any of these ids therefore cannot be bound.
        target.mListView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'mListView'", ListView.class);
        target.mTitleBack = Utils.findRequiredViewAsType(source, R.id.title_back, "field 'mTitleBack'", AutoBgImageView.class);
        target.mCenterTxt = Utils.findRequiredViewAsType(source, R.id.center_txt, "field 'mCenterTxt'", TextView.class);
        target.mPlayIndicator = Utils.findRequiredViewAsType(source, R.id.playIndicator, "field 'mPlayIndicator'", ImageView.class);
        target.mShareBtn = Utils.findRequiredViewAsType(source, R.id.shareBtn, "field 'mShareBtn'", ImageView.class);
        target.mCommonTitleBar = Utils.findRequiredViewAsType(source, R.id.commonTitleBar, "field 'mCommonTitleBar'", ColumnCommonTitleBar.class);
        target.mSubscribBtn = Utils.findRequiredViewAsType(source, R.id.subscribBtn, "field 'mSubscribBtn'", TextView.class);
        target.mBottomActionBar = Utils.findRequiredViewAsType(source, R.id.bottomActionBar, "field 'mBottomActionBar'", RelativeLayout.class);
        target.mSellPrice = Utils.findRequiredViewAsType(source, R.id.sellPrice, "field 'mSellPrice'", TextView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.subscribLayoutBtn, "method 'onViewClicked'");
        subscribLayoutView = view;
        // The debouncing listener lets only the first of several rapid taps through, so a quick
        // burst reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target.mListView = null;
        target.mTitleBack = null;
        target.mCenterTxt = null;
        target.mPlayIndicator = null;
        target.mShareBtn = null;
        target.mCommonTitleBar = null;
        target.mSubscribBtn = null;
        target.mBottomActionBar = null;
        target.mSellPrice = null;

        // Clearing the listener removes the view's reference back to the fragment.
        subscribLayoutView.setOnClickListener(null);
        subscribLayoutView = null;

        this.target = null;
    }
}
