package com.caltenor.base.module.downloader;

/**
 * Stages of a download, carried by DownloadEvent.getEventType().
 */
public enum DownloadEventType {
    DOWNLOAD_EVENT_TYPE_PREPARE,//准备下载
    DOWNLOAD_EVENT_TYPE_START,//下载中
    DOWNLOAD_EVENT_TYPE_UPDATE_PROGRESS,//下载进度更新
    DOWNLOAD_EVENT_TYPE_STOP,//停止下载
    DOWNLOAD_EVENT_TYPE_ERROR,//下载错误
    DOWNLOAD_EVENT_TYPE_FINISH,//下载完成
}
