package com.caltenor.afdl.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * ListView adapter that recycles rows through a holder: a new row is made by createItemView and
 * createViewHolder, and every row is bound by bindViewHolder with its item and view type.
 * Subclasses name the hooks differently (createView; bindItem, bindItemView, bindView); each
 * default passes on to the next, so whichever one a subclass overrides is called.
 */
public abstract class BaseRecyclerAdapter<T, VH> extends BaseAdapter {
    private Context context;
    private List<T> dataList = new ArrayList<>();

    public BaseRecyclerAdapter(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }

    public View createItemView(int position, LayoutInflater inflater, int viewType) {
        return createView(position, inflater, viewType);
    }

    public View createView(int position, LayoutInflater inflater, int viewType) {
        return null;
    }

    /**
     * May return null for a view type that needs no binding; bind hooks then get a null holder.
     */
    public abstract VH createViewHolder(int position, View view, int viewType);

    public void bindViewHolder(VH holder, int position, T data, int viewType) {
        bindItem(holder, position, data, viewType);
    }

    public void bindItem(VH holder, int position, T data, int viewType) {
        bindItemView(holder, position, data, viewType);
    }

    public void bindItemView(VH holder, int position, T data, int viewType) {
        bindView(holder, position, data, viewType);
    }

    public void bindView(VH holder, int position, T data, int viewType) {
    }

    @Override
    @SuppressWarnings("unchecked")
    public View getView(int position, View convertView, ViewGroup parent) {
        int viewType = getItemViewType(position);
        VH holder;
        if (convertView == null) {
            convertView = createItemView(position, LayoutInflater.from(parent.getContext()), viewType);
            holder = createViewHolder(position, convertView, viewType);
            convertView.setTag(holder);
        } else {
            holder = (VH) convertView.getTag();
        }
        bindViewHolder(holder, position, getItem(position), viewType);
        return convertView;
    }

    @Override
    public int getCount() {
        return dataList.size();
    }

    @Override
    public T getItem(int position) {
        return dataList.get(position);
    }

    public T getDataItem(int position) {
        return getItem(position);
    }

    public T getData(int position) {
        return getItem(position);
    }

    public List<T> getDataList() {
        return dataList;
    }

    /**
     * Replaces the items; a null list empties the adapter. Callers call notifyDataSetChanged.
     */
    public void setDataList(List<T> list) {
        dataList = list == null ? new ArrayList<T>() : list;
    }

    public void setItems(List<T> items) {
        setDataList(items);
    }

    public List<T> getItems() {
        return getDataList();
    }

    /**
     * Replaces the items and refreshes the list.
     */
    public void setData(List<T> list) {
        setDataList(false, list);
    }

    public void setData(boolean append, List<T> list) {
        setDataList(append, list);
    }

    /**
     * Appends one item and refreshes the list.
     */
    public void add(T item) {
        dataList = new ArrayList<T>(dataList);
        dataList.add(item);
        notifyDataSetChanged();
    }

    /**
     * Appends the items when append is true, else replaces them, then refreshes the list.
     */
    public void setDataList(boolean append, List<T> list) {
        if (append) {
            if (list != null) {
                dataList = new ArrayList<T>(dataList);
                dataList.addAll(list);
            }
        } else {
            setDataList(list);
        }
        notifyDataSetChanged();
    }
}
