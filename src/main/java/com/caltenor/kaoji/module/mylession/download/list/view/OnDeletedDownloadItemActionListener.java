/*
 * Callbacks that the download list's delete bar and header send to their owner.
 */
package com.caltenor.kaoji.module.mylession.download.list.view;

public interface OnDeletedDownloadItemActionListener {
    void onDeleteActionClicked();

    void onSelectAllChanged(boolean isSelectAll);

    void onBatchDeleteClicked();
}
