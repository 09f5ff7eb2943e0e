/*
 * Connects a ColumnDetailFragment to its layout by filling its view fields from the source view,
 * routing clicks on the subscribe layout button to the fragment's onViewClicked, and reading one
 * dimension into px88. The constructor does every lookup at once. unbind undoes this by nulling
 * the fields, detaching the click listener and clearing target, so a second unbind throws
 * IllegalStateException.
 */
package com.caltenor.kaoji.module.column;

import android.content.res.Resources;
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

public class ColumnDetailFragment_ViewBinding<T extends ColumnDetailFragment> implements Unbinder {
    protected T target;

    /**
     * Kept only so unbind can remove the click listener set on it; the fragment has no field for
     * this view.
     */
    private View viewSubscribLayoutBtn;

    public ColumnDetailFragment_ViewBinding(final T target, View source) {
        this.target = target;

        // Each required lookup throws an exception naming the field if the id is missing from the
        // layout or the view has another type. Any layout change must keep these ids and view
        // classes.
        target.mListView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'mListView'", ListView.class);
        target.mTitleBack = Utils.findRequiredViewAsType(source, R.id.title_back, "field 'mTitleBack'", AutoBgImageView.class);
        target.mCenterTxt = Utils.findRequiredViewAsType(source, R.id.center_txt, "field 'mCenterTxt'", TextView.class);
        target.mPlayIndicator = Utils.findRequiredViewAsType(source, R.id.playIndicator, "field 'mPlayIndicator'", ImageView.class);
        target.mShareBtn = Utils.findRequiredViewAsType(source, R.id.shareBtn, "field 'mShareBtn'", ImageView.class);
        target.mCommonTitleBar = Utils.findRequiredViewAsType(source, R.id.commonTitleBar, "field 'mCommonTitleBar'", ColumnCommonTitleBar.class);
        target.mSubscribBtn = Utils.findRequiredViewAsType(source, R.id.subscribBtn, "field 'mSubscribBtn'", TextView.class);
        target.mBottomActionBar = Utils.findRequiredViewAsType(source, R.id.bottomActionBar, "field 'mBottomActionBar'", RelativeLayout.class);
        target.mPlayFree = Utils.findRequiredViewAsType(source, R.id.playFree, "field 'mPlayFree'", TextView.class);
        viewSubscribLayoutBtn = Utils.findRequiredView(source, R.id.subscribLayoutBtn, "method 'onViewClicked'");
        // The debouncing listener drops rapid repeat taps, so onViewClicked runs once per burst of
        // clicks.
        viewSubscribLayoutBtn.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked();
            }
        });

        Resources res = source.getResources();
        // The px_88 dimension is converted to whole pixels for the current screen density.
        target.px88 = res.getDimensionPixelSize(R.dimen.px_88);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A null target means unbind already ran, because unbind clears it as its last step.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mListView = null;
        target.mTitleBack = null;
        target.mCenterTxt = null;
        target.mPlayIndicator = null;
        target.mShareBtn = null;
        target.mCommonTitleBar = null;
        target.mSubscribBtn = null;
        target.mBottomActionBar = null;
        target.mPlayFree = null;

        viewSubscribLayoutBtn.setOnClickListener(null);
        viewSubscribLayoutBtn = null;

        this.target = null;
    }
}
