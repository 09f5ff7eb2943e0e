/*
 * Fills a ColumnTermAdapter.ViewHolder's six view fields from an item view. Debounced clicks on
 * the play indicator and the action button both go to the holder's single onViewClicked(View),
 * which tells the two apart by view id. The constructor does all lookups. unbind nulls the fields,
 * removes both click listeners and clears target, so calling it twice throws
 * IllegalStateException.
 */
package com.caltenor.kaoji.module.column;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caltenor.kaoji.R;

public class ColumnTermAdapter$ViewHolder_ViewBinding<T extends ColumnTermAdapter.ViewHolder> implements Unbinder {
    protected T target;

    /**
     * Both clickable views are held here so unbind can detach their listeners after the holder's
     * fields are nulled.
     */
    private View viewPlayIndicator;
    private View viewActionBtn;

    public ColumnTermAdapter$ViewHolder_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // The view is first found untyped because it is needed both as a field and as a click
        // source. castView then fails with the field name if it is not an ImageView.
        view = Utils.findRequiredView(source, R.id.playIndicator, "field 'mPlayIndicator' and method 'onViewClicked'");
        target.mPlayIndicator = Utils.castView(view, R.id.playIndicator, "field 'mPlayIndicator'", ImageView.class);
        viewPlayIndicator = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                // The clicked view is passed through so the holder can switch on its id.
                target.onViewClicked(clickedView);
            }
        });
        // These two text views need only a typed lookup, since no click is attached to them.
        target.mTermTitle = Utils.findRequiredViewAsType(source, R.id.termTitle, "field 'mTermTitle'", TextView.class);
        target.mUpdateTime = Utils.findRequiredViewAsType(source, R.id.updateTime, "field 'mUpdateTime'", TextView.class);
        view = Utils.findRequiredView(source, R.id.actionBtn, "field 'mActionBtn' and method 'onViewClicked'");
        target.mActionBtn = Utils.castView(view, R.id.actionBtn, "field 'mActionBtn'", ImageView.class);
        viewActionBtn = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.mDownloadedIv = Utils.findRequiredViewAsType(source, R.id.downloadedIv, "field 'mDownloadedIv'", ImageView.class);
        target.mDownloadPercent = Utils.findRequiredViewAsType(source, R.id.downloadPercent, "field 'mDownloadPercent'", TextView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A null target means unbind already cleared these bindings.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mPlayIndicator = null;
        target.mTermTitle = null;
        target.mUpdateTime = null;
        target.mActionBtn = null;
        target.mDownloadedIv = null;
        target.mDownloadPercent = null;

        viewPlayIndicator.setOnClickListener(null);
        viewPlayIndicator = null;
        viewActionBtn.setOnClickListener(null);
        viewActionBtn = null;

        this.target = null;
    }
}
