package com.caltenor.kaoji.module.main;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindDimen;
import butterknife.ButterKnife;

import com.caltenor.kaoji.R;

/**
 * The dimension field is filled by DailyTaskViewHolder_ViewBinding from R.dimen.px_830; it is the
 * width of one card in the pager. A tap anywhere on the card reports the item bound last.
 */
public abstract class DailyTaskViewHolder<T> extends RecyclerView.ViewHolder {
    @BindDimen(R.dimen.px_830)
    int px710;

    private T mData;

    public DailyTaskViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        itemView.setLayoutParams(new RecyclerView.LayoutParams(px710, ViewGroup.LayoutParams.MATCH_PARENT));
        itemView.setOnClickListener(v -> onTaskClicked(mData));
    }

    public void showBase(T data, int position) {
        mData = data;
        show(data, position);
    }

    public abstract void show(T data, int position);

    public abstract void onTaskClicked(T data);
}
