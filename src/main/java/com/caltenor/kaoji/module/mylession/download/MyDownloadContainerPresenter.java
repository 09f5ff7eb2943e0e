/*
 * Loads download categories from DownloadManager and passes them to the view; the lifecycle hooks
 * do nothing.
 */
package com.caltenor.kaoji.module.mylession.download;

import android.content.Context;

import com.caltenor.base.module.downloader.DownloadManager;
import com.caltenor.base.mvp.SuperPresenter;

public class MyDownloadContainerPresenter extends SuperPresenter<MyDownContainerView> {
    public MyDownloadContainerPresenter(Context context, MyDownContainerView baseView) {
        super(context, baseView);
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onPause() {

    }

    @Override
    public void onResume() {

    }

    @Override
    public void onStop() {

    }

    public void onLoadColumnItem() {
        // Results reach getView() on whatever thread the returned stream delivers on; a failure
        // makes no view call, so the list shown before stays.
        DownloadManager.getInstance().loadDownloadCategory().subscribe(
                downloadCategories -> {
                    getView().onDownloadColumnList(downloadCategories);
                },
                throwable -> {
                    // load errors are ignored
                }
        );
    }
}
