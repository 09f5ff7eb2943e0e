/*
 * Callbacks for a selected column term and for resuming play of a term.
 */
package com.caltenor.kaoji.module.column.listener;

import com.caltenor.proto.StuColumn;

public interface ColumnTermListener {
    void onTermSelected(StuColumn.StuColumnTermList stuColumnTermList);

    void onContinuePlay(StuColumn.StuColumnTermList stuColumnTermList);

}
