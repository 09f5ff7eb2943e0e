/*
 * Adds nothing to BaseViewHolder and is built from the row view alone.
 */
package com.caltenor.afdl.adapter;

import android.view.View;

/**
 * Row holder of CommonAdapter.
 */
public class CommonViewHolder extends BaseViewHolder {

    public CommonViewHolder(View itemView) {
        super(itemView);
    }
}
