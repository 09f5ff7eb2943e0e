/*
 * Holds one download entry as a mutable bean whose fields are set through constructors or setters
 * and read back unchanged. The state field is meant to carry one of the DOWNLOAD_STATE constants,
 * and progress is tracked through progress, curFileSize and fileSize. The data bytes are decoded
 * into a protobuf-nano term list only when getTermInfo is called. Equality and hashing depend only
 * on songId, so changing songId while an instance sits in a hash-based collection breaks lookups.
 */
package com.caltenor.db.bean;

import com.caltenor.proto.StuColumn;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;

import java.util.Date;
import java.util.Objects;

public class DownloadInfo {
    /** Id */
    private Long id;
    /**
     * Encoded StuColumnTermList bytes that getTermInfo decodes; bytes that fail to parse make that
     * method return null.
     */
    private byte[] data; // 全部的term列表
    /** 标题 */
    private String title;

    /** 封面url */
    private String coverUrl;

    /** 时间 */
    private Date time;

    /** 一个音频的Id */
    private Integer songId;

    /**
     * Allowed values for state; setState and the constructor accept any int without checking it
     * against this set.
     */
    public static final int DOWNLOAD_STATE_PAUSE = 0;
    public static final int DOWNLOAD_STATE_DOWNLOADING = 1;
    public static final int DOWNLOAD_STATE_FINISH = 2;
    public static final int DOWNLOAD_STATE_ERROR = 3;
    public static final int DOWNLOAD_STATE_WAITING = 4;

    /** 是否下载完成 */
    private Boolean finished;
    /** 保存路径 */
    private String filePath;
    /** 下载进度 */
    private Integer progress;
    /** 上传者 */
    private String uploader;
    /** 已经下载的文件大小*/
    private int curFileSize;
    /** 下载地址*/
    private String playUrl;
    /** 文件大小 */
    private int fileSize;
    /** 下载状态 */
    private int state;
    /** 分类ID */
    private Integer catId;
    /** 下载项之间不同的特殊标识 */
    private String xcxId;

    /**
     * Kept and returned as the same array reference; no method here reads its contents.
     */
    private byte[] extra;

    public DownloadInfo() {
    }

    /**
     * Every other field keeps its default, so state is 0, which reads as DOWNLOAD_STATE_PAUSE, and
     * curFileSize and fileSize are 0.
     */
    public DownloadInfo(Long id) {
        this.id = id;
    }

    /**
     * Arguments are assigned in field order with no checks, and both byte arrays are stored by
     * reference.
     */
    public DownloadInfo(Long id, byte[] data, String title,
            String coverUrl, Date time, Integer songId, Boolean finished,
            String filePath, Integer progress,String uploader,int curFileSize,String playUrl,int fileSize,int state,Integer catId,String xcxId,byte[] extra) {
        this.id = id;
        this.data = data;
        this.title = title;
        this.coverUrl = coverUrl;
        this.time = time;
        this.songId = songId;
        this.finished = finished;
        this.filePath = filePath;
        this.progress = progress;
        this.uploader = uploader;
        this.curFileSize = curFileSize;
        this.playUrl = playUrl;
        this.fileSize = fileSize;
        this.state = state;
        this.catId = catId;
        this.xcxId = xcxId;
        this.extra = extra;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public byte[] getData() {
        return data;
    }

    public void setData(byte[] data) {
        this.data = data;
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

    public Date getTime() {
        return time;
    }

    public void setTime(Date time) {
        this.time = time;
    }

    public Integer getSongId() {
        return songId;
    }

    public void setSongId(Integer songId) {
        this.songId = songId;
    }

    public Boolean getFinished() {
        return finished;
    }

    public void setFinished(Boolean finished) {
        this.finished = finished;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public Integer getProgress() {
        return progress;
    }

    public void setProgress(Integer progress) {
        this.progress = progress;
    }

    public String getUploader() {
        return uploader;
    }

    public void setUploader(String uploader) {
        this.uploader = uploader;
    }

    /**
     * Stored independently of progress and fileSize; nothing here derives one from another, so
     * callers must keep them consistent.
     */
    public int getCurFileSize() {
        return curFileSize;
    }

    public void setCurFileSize(int curFileSize) {
        this.curFileSize = curFileSize;
    }

    public String getPlayUrl() {
        return playUrl;
    }

    public void setPlayUrl(String playUrl) {
        this.playUrl = playUrl;
    }

    public int getFileSize() {
        return fileSize;
    }

    public void setFileSize(int fileSize) {
        this.fileSize = fileSize;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public Integer getCatId() {
        return catId;
    }

    public void setCatId(Integer catId) {
        this.catId = catId;
    }

    public String getXcxId() {
        return xcxId;
    }

    public void setXcxId(String xcxId) {
        this.xcxId = xcxId;
    }

    public byte[] getExtra() {
        return extra;
    }

    public void setExtra(byte[] extra) {
        this.extra = extra;
    }
    
    /**
     * Decodes data again on every call without caching. On malformed bytes it prints the stack
     * trace and returns null, so callers must null-check the result.
     */
    public StuColumn.StuColumnTermList getTermInfo() {
        StuColumn.StuColumnTermList termList = null;
        try {
            termList = StuColumn.StuColumnTermList.parseFrom(data);
        } catch (InvalidProtocolBufferNanoException e) {
            e.printStackTrace();
        }
        return termList;
    }

    @Override
    public int hashCode() {
        // A null songId hashes to 0, consistent with equals() treating two null songIds as equal.
        return Objects.hashCode(getSongId());
    }

    @Override
    public boolean equals(Object o) {
        if((o == null) || !(o instanceof DownloadInfo)) {
            return false;
        }
        // Identity rests on songId alone. Two entries with different id, title or filePath but
        // songId 7 are equal, and two entries whose songId is null are also equal.
        if(Objects.equals(((DownloadInfo)o).getSongId(), this.getSongId())) {
            return true;
        }
        return false;
    }
    
    
     
}
