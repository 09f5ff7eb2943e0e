/*
 * Looks up twelve views of the title bar and stores them all on the target. Nine of them share one
 * click listener, which passes the tapped view to onViewClicked so the target can tell which one
 * fired. Those nine are also collected into clickViews, so unbind can detach every listener in one
 * loop. It then clears the target's twelve fields and finally target itself, and a second unbind
 * throws.
 */
package com.caltenor.kaoji.ui.views;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caltenor.afdl.views.AutoBgImageView;
import com.caltenor.kaoji.R;

/**
 * Binds the ColumnCommonTitleBar views and sends the back, play, share and download clicks of
 * both bars to onViewClicked. It must be unbound at most once.
 */
public class ColumnCommonTitleBar_ViewBinding<T extends ColumnCommonTitleBar> implements Unbinder {
    protected T target;

    /**
     * Built once in the constructor and walked by both the attach loop and unbind, so a view added
     * here gets its listener and later loses it with no other change.
     */
    private View[] clickViews;

    public ColumnCommonTitleBar_ViewBinding(final T target, View source) {
        this.target = target;

        // Each lookup casts at once. A missing id or a view of another type throws
        // IllegalStateException carrying this description, before any listener has been set.
        target.mBackTxt = Utils.findRequiredViewAsType(source, R.id.backTxt, "field 'mBackTxt' and method 'onViewClicked'", TextView.class);
        target.mShareBtn = Utils.findRequiredViewAsType(source, R.id.shareBtn, "field 'mShareBtn' and method 'onViewClicked'", ImageView.class);
        target.mDownloadBtn = Utils.findRequiredViewAsType(source, R.id.downloadBtn, "field 'mDownloadBtn' and method 'onViewClicked'", ImageView.class);
        target.mPlayIndicator = Utils.findRequiredViewAsType(source, R.id.playIndicator, "field 'mPlayIndicator' and method 'onViewClicked'", ImageView.class);
        target.mShareBtn2 = Utils.findRequiredViewAsType(source, R.id.shareBtn2, "field 'mShareBtn2' and method 'onViewClicked'", ImageView.class);
        target.mDownloadBtn2 = Utils.findRequiredViewAsType(source, R.id.downloadBtn2, "field 'mDownloadBtn2' and method 'onViewClicked'", ImageView.class);
        target.mPlayIndicator2 = Utils.findRequiredViewAsType(source, R.id.playIndicator2, "field 'mPlayIndicator2' and method 'onViewClicked'", ImageView.class);
        target.mCenterTxt = Utils.findRequiredViewAsType(source, R.id.center_txt, "field 'mCenterTxt'", TextView.class);
        target.mTitleBack = Utils.findRequiredViewAsType(source, R.id.title_back, "field 'mTitleBack' and method 'onViewClicked'", AutoBgImageView.class);
        target.mTitleBack2 = Utils.findRequiredViewAsType(source, R.id.title_back2, "field 'mTitleBack2' and method 'onViewClicked'", AutoBgImageView.class);
        target.mTitleBarWhiteBackend = Utils.findRequiredViewAsType(source, R.id.titleBar_white_backend, "field 'mTitleBarWhiteBackend'", RelativeLayout.class);
        target.mTitleBarTransprentBackend = Utils.findRequiredViewAsType(source, R.id.titleBar_transprent_backend, "field 'mTitleBarTransprentBackend'", RelativeLayout.class);

        // One debouncing listener for every button, so a quick double tap acts once.
        DebouncingOnClickListener listener = new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        };
        // Filled from the target's fields, so it must come after the lookups; built earlier, it
        // would hold nulls, and setOnClickListener in the loop would throw NullPointerException.
        clickViews = new View[]{target.mBackTxt, target.mPlayIndicator, target.mShareBtn, target.mDownloadBtn,
                target.mTitleBack, target.mPlayIndicator2, target.mShareBtn2, target.mDownloadBtn2, target.mTitleBack2};
        for (View view : clickViews) {
            view.setOnClickListener(listener);
        }
    }

    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Detaching does not depend on the target's fields, because the loop reads clickViews; the
        // nine clickable views are held there, so their listeners can be removed before the fields
        // are nulled.
        for (View view : clickViews) {
            view.setOnClickListener(null);
        }
        clickViews = null;
        target.mBackTxt = null;
        target.mShareBtn = null;
        target.mDownloadBtn = null;
        target.mPlayIndicator = null;
        target.mShareBtn2 = null;
        target.mDownloadBtn2 = null;
        target.mPlayIndicator2 = null;
        target.mCenterTxt = null;
        target.mTitleBack = null;
        target.mTitleBack2 = null;
        target.mTitleBarWhiteBackend = null;
        target.mTitleBarTransprentBackend = null;

        this.target = null;
    }
}
