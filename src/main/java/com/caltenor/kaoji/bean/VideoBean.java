/*
 * Configures a video block: three lists of VideoBtnBean buttons, a RecordSuccess group with its
 * own buttons, a background color, an int status, the video URL and thumbnail, and a raw Gson
 * JsonObject postman. The example in SubjectsBean.MusicBean shows which list holds which buttons;
 * this class only stores them.
 */
package com.caltenor.kaoji.bean;

import com.google.gson.JsonObject;

import java.util.List;

public class VideoBean {
    /**
     * btns2, btns and recordFailureBtns are separate lists; in the example btns2 holds gallery and
     * capture buttons and btns holds play buttons.
     */
    private List<VideoBtnBean> btns2;
    private List<VideoBtnBean> btns;
    private List<VideoBtnBean> recordFailureBtns;
    private RecordSuccess recordSuccess;
    private String videoBgColor;
    /**
     * A plain int, 2 in the example; this class gives no value a meaning.
     */
    private int status;
    /**
     * Kept as an untyped Gson JsonObject, so any set of keys passes through; in the example it
     * carries recording parameters such as minSeconds and maxSeconds.
     */
    private JsonObject postman;
    private String videoUrl;
    private String videoThumbnail;

    public List<VideoBtnBean> getBtns2() {
        return btns2;
    }

    public List<VideoBtnBean> getBtns() {
        return btns;
    }

    public List<VideoBtnBean> getRecordFailureBtns() {
        return recordFailureBtns;
    }

    public RecordSuccess getRecordSuccess() {
        return recordSuccess;
    }

    public String getVideoBgColor() {
        return videoBgColor;
    }

    public int getStatus() {
        return status;
    }

    public JsonObject getPostman() {
        return postman;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public String getVideoThumbnail() {
        return videoThumbnail;
    }

    public void setBtns2(List<VideoBtnBean> btns2) {
        this.btns2 = btns2;
    }

    public void setBtns(List<VideoBtnBean> btns) {
        this.btns = btns;
    }

    public void setRecordFailureBtns(List<VideoBtnBean> recordFailureBtns) {
        this.recordFailureBtns = recordFailureBtns;
    }

    public void setRecordSuccess(RecordSuccess recordSuccess) {
        this.recordSuccess = recordSuccess;
    }

    public void setVideoBgColor(String videoBgColor) {
        this.videoBgColor = videoBgColor;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setPostman(JsonObject postman) {
        this.postman = postman;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public void setVideoThumbnail(String videoThumbnail) {
        this.videoThumbnail = videoThumbnail;
    }

    /**
     * Static nested group under recordSuccess that holds its own buttons and showVideoIndex, which
     * is 0 in the example.
     */
    public static class RecordSuccess {
        private List<VideoBtnBean> btns;
        private int showVideoIndex;

        public List<VideoBtnBean> getBtns() {
            return btns;
        }

        public int getShowVideoIndex() {
            return showVideoIndex;
        }

        public void setBtns(List<VideoBtnBean> btns) {
            this.btns = btns;
        }

        public void setShowVideoIndex(int showVideoIndex) {
            this.showVideoIndex = showVideoIndex;
        }
    }
}
