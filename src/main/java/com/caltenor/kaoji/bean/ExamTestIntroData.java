/*
 * Holds the content shown before an exam test: a video block, a list of titled descriptions, a
 * list of items and the bottom buttons. VideoBean carries the playback settings and a full-play
 * action, and DescBean pairs a title with one text string. Everything is stored and returned as
 * set, and the lists come back as the same objects, not copies.
 */
package com.caltenor.kaoji.bean;

import java.util.List;

public class ExamTestIntroData extends BaseData {

    private VideoBean video;
    private List<DescBean> desc;
    private List<ItemsBean> items;
    private BottomBtnsBean bottomBtns;


    public VideoBean getVideo() {
        return video;
    }

    public List<DescBean> getDesc() {
        return desc;
    }

    public List<ItemsBean> getItems() {
        return items;
    }

    public BottomBtnsBean getBottomBtns() {
        return bottomBtns;
    }

    public void setVideo(VideoBean video) {
        this.video = video;
    }

    public void setDesc(List<DescBean> desc) {
        this.desc = desc;
    }

    public void setItems(List<ItemsBean> items) {
        this.items = items;
    }

    public void setBottomBtns(BottomBtnsBean bottomBtns) {
        this.bottomBtns = bottomBtns;
    }

    public static class VideoBean {

        /**
         * Read through isAutoPlay; it is false when never set.
         */
        private boolean autoPlay;
        /**
         * Action tied to full playback, paired with fullPlayIcon; null when not set.
         */
        private ActionBean fullPlayAction;
        private String fullPlayIcon;
        private String thumbnail;
        private String title;
        /**
         * The field name is videopath in lower case, and its accessors getVideopath and
         * setVideopath follow that spelling.
         */
        private String videopath;

        public boolean isAutoPlay() {
            return autoPlay;
        }

        public ActionBean getFullPlayAction() {
            return fullPlayAction;
        }

        public String getFullPlayIcon() {
            return fullPlayIcon;
        }

        public String getThumbnail() {
            return thumbnail;
        }

        public String getTitle() {
            return title;
        }

        public String getVideopath() {
            return videopath;
        }

        public void setAutoPlay(boolean autoPlay) {
            this.autoPlay = autoPlay;
        }

        public void setFullPlayAction(ActionBean fullPlayAction) {
            this.fullPlayAction = fullPlayAction;
        }

        public void setFullPlayIcon(String fullPlayIcon) {
            this.fullPlayIcon = fullPlayIcon;
        }

        public void setThumbnail(String thumbnail) {
            this.thumbnail = thumbnail;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setVideopath(String videopath) {
            this.videopath = videopath;
        }
    }

    public static class DescBean {

        private String title;
        /**
         * A single String, not a list.
         */
        private String txts;

        public String getTitle() {
            return title;
        }

        public String getTxts() {
            return txts;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setTxts(String txts) {
            this.txts = txts;
        }
    }
}
