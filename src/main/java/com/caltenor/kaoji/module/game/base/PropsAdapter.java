/*
 * Base RecyclerView adapter for prop grids. It owns the data list and the click listener, and
 * leaves holder creation and image sizing to subclasses. The constructor calls initPropsImgWh, so
 * the sizes are ready before any holder is created. Binding stores each item in the row's tag and
 * then calls the holder's show. Each mutator refreshes the whole list with notifyDataSetChanged.
 */
package com.caltenor.kaoji.module.game.base;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * 图鉴
 */
public abstract class PropsAdapter<DATA> extends RecyclerView.Adapter<GamePropsViewHolder> {
    protected OnPropsClickListener mOnPropsClickListener;
    protected int mPropsImgWidth;
    protected int mPropsImgHeight;
    private List<DATA> mPropsList = new ArrayList<>();
    private Context mContext;

    public PropsAdapter(Context context, OnPropsClickListener mOnPropsClickListener) {
        this.mContext = context;
        this.mOnPropsClickListener = mOnPropsClickListener;
        // This abstract call runs before subclass field initializers, so implementations should
        // only write the inherited mPropsImgWidth and mPropsImgHeight.
        initPropsImgWh(context);
    }

    public abstract GamePropsViewHolder<DATA> createPropsViewHolder(ViewGroup parent, int viewType);

    public abstract void initPropsImgWh(Context context);

    public Context getContext() {
        return mContext;
    }

    /**
     * Clears first unless isLoadMore is true, so the call either replaces or appends. For example,
     * 10 items plus 5 loaded more gives 15, while a fresh load of 5 gives 5.
     */
    public void setDataList(boolean isLoadMore, List<DATA> newData) {
        if (!isLoadMore) {
            mPropsList.clear();
        }
        mPropsList.addAll(newData);
        notifyDataSetChanged();
    }

    public List<DATA> getDataList() {
        return this.mPropsList;
    }

    public void setDataList(List<DATA> mPropsList) {
        // Keeps the caller's list object itself, so later edits through either reference are
        // shared, and triggers no refresh.
        this.mPropsList = mPropsList;
    }

    public void clear() {
        if (mPropsList != null) {
            mPropsList.clear();
            this.notifyDataSetChanged();
        }
    }

    public void add(DATA data) {
        mPropsList.add(data);
        notifyDataSetChanged();
    }

    public DATA remove(int index) {
        DATA removed = mPropsList.remove(index);
        notifyDataSetChanged();
        return removed;
    }

    public void set(DATA data, int index) {
        mPropsList.set(index, data);
        notifyDataSetChanged();
    }

    protected void notifyPropsClicked(DATA data) {
        if (mOnPropsClickListener != null) {
            mOnPropsClickListener.onHandBookClicked(data);
        }
    }

    @Override
    public int getItemCount() {
        return mPropsList.size();
    }

    @Override
    public GamePropsViewHolder<DATA> onCreateViewHolder(ViewGroup parent, int viewType) {
        return createPropsViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(GamePropsViewHolder holder, int position) {
        DATA data = null;
        // If the lookup throws, the trace is printed, the tag keeps its old value, and show still
        // runs with null data.
        try {
            data = mPropsList.get(position);
            holder.itemView.setTag(data);
        } catch (Exception e) {
            e.printStackTrace();
        }
        holder.show(position, data);
    }

}
