/*
 * Describes one subject screen: its ids, name and description with their colors, background color,
 * check buttons, optional auto-advance, a fault icon and an audio/video block. The nested
 * MusicBean groups the audio entry's display flags, its action, an alert and the VideoBean that
 * drives recording. All members are plain accessors with no logic, so callers keep any rule on
 * values.
 */
package com.caltenor.kaoji.bean;

import java.util.List;

public class SubjectsBean {
    /**
     * Null until set; the list is stored and returned as the same reference, so changes a caller
     * makes through getCheckBtn show up in this bean.
     */
    private List<Btn> checkBtn;
    /**
     * subjectType and subjectKey are raw ints with no range check; the video postman in the
     * MusicBean example also carries a subjectKey, 0 there.
     */
    private int subjectType;
    private int subjectKey;
    private String subjectName;
    private String subjectDesc;
    private String bgColor;
    private String subjectNameColor;
    private String subjectDescColor;
    private NextCheck nextCheck; // 选科自动跳转
    private MusicBean music;
    private SystemFaultIcon systemFaultIcon;
    /**
     * 0 is the Java default, so an unset bookId can't be told apart from an explicit 0.
     */
    private int bookId;

    private int index; // 排序索引

    private ActionBean savedMusicNameAction; // 点击音乐返回action

    /**
     * Exposed as a raw int, unlike the boolean getters in MusicBean, so callers must compare it
     * themselves, for example against 0.
     */
    private int hasVideo; // 是否有视频入口

    public List<Btn> getCheckBtn() {
        return checkBtn;
    }

    public int getSubjectType() {
        return subjectType;
    }

    public int getSubjectKey() {
        return subjectKey;
    }

    public String getSubjectName() {
        return subjectName;
    }

    public String getSubjectDesc() {
        return subjectDesc;
    }

    public String getBgColor() {
        return bgColor;
    }

    public void setCheckBtn(List<Btn> checkBtn) {
        this.checkBtn = checkBtn;
    }

    public void setSubjectType(int subjectType) {
        this.subjectType = subjectType;
    }

    public void setSubjectKey(int subjectKey) {
        this.subjectKey = subjectKey;
    }

    public void setSubjectName(String subjectName) {
        this.subjectName = subjectName;
    }

    public void setSubjectDesc(String subjectDesc) {
        this.subjectDesc = subjectDesc;
    }

    public void setBgColor(String bgColor) {
        this.bgColor = bgColor;
    }

    public String getSubjectNameColor() {
        return subjectNameColor;
    }

    public String getSubjectDescColor() {
        return subjectDescColor;
    }

    public void setSubjectNameColor(String subjectNameColor) {
        this.subjectNameColor = subjectNameColor;
    }

    public void setSubjectDescColor(String subjectDescColor) {
        this.subjectDescColor = subjectDescColor;
    }

    public void setNextCheck(NextCheck nextCheck) {
        this.nextCheck = nextCheck;
    }

    public NextCheck getNextCheck() {
        return nextCheck;
    }

    public MusicBean getMusic() {
        return music;
    }

    public void setMusic(MusicBean music) {
        this.music = music;
    }

    public SystemFaultIcon getSystemFaultIcon() {
        return systemFaultIcon;
    }

    public void setSystemFaultIcon(SystemFaultIcon systemFaultIcon) {
        this.systemFaultIcon = systemFaultIcon;
    }

    public int getBookId() {
        return bookId;
    }

    public void setBookId(int bookId) {
        this.bookId = bookId;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public ActionBean getSavedMusicNameAction() {
        return savedMusicNameAction;
    }

    public void setSavedMusicNameAction(ActionBean savedMusicNameAction) {
        this.savedMusicNameAction = savedMusicNameAction;
    }

    public int getHasVideo() {
        return hasVideo;
    }

    public void setHasVideo(int hasVideo) {
        this.hasVideo = hasVideo;
    }

    /**
     * Static nested class, so it holds no reference to an enclosing SubjectsBean and can be built
     * on its own. In its example, "video" holds buttons, a recordSuccess block and a postman of
     * recording parameters whose keys match TakeVideoBean's field names.
     */
    public static class MusicBean {
        /**
         * action : {"postman":{},"action":"##gen.music.getPostman"}
         * mid : 5
         * musicNameColor : #383838
         * show : true
         * musicName : default icon
         * disableAction : false
         * hint : 有声朗读0/0.1
         * needArrow : false
         * alertMsg : {"msg":"您未录制该音频","okLabel":"我知道了"}
         * video : {"btns2":[{"btnName":"从相册选择","img":"<img-select>","action":{"action":"##gen.app.galleryClick"}},{"btnName":"拍摄视频","img":"<img-capture>","action":{"action":"##gen.app.videoCapture"}}],"videoBgColor":"#000","btns":[{"btnName":"1","img":"<img-1>","action":{"action":"##gen.app.play"}},{"btnName":"2","img":"<img-2>","action":{"action":"##gen.app.play"}}],"status":2,"onStartTakeAction":{"action":"##gen.onExamStart"},"onTakeFailureAction":{"action":"##gen.app.playLocalVideo"},"videoThumbnail":"<video-thumbnail>","onCompleteTakeAction":{"action":"##gen.onExamEnd"},"recordSuccess":{"btns":[{"btnName":"拍摄视频","img":"<img-capture>","action":{"checkLogin":true,"action":"OpenTakeVideoStart"}},{"btnName":"从相册选择","img":"<img-select>","action":{"checkLogin":true,"action":"OpenCameraSelect"}},{"btnName":"下一题","img":"<img-next>","action":{"action":"##gen.subject.check","postman":{}}}],"showVideoIndex":0},"recordFailureBtns":[{"btnName":"重新录制","img":"<img-recapture>","action":{"checkLogin":true,"action":"OpenTakeVideoStart"}},{"btnName":"从相册选择","img":"<img-select>","action":{"checkLogin":true,"action":"OpenCameraSelect"}}],"videoUrl":"<video-url>","postman":{"duration":15,"localFilePath":"<video-local-file-path>","resolution":"<video-resolution>","minSeconds":15,"index":0,"examId":0,"quality":"medium","retake":false,"needCancelBtn":false,"subjectKey":0,"maxSeconds":300,"guideImgs":["<video-guide-img-1>","<video-guide-img-2>","<video-guide-img-3>","<video-guide-img-4>","<video-guide-img-5>"],"examCatId":10}}
         */

        private ActionBean action;
        /**
         * A plain int id, 5 in the example.
         */
        private int mid;
        private String musicNameColor;
        /**
         * show, disableAction and needArrow default to false when unset; the example has show true
         * and the other two false.
         */
        private boolean show;
        private String musicName;
        private boolean disableAction;
        private String hint;
        private boolean needArrow;
        /**
         * In the example the alert carries a message and an ok-button label; null when not set.
         */
        private AlertMsg alertMsg;
        /**
         * Holds the recording and playback config; its status is an int, 2 in the example, with no
         * meaning defined in this code.
         */
        private VideoBean video;

        public ActionBean getAction() {
            return action;
        }

        public int getMid() {
            return mid;
        }

        public String getMusicNameColor() {
            return musicNameColor;
        }

        public boolean isShow() {
            return show;
        }

        public String getMusicName() {
            return musicName;
        }

        public boolean isDisableAction() {
            return disableAction;
        }

        public String getHint() {
            return hint;
        }

        public boolean isNeedArrow() {
            return needArrow;
        }

        public AlertMsg getAlertMsg() {
            return alertMsg;
        }

        public VideoBean getVideo() {
            return video;
        }

        public void setAction(ActionBean action) {
            this.action = action;
        }

        public void setMid(int mid) {
            this.mid = mid;
        }

        public void setMusicNameColor(String musicNameColor) {
            this.musicNameColor = musicNameColor;
        }

        public void setShow(boolean show) {
            this.show = show;
        }

        public void setMusicName(String musicName) {
            this.musicName = musicName;
        }

        public void setDisableAction(boolean disableAction) {
            this.disableAction = disableAction;
        }

        public void setHint(String hint) {
            this.hint = hint;
        }

        public void setNeedArrow(boolean needArrow) {
            this.needArrow = needArrow;
        }

        public void setAlertMsg(AlertMsg alertMsg) {
            this.alertMsg = alertMsg;
        }

        public void setVideo(VideoBean video) {
            this.video = video;
        }
    }
}
