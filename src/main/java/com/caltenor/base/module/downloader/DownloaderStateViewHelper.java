/*
 * Sets the visibility of a download button, a done icon, a progress label and an optional extra
 * view from the stored DownloadInfo of one term, and returns a state code. The record comes from
 * DownloadManager's shared map keyed by termId, so the views show whatever the downloader last
 * stored there.
 */
package com.caltenor.base.module.downloader;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.caltenor.db.bean.DownloadInfo;

public class DownloaderStateViewHelper {

    /**
     * 设置下载按钮/进度的状态
     */
    public static int showDownloadStateView(ImageView dbtn, ImageView dedIv, TextView progressTv, int termId, boolean isSubscribed, View dev) {
        // Everything starts hidden so only the views matching the state end up shown; dev may be
        // null.
        dbtn.setVisibility(View.INVISIBLE);
        dedIv.setVisibility(View.INVISIBLE);
        progressTv.setVisibility(View.INVISIBLE);
        if (dev != null) {
            dev.setVisibility(View.GONE);
        }

        DownloadInfo info = DownloadManager.getInstance().getDownloadInfoMap().get(termId);
        if (info != null) {
            // A finished record takes priority over its state field and returns 2.
            if (info.getFinished()) {
                dedIv.setVisibility(View.VISIBLE);
                return 2;
            } else {
                switch (info.getState()) {
                    case 3:
                        if (isSubscribed) {
                            dbtn.setVisibility(View.VISIBLE);
                        }
                        if (dev != null) {
                            dev.setVisibility(View.VISIBLE);
                        }
                        return info.getState();
                    case 1:
                    case 4:

                        // Example: progress 500 of fileSize 2000 gives 500*100/2000 = 25, shown as
                        // "25%"; the long cast keeps curSize*100 from overflowing int.
                        int fileSize = info.getFileSize();
                        int curSize = info.getProgress();
                        long percent;
                        // A zero size would divide by zero, so 0% is shown instead.
                        if (fileSize == 0) {
                            progressTv.setText("0%");
                        } else {
                            percent = (long) curSize * 100 / info.getFileSize();
                            progressTv.setText(percent + "%");
                        }
                        progressTv.setVisibility(View.VISIBLE);
                        return info.getState();
                    case 2://下载完成
                        dedIv.setVisibility(View.VISIBLE);
                        return info.getState();
                    case 0:
                        if (isSubscribed) {
                            dbtn.setVisibility(View.VISIBLE);
                        }
                        break;
                }
            }
        } else {
            if (isSubscribed) {
                dbtn.setVisibility(View.VISIBLE);
            }
        }
        // Returned for no record, state 0 or any unlisted state; only the button can be visible
        // then.
        return -1;
    }

}
