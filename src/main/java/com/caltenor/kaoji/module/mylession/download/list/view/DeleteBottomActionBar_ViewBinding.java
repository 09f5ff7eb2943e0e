/*
 * Connects DeleteBottomActionBar's annotated fields and click handlers to views found in a source
 * view, and undoes that on unbind. The constructor looks up each id, casts the view to its field's
 * type and installs debounced click listeners that call the target's handlers. It keeps the two
 * clickable views so that unbind can remove their listeners. unbind clears every field and
 * listener and can run only once per binding.
 */
package com.caltenor.kaoji.module.mylession.download.list.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caltenor.kaoji.R;

public class DeleteBottomActionBar_ViewBinding<T extends DeleteBottomActionBar> implements Unbinder {
    protected T target;

    private View deleteBtnView;
    private View selectAllBtnView;

    @UiThread
    public DeleteBottomActionBar_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // A missing id or a view of the wrong type fails with an exception whose message names the
        // field and method given here.
        view = Utils.findRequiredView(source, R.id.deleteBtn, "field 'mDeleteBtn' and method 'onMDeleteBtnClicked'");
        target.mDeleteBtn = Utils.castView(view, R.id.deleteBtn, "field 'mDeleteBtn'", TextView.class);
        deleteBtnView = view;
        // ButterKnife's debouncing listener drops further clicks until its posted re-enable runs,
        // so a fast double tap calls the handler once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onMDeleteBtnClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.selectAllBtn, "field 'mSelectAllBtn' and method 'onMSelectAllBtnClicked'");
        target.mSelectAllBtn = Utils.castView(view, R.id.selectAllBtn, "field 'mSelectAllBtn'", LinearLayout.class);
        selectAllBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onMSelectAllBtnClicked();
            }
        });
        target.mSelectDesc = Utils.findRequiredViewAsType(source, R.id.selectDesc, "field 'mSelectDesc'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind throws, because target is nulled at the end.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mDeleteBtn = null;
        target.mSelectAllBtn = null;
        target.mSelectDesc = null;

        deleteBtnView.setOnClickListener(null);
        deleteBtnView = null;
        selectAllBtnView.setOnClickListener(null);
        selectAllBtnView = null;

        this.target = null;
    }
}
