/*
 * Receives the new sort order; true means descending, as ColumnSortHeader passes it.
 */
package com.caltenor.kaoji.module.column.listener;

public interface SortTypeChangedListener {
    void onSortTypeChanged(boolean desc);
}
