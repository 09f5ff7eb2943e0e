package com.caltenor.kaoji.module.main;

import android.support.v7.widget.RecyclerView;

import butterknife.BindDimen;

import com.caltenor.kaoji.R;

/**
 * The dimension field is filled by DailyTaskViewHolder_ViewBinding from R.dimen.px_830.
 */
public abstract class DailyTaskViewHolder<T> extends RecyclerView.ViewHolder {
    @BindDimen(R.dimen.px_830)
    int px710;

    protected DailyTaskViewHolder() {
        super(null);
    }
}
