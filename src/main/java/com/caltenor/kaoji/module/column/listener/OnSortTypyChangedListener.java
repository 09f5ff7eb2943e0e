/*
 * Single-method callback that passes a changed sort direction as one boolean flag.
 */
package com.caltenor.kaoji.module.column.listener;

public interface OnSortTypyChangedListener {
    void onSortTypeChanged(boolean isDesc);
}
