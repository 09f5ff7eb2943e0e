/*
 * Models the data for taking an exam: a countdown, bottom buttons, a quit action, headers, an exam
 * book block, a hint block, a list of subjects, a notice, a guide and a test configuration with
 * video recording limits and video status entries. The postman field is a Gson JsonElement, so
 * that part is held as an untyped JSON tree and read without a fixed class. Getters return stored
 * references unchanged, and no method checks values, so unset objects are null, ints are 0 and the
 * flag is false.
 */
package com.caltenor.kaoji.bean;

import com.google.gson.JsonElement;

import java.util.List;

public class ExamTestData extends BaseData {

    private ExamCountDown examCountDown;
    private BottomBtnsBean bottomBtns;
    private ActionBean quitAction;
    private ExamHeaderBean examHeader;
    private BlockBean examBook;
    private ExamHintBlock examHintBlock;
    private List<SubjectsBean> subjects;
    /**
     * Any JSON value fits here, whether an object, an array, a primitive or JSON null, so callers
     * must check its kind before reading it.
     */
    private JsonElement postman;
    /**
     * A boolean field named isFake whose getter is isFake() and whose setter is setFake, so the
     * setter's name differs from the field name; it is false when never set.
     */
    private boolean isFake;

    /**
     * Uses ExamInfoHeaderBean, the same type ExamResultResp uses for its info header.
     */
    private ExamInfoHeaderBean examNotice;

    private ExamGuideBean examGuide;

    private ExamTestConfigBean examTestConfig;

    public ExamCountDown getExamCountDown() {
        return examCountDown;
    }

    public BottomBtnsBean getBottomBtns() {
        return bottomBtns;
    }

    public ActionBean getQuitAction() {
        return quitAction;
    }

    public ExamHeaderBean getExamHeader() {
        return examHeader;
    }

    public BlockBean getExamBook() {
        return examBook;
    }

    public ExamHintBlock getExamHintBlock() {
        return examHintBlock;
    }

    public List<SubjectsBean> getSubjects() {
        return subjects;
    }

    public JsonElement getPostman() {
        return postman;
    }

    public boolean isFake() {
        return isFake;
    }

    public void setExamCountDown(ExamCountDown examCountDown) {
        this.examCountDown = examCountDown;
    }

    public void setBottomBtns(BottomBtnsBean bottomBtns) {
        this.bottomBtns = bottomBtns;
    }

    public void setQuitAction(ActionBean quitAction) {
        this.quitAction = quitAction;
    }

    public void setExamHeader(ExamHeaderBean examHeader) {
        this.examHeader = examHeader;
    }

    public void setExamBook(BlockBean examBook) {
        this.examBook = examBook;
    }

    public void setExamHintBlock(ExamHintBlock examHintBlock) {
        this.examHintBlock = examHintBlock;
    }

    public void setSubjects(List<SubjectsBean> subjects) {
        this.subjects = subjects;
    }

    public void setPostman(JsonElement postman) {
        this.postman = postman;
    }

    public void setFake(boolean fake) {
        isFake = fake;
    }

    public ExamGuideBean getExamGuide() {
        return examGuide;
    }

    public void setExamGuide(ExamGuideBean examGuide) {
        this.examGuide = examGuide;
    }

    public ExamTestConfigBean getExamTestConfig() {
        return examTestConfig;
    }

    public void setExamTestConfig(ExamTestConfigBean examTestConfig) {
        this.examTestConfig = examTestConfig;
    }

    public ExamInfoHeaderBean getExamNotice() {
        return examNotice;
    }

    public void setExamNotice(ExamInfoHeaderBean examNotice) {
        this.examNotice = examNotice;
    }

    public static class ExamTestConfigBean{
        private VideoRecordConfigBean videoRecordConfig;
        /**
         * One entry per video status, in the order set, returned as the same list.
         */
        private List<VideoStatusBean> videoStatus;

        public VideoRecordConfigBean getVideoRecordConfig() {
            return videoRecordConfig;
        }

        public List<VideoStatusBean> getVideoStatus() {
            return videoStatus;
        }

        public void setVideoRecordConfig(VideoRecordConfigBean videoRecordConfig) {
            this.videoRecordConfig = videoRecordConfig;
        }

        public void setVideoStatus(List<VideoStatusBean> videoStatus) {
            this.videoStatus = videoStatus;
        }


        /**
         * Recording limits in seconds plus quality and resolution strings; both second counts are
         * plain ints that start at 0 and are stored exactly as given.
         */
        public static class VideoRecordConfigBean {
            private int maxSeconds;
            private int minSeconds;
            private String quality;
            private String resolution;

            public int getMaxSeconds() {
                return maxSeconds;
            }

            public void setMaxSeconds(int maxSeconds) {
                this.maxSeconds = maxSeconds;
            }

            public int getMinSeconds() {
                return minSeconds;
            }

            public void setMinSeconds(int minSeconds) {
                this.minSeconds = minSeconds;
            }

            public String getQuality() {
                return quality;
            }

            public void setQuality(String quality) {
                this.quality = quality;
            }

            public String getResolution() {
                return resolution;
            }

            public void setResolution(String resolution) {
                this.resolution = resolution;
            }
        }

        /**
         * One status row: an action, arrow and icon strings, a background colour, a description
         * with its colour, and an int status that is 0 when never set.
         */
        public static class VideoStatusBean {

            private ActionBean action;
            private String arrow;
            private String bgColor;
            private String desc;
            private String descColor;
            private String icon;
            private int status;

            public ActionBean getAction() {
                return action;
            }

            public void setAction(ActionBean action) {
                this.action = action;
            }

            public String getArrow() {
                return arrow;
            }

            public void setArrow(String arrow) {
                this.arrow = arrow;
            }

            public String getBgColor() {
                return bgColor;
            }

            public void setBgColor(String bgColor) {
                this.bgColor = bgColor;
            }

            public String getDesc() {
                return desc;
            }

            public void setDesc(String desc) {
                this.desc = desc;
            }

            public String getDescColor() {
                return descColor;
            }

            public void setDescColor(String descColor) {
                this.descColor = descColor;
            }

            public String getIcon() {
                return icon;
            }

            public void setIcon(String icon) {
                this.icon = icon;
            }

            public int getStatus() {
                return status;
            }

            public void setStatus(int status) {
                this.status = status;
            }
        }

    }

}
