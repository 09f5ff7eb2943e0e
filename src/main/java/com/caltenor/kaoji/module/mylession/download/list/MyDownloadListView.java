/*
 * Callbacks the presenter uses to deliver a category's downloads, column info and term array, plus
 * its success count and formatted size.
 */
package com.caltenor.kaoji.module.mylession.download.list;

import com.caltenor.afdl.mvp.base.view.BaseView;
import com.caltenor.db.bean.DownloadInfo;
import com.caltenor.proto.StuColumn;

import java.util.List;

public interface MyDownloadListView extends BaseView {

    void onDownloadListLoaded(List<DownloadInfo> infoList, StuColumn.StuColumnInfo columnInfo, StuColumn.StuColumnTermList[] termInfo);

    void onDownloadInfoChanged(int deletedCount, String totalSize);
}
