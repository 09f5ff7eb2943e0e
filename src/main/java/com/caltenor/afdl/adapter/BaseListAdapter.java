/*
 * Gives the holder hook another name: BaseRecyclerAdapter's createViewHolder forwards to the
 * abstract createHolder, while item views still come from createItemView or createView.
 */
package com.caltenor.afdl.adapter;

import android.content.Context;
import android.view.View;

/**
 * BaseRecyclerAdapter whose holder hook is named createHolder.
 */
public abstract class BaseListAdapter<T, VH> extends BaseRecyclerAdapter<T, VH> {

    public BaseListAdapter(Context context) {
        super(context);
    }

    public abstract VH createHolder(int position, View view, int viewType);

    @Override
    public VH createViewHolder(int position, View view, int viewType) {
        return createHolder(position, view, viewType);
    }
}
