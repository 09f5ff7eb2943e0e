/*
 * Base RecyclerView adapter over a List. It inflates item layouts by view type from getLayoutIds,
 * hands each view to the subclass's createViewHolder, and binds through BaseViewHolder, choosing a
 * full or partial bind from the payloads. The item count is 0 while no list is set, and setItems
 * keeps the given list and refreshes everything.
 */
package com.caltenor.base.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import java.util.List;

public abstract class BaseRecyclerAdapter<T> extends RecyclerView.Adapter {
    protected Context context;
    protected List<T> items;
    private boolean fullWidth = false;

    public BaseRecyclerAdapter(Context context) {
        this.context = context;
    }

    public BaseRecyclerAdapter(Context context, boolean fullWidth) {
        this.context = context;
        this.fullWidth = fullWidth;
    }

    protected Context getContext() {
        return this.context;
    }

    public List<T> getItems() {
        return items;
    }

    /**
     * 获取适配器布局
     */
    protected abstract int[] getLayoutIds();

    /**
     * 创建Holder
     */
    protected abstract BaseViewHolder createViewHolder(View itemView, int viewType);

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        try {
            // viewType indexes getLayoutIds(). getItemViewType returns 0 here, so only the first
            // layout is used unless a subclass returns other valid indices.
            View itemView = LayoutInflater.from(getContext()).inflate(getLayoutIds()[viewType], null, false);
            // Inflating with a null parent drops the root's XML params, so they are set here.
            // Width is WRAP_CONTENT when fullWidth is true and MATCH_PARENT otherwise.
            itemView.setLayoutParams(new RecyclerView.LayoutParams(fullWidth ? ViewGroup.LayoutParams.WRAP_CONTENT : ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            return createViewHolder(itemView, viewType);
        } catch (Exception err) {
            err.printStackTrace();
            throw new RuntimeException(err);
        }
    }

    public void setItems(List<T> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    protected T getItem(int position) {
        // Throws if no list has been set or the position is outside it.
        return getItems().get(position);
    }

    @Override
    public int getItemCount() {
        return getItems() == null ? 0 : getItems().size();
    }

    @Override
    public int getItemViewType(int position) {
        return 0;
    }

    /**
     * Left empty on purpose, because binding happens in the payload overload below, whose super
     * call lands here.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List payloads) {
        try {
            super.onBindViewHolder(holder, position, payloads);
            // The item view's tag holds the position it was last bound to.
            holder.itemView.setTag(position);
            // Every holder must come from createViewHolder as a BaseViewHolder, or the cast fails
            // and the error is logged and rethrown.
            BaseViewHolder baseViewHolder = (BaseViewHolder) holder;
            baseViewHolder.bindWithPayloads(position, payloads);
        } catch (Exception err) {
            err.printStackTrace();
            throw new RuntimeException(err);
        }
    }

    public static abstract class BaseViewHolder extends RecyclerView.ViewHolder {
        private View rootView;

        public BaseViewHolder(View itemView) {
            super(itemView);
            this.rootView = itemView;
            // Binds the subclass's annotated views from itemView during construction.
            ButterKnife.bind(this, itemView);
        }

        public View getRootView() {
            return rootView;
        }

        public abstract void bindData(int position);

        public void bindWithPayloads(int position, List payloads) {
            // An empty payload list means a full rebind; a non-empty one asks for a partial
            // update.
            if (payloads.isEmpty()) {
                bindData(position);
            } else {
                bindPartial(position, payloads);
            }
        }

        /**
         * 对部分进行更新
         */
        public void bindPartial(int position, List payloads) {
            // Falls back to a full rebind unless a subclass overrides it.
            bindData(position);
        }
    }
}
