/*
 * Ties BaseRecyclerAdapter's chain of hooks to three abstract methods. getView asks onCreateView
 * for a new row and onCreateViewHolder for its holder, and binds every row through
 * onBindViewHolder. Because bindViewHolder is overridden, the base's bindItem, bindItemView and
 * bindView are never called for this adapter.
 */
package com.caltenor.afdl.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

/**
 * BaseRecyclerAdapter with the hooks named onCreateView, onCreateViewHolder and onBindViewHolder.
 */
public abstract class CommonAdapter<T, VH> extends BaseRecyclerAdapter<T, VH> {

    public CommonAdapter(Context context) {
        super(context);
    }

    /**
     * Must return a non-null view, because getView sets the holder as its tag straight away.
     */
    public abstract View onCreateView(int position, LayoutInflater inflater, int viewType);

    public abstract VH onCreateViewHolder(int position, View view, int viewType);

    public abstract void onBindViewHolder(VH holder, int position, T item, int viewType);

    @Override
    public View createItemView(int position, LayoutInflater inflater, int viewType) {
        return onCreateView(position, inflater, viewType);
    }

    @Override
    public VH createViewHolder(int position, View view, int viewType) {
        return onCreateViewHolder(position, view, viewType);
    }

    @Override
    public void bindViewHolder(VH holder, int position, T data, int viewType) {
        onBindViewHolder(holder, position, data, viewType);
    }
}
