/*
 * ButterKnife binder that assigns the feedback fragment's six view fields from the inflated layout
 * and wires the commit button to onClick. unbind nulls each field and removes the listener, and a
 * second call throws.
 */
package com.caltenor.kaoji.module.setting.feedback;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caltenor.kaoji.R;
import com.caltenor.kaoji.ui.views.ALEditText;

public class FeedBackFragment_ViewBinding<T extends com.caltenor.kaoji.module.setting.feedback.FeedBackFragment> implements Unbinder {
    protected T target;

    private View commitView;

    public FeedBackFragment_ViewBinding(final T target, View source) {
        this.target = target;

        // The findRequired calls throw if the id is missing or the view has the wrong type, and
        // the quoted text names the field in that error.
        target.iv_icon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'iv_icon'", ImageView.class);
        target.tv_desc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tv_desc'", TextView.class);
        target.tv_complain_title = Utils.findRequiredViewAsType(source, R.id.tv_complain_title, "field 'tv_complain_title'", TextView.class);
        target.mComplainEdit = Utils.findRequiredViewAsType(source, R.id.complainEdit, "field 'mComplainEdit'", ALEditText.class);
        target.mContactEdit = Utils.findRequiredViewAsType(source, R.id.contactEdit, "field 'mContactEdit'", ALEditText.class);
        // One lookup serves both the field and the click method, and the view is kept so unbind
        // can detach the listener.
        View view = Utils.findRequiredView(source, R.id.commitBtn, "field 'mCommitBtn' and method 'onClick'");
        target.mCommitBtn = Utils.castView(view, R.id.commitBtn, "field 'mCommitBtn'", TextView.class);
        commitView = view;
        // Debouncing drops rapid repeat taps, so one burst of clicks leads to one onClick and so
        // at most one submit.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick();
            }
        });
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A null target means unbind already ran, so calling it twice fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.iv_icon = null;
        target.tv_desc = null;
        target.tv_complain_title = null;
        target.mComplainEdit = null;
        target.mContactEdit = null;
        target.mCommitBtn = null;
        // Removing the listener breaks the link from the view back to the fragment held by the
        // anonymous class.
        commitView.setOnClickListener(null);
        commitView = null;

        this.target = null;
    }
}
