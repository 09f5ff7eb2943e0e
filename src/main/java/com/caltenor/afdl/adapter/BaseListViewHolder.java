/*
 * Adds no members; all construction is done by BaseViewHolder.
 */
package com.caltenor.afdl.adapter;

import android.view.View;

/**
 * Row holder of BaseListAdapter.
 */
public class BaseListViewHolder extends BaseViewHolder {

    public BaseListViewHolder(View itemView) {
        super(itemView);
    }
}
