/*
 * Butter Knife binding for BooksFragment. The constructor looks up the list and the action button
 * in the inflated layout, assigns them to the fragment's fields and routes button clicks to
 * clickBtn. unbind reverses all of it, so the fragment keeps no stale views.
 */
package com.caltenor.kaoji.module.book;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caltenor.kaoji.R;

public class BooksFragment_ViewBinding<T extends BooksFragment> implements Unbinder {

    protected T target;

    private View actionView;

    public BooksFragment_ViewBinding(final T target, View source) {
        this.target = target;

        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        View view;
        // Required lookup: if the layout has no actionBtn, this throws instead of leaving the
        // field null.
        view = Utils.findRequiredView(source, R.id.actionBtn, "field 'actionBtn' and method 'clickBtn'");
        target.actionBtn = Utils.castView(view, R.id.actionBtn, "field 'actionBtn'", TextView.class);
        actionView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickBtn();
            }
        });
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind fails fast, because the first one cleared target at its end.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target.recyclerView = null;
        target.actionBtn = null;

        actionView.setOnClickListener(null);
        actionView = null;

        this.target = null;
    }
}
