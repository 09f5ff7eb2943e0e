package com.caltenor.db.bean;

import java.util.Date;

/**
 * Entity mapped to table "DOWNLOAD_CATEGORY".
 * One row per column (catId). The counts and the size are not stored; the download
 * manager fills them in each time it loads the categories.
 */
public class DownloadCategory {

    private Long id;
    /** Not-null value. */
    private int catId;
    private String title;
    private String coverUrl;
    private byte[] data;
    private Date time;
    private int successCount;
    private int failureCount;
    private Long successFileSize;

    public DownloadCategory() {
    }

    public DownloadCategory(Long id, int catId, String title, String coverUrl, byte[] data, Date time) {
        this.id = id;
        this.catId = catId;
        this.title = title;
        this.coverUrl = coverUrl;
        this.data = data;
        this.time = time;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    /** Not-null value. */
    public int getCatId() {
        return catId;
    }

    /** Not-null value; ensure this value is available before it is saved to the database. */
    public void setCatId(int catId) {
        this.catId = catId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public void setCoverUrl(String coverUrl) {
        this.coverUrl = coverUrl;
    }

    public byte[] getData() {
        return data;
    }

    public void setData(byte[] data) {
        this.data = data;
    }

    public Date getTime() {
        return time;
    }

    public void setTime(Date time) {
        this.time = time;
    }

    public int getSuccessCount() {
        return successCount;
    }

    public void setSuccessCount(int successCount) {
        this.successCount = successCount;
    }

    public int getFailureCount() {
        return failureCount;
    }

    public void setFailureCount(int failureCount) {
        this.failureCount = failureCount;
    }

    public Long getSuccessFileSize() {
        return successFileSize;
    }

    public void setSuccessFileSize(Long successFileSize) {
        this.successFileSize = successFileSize;
    }

}
