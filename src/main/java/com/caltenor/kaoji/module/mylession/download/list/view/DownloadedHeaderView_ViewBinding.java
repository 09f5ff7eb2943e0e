/*
 * Connects DownloadedHeaderView's three annotated fields to views found in a source view and
 * routes delete-all taps to onViewClicked through a debounced listener. The delete-all view is
 * kept so that unbind can remove its listener. unbind then nulls the fields and the target, so it
 * can be called only once per binding.
 */
package com.caltenor.kaoji.module.mylession.download.list.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caltenor.kaoji.R;

public class DownloadedHeaderView_ViewBinding<T extends DownloadedHeaderView> implements Unbinder {
    protected T target;

    private View deleteAllBtnView;

    @UiThread
    public DownloadedHeaderView_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // Each lookup throws if the id is missing from the layout or the view has another type,
        // with the field name in the message.
        target.mDownloadInfoHint = Utils.findRequiredViewAsType(source, R.id.downloadInfoHint, "field 'mDownloadInfoHint'", TextView.class);
        view = Utils.findRequiredView(source, R.id.deleteAllBtn, "field 'mDeleteAllBtn' and method 'onViewClicked'");
        target.mDeleteAllBtn = Utils.castView(view, R.id.deleteAllBtn, "field 'mDeleteAllBtn'", TextView.class);
        deleteAllBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        target.mParentLayout = Utils.findRequiredViewAsType(source, R.id.parentLayout, "field 'mParentLayout'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // Guards against a second unbind, since target is cleared at the end.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mDownloadInfoHint = null;
        target.mDeleteAllBtn = null;
        target.mParentLayout = null;

        deleteAllBtnView.setOnClickListener(null);
        deleteAllBtnView = null;

        this.target = null;
    }
}
