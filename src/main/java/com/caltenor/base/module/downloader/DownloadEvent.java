/*
 * Carries one download notification: the URL, a song id, the DownloadInfo record and a
 * DownloadEventType. Each setter returns the same instance, so an event can be built in one chain,
 * e.g. new DownloadEvent().setEventType(type).setDownloadInfo(info).
 */
package com.caltenor.base.module.downloader;

import com.caltenor.db.bean.DownloadInfo;

public class DownloadEvent {
    private String downloadUrl;
    /**
     * Stays 0 when setDownloadSongId is never called.
     */
    private int downloadSongId;
    private DownloadInfo info;
    private DownloadEventType eventType;

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public DownloadEvent setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
        return this;
    }

    public DownloadInfo getDownloadInfo() {
        return info;
    }

    public DownloadEvent setDownloadInfo(DownloadInfo info) {
        this.info = info;
        return this;
    }

    public DownloadEventType getEventType() {
        return eventType;
    }

    public DownloadEvent setEventType(DownloadEventType eventType) {
        this.eventType = eventType;
        return this;
    }

    public DownloadEvent setDownloadSongId(int downloadSongId) {
        this.downloadSongId = downloadSongId;
        return this;
    }

    public int getDownloadSongId() {
        return downloadSongId;
    }
}
