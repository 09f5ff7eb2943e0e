/*
 * Connects a DownloadListAdapter.ViewHolder to the views in its row layout. The constructor looks
 * up each required view by id, stores it in the holder's fields, and sends clicks on the play
 * indicator and the action button to the holder's onViewClicked. unbind reverses this by clearing
 * the fields and both click listeners, and it may be called only once per binding.
 */
package com.caltenor.kaoji.module.mylession.download.list;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caltenor.kaoji.R;

public class DownloadListAdapter$ViewHolder_ViewBinding<T extends DownloadListAdapter.ViewHolder>
        implements Unbinder {
    /**
     * Holder being bound; unbind sets it to null, which is how a second unbind is detected.
     */
    protected T target;
    /**
     * Kept so unbind can detach this view's click listener after the holder's field has been
     * cleared.
     */
    private View playIndicatorView;
    private View actionBtnView;

    @UiThread
    public DownloadListAdapter$ViewHolder_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails with this description if the id is missing from the row layout,
        // so the layout and the holder must stay in step.
        view = Utils.findRequiredView(source, R.id.playIndicator, "field 'mPlayIndicator' and method 'onViewClicked'");
        target.mPlayIndicator = Utils.castView(view, R.id.playIndicator, "field 'mPlayIndicator'", ImageView.class);
        playIndicatorView = view;
        // The debouncing listener ignores further clicks until the current one has been handled on
        // the main thread, so a quick double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mTermTitle = Utils.findRequiredViewAsType(source, R.id.termTitle, "field 'mTermTitle'", TextView.class);
        target.mUpdateTime = Utils.findRequiredViewAsType(source, R.id.updateTime, "field 'mUpdateTime'", TextView.class);
        view = Utils.findRequiredView(source, R.id.actionBtn, "field 'mActionBtn' and method 'onViewClicked'");
        target.mActionBtn = Utils.castView(view, R.id.actionBtn, "field 'mActionBtn'", ImageView.class);
        actionBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mDownloadedIv = Utils.findRequiredViewAsType(source, R.id.downloadedIv, "field 'mDownloadedIv'", ImageView.class);
        target.mDownloadPercent = Utils.findRequiredViewAsType(source, R.id.downloadPercent, "field 'mDownloadPercent'", TextView.class);
        target.mDownloadError = Utils.findRequiredViewAsType(source, R.id.downloadError, "field 'mDownloadError'", TextView.class);
        target.mSelectAllIndicator = Utils.findRequiredViewAsType(source, R.id.selectAllIndicator, "field 'mSelectAllIndicator'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second call finds no holder left to clear and fails here rather than touching views
        // that are already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mPlayIndicator = null;
        target.mTermTitle = null;
        target.mUpdateTime = null;
        target.mActionBtn = null;
        target.mDownloadedIv = null;
        target.mDownloadPercent = null;
        target.mDownloadError = null;
        target.mSelectAllIndicator = null;

        // Listeners are removed through the saved views, because the holder's own references are
        // already null at this point.
        playIndicatorView.setOnClickListener(null);
        playIndicatorView = null;
        actionBtnView.setOnClickListener(null);
        actionBtnView = null;

        this.target = null;
    }
}
