/*
 * Loads the downloads of one category and hands them to the view. The loaded list is subscribed
 * to, with a null result replaced by an empty list. Column info is parsed from the first item's
 * extra bytes, category counts are reported through onDownloadInfoChanged, and then the list
 * arrives through onDownloadListLoaded together with a term array. Errors reach an empty handler,
 * so the view keeps its previous state.
 */
package com.caltenor.kaoji.module.mylession.download.list;

import android.content.Context;
import android.text.format.Formatter;

import com.caltenor.base.module.downloader.DownloadManager;
import com.caltenor.base.mvp.SuperPresenter;
import com.caltenor.db.bean.DownloadCategory;
import com.caltenor.db.bean.DownloadInfo;
import com.caltenor.proto.StuColumn;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;

import java.util.ArrayList;
import java.util.List;

public class MyDownloadListPresenter extends SuperPresenter<MyDownloadListView> {
    /**
     * Category id fixed at construction; every load queries it.
     */
    int catId = 0;

    public MyDownloadListPresenter(Context context, MyDownloadListView view, int catId) {
        super(context, view);
        this.catId = catId;
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onResume() {

    }

    @Override
    public void onPause() {

    }

    @Override
    public void onStop() {

    }

    public void loadDownloadInfoList() {
        DownloadManager.getInstance().loadDownloadInfoByCatId(catId)
                .subscribe(downloadInfos -> {
                    // An empty list lets the size checks and the array building below run without
                    // a null check.
                    if (downloadInfos == null)
                        downloadInfos = new ArrayList<DownloadInfo>();
                    //更新列表信息
                    //取列表基本信息
                    StuColumn.StuColumnInfo columnInfo = null;
                    if (downloadInfos.size() > 0) {
                        try {
                            // Column info comes only from the first download's extra bytes; a
                            // parse failure prints the trace and leaves it null.
                            columnInfo = StuColumn.StuColumnInfo.parseFrom(downloadInfos.get(0).getExtra());
                        } catch (InvalidProtocolBufferNanoException e) {
                            e.printStackTrace();
                        }
                    }

                    DownloadCategory category = DownloadManager.getInstance().getDownloadCategoryByCid(catId);
                    int failureCount = 0;
                    int successCount = 0;
                    String size = "";
                    // When no category record exists, onDownloadInfoChanged is not called and the
                    // header keeps its earlier values.
                    if (category != null) {
                        failureCount = category.getFailureCount();
                        successCount = category.getSuccessCount();
                        size = Formatter.formatFileSize(getContext(), category.getSuccessFileSize());
                        getView().onDownloadInfoChanged(successCount, size);
                    }

                    int count = downloadInfos.size();
                    // Index i holds the term of list item i, so the array stays parallel to
                    // downloadInfos.
                    StuColumn.StuColumnTermList[] termList = new StuColumn.StuColumnTermList[count];
                    for (int i = 0; i < count; i++) {
                        termList[i] = downloadInfos.get(i).getTermInfo();
                    }

                    getView().onDownloadListLoaded(downloadInfos, columnInfo, termList);
                }, throwable -> {

                });
    }
}
