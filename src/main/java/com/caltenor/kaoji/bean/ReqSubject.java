/*
 * Holds one subject's upload values: thumbnail and video paths, a music id and name, a subject key
 * and an upload status. It does not extend BaseData, and its values are stored with no checks.
 */
package com.caltenor.kaoji.bean;

public class ReqSubject {
    private String thumbnail;  //上传视频缩略图路径
    private String videoPath;  //视频保存路径
    /**
     * Int, 0 when unset.
     */
    private int mid;           //音乐id
    private String musicName;  //音乐名称
    private int subjectKey;
    /**
     * Plain int with no named states here; its meaning comes from the code that sets it.
     */
    private int status;        //上传状态

    public int getMid() {
        return mid;
    }

    public String getMusicName() {
        return musicName;
    }

    public int getStatus() {
        return status;
    }

    public int getSubjectKey() { return subjectKey; }

    public String getThumbnail() {
        return thumbnail;
    }

    public String getVideoPath() {
        return videoPath;
    }

    public void setMid(int mid) {
        this.mid = mid;
    }

    public void setMusicName(String musicName) {
        this.musicName = musicName;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setSubjectKey(int subjectKey) { this.subjectKey = subjectKey; }

    public void setThumbnail(String thumbnail) {
        this.thumbnail = thumbnail;
    }

    public void setVideoPath(String videoPath) {
        this.videoPath = videoPath;
    }
}
