/*
 * Connects a BookAdapter.BookHolder to the views of its row. The constructor finds each of the
 * four views by id inside the row view and assigns it to the holder's matching field, and unbind
 * sets those fields back to null. The quoted field name goes into the error that
 * findRequiredViewAsType raises when a required view is missing.
 */
package com.caltenor.kaoji.module.book.adapter;

import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caltenor.kaoji.R;

public class BookAdapter$BookHolder_ViewBinding<T extends BookAdapter.BookHolder> implements Unbinder {
    protected T target;

    public BookAdapter$BookHolder_ViewBinding(T target, View source) {
        this.target = target;

        target.constraintLayout = Utils.findRequiredViewAsType(source, R.id.constraintlayout, "field 'constraintLayout'", ConstraintLayout.class);
        target.mIvCover = Utils.findRequiredViewAsType(source, R.id.iv_cover, "field 'mIvCover'", ImageView.class);
        target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
        target.mIvCheck = Utils.findRequiredViewAsType(source, R.id.iv_check, "field 'mIvCheck'", ImageView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind throws, because the first one leaves target null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.constraintLayout = null;
        target.mIvCover = null;
        target.mTvName = null;
        target.mIvCheck = null;

        this.target = null;
    }
}
