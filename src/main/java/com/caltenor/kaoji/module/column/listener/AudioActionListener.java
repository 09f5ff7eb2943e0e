/*
 * Callback interface with two hooks, one for playing and one for downloading a given
 * StuColumnTermList item.
 */
package com.caltenor.kaoji.module.column.listener;

import com.caltenor.proto.StuColumn;

public interface AudioActionListener {
    void onPlayRequest(StuColumn.StuColumnTermList info);

    void onDownloadRequest(StuColumn.StuColumnTermList info);
}
