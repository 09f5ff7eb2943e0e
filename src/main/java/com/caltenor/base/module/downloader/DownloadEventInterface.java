/*
 * Callback contract for classes that receive DownloadEvent objects through onEventMainThread.
 */
package com.caltenor.base.module.downloader;

/**
 * 课程下载事件接口
 */
public interface  DownloadEventInterface {
    public void onEventMainThread(DownloadEvent event);
}
