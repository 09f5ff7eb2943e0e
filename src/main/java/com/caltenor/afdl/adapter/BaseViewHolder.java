package com.caltenor.afdl.adapter;

import android.view.View;

/**
 * Row holder for the list adapters of this package; fields are bound to the row view on
 * construction.
 */
public class BaseViewHolder extends com.caltenor.base.holder.BaseViewHolder {

    public BaseViewHolder(View itemView) {
        super(itemView);
    }
}
