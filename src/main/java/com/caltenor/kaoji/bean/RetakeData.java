/*
 * Retake response data: bottom buttons, a flag to cancel an upload task, an index and a group of
 * fields to update. UpdateFieldsBean bundles the replacement music, music name and video. Values
 * are stored without checks.
 */
package com.caltenor.kaoji.bean;

public class RetakeData extends BaseData {
    private BottomBtnsBean bottomBtns;
    /**
     * False unless set.
     */
    private boolean cancelUploadTask;
    /**
     * Int, 0 when unset. No range is checked, so nothing here ties it to any list size.
     */
    private int index;
    private UpdateFieldsBean updateFields;

    public BottomBtnsBean getBottomBtns() {
        return bottomBtns;
    }

    public int getIndex() {
        return index;
    }

    public UpdateFieldsBean getUpdateFields() {
        return updateFields;
    }

    public boolean isCancelUploadTask() {
        return cancelUploadTask;
    }

    public void setBottomBtns(BottomBtnsBean bottomBtns) {
        this.bottomBtns = bottomBtns;
    }

    public void setCancelUploadTask(boolean cancelUploadTask) {
        this.cancelUploadTask = cancelUploadTask;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void setUpdateFields(UpdateFieldsBean updateFields) {
        this.updateFields = updateFields;
    }

    public static class UpdateFieldsBean {
        /**
         * Uses the nested MusicBean of SubjectsBean, so this field shares its type with subject
         * data.
         */
        private SubjectsBean.MusicBean music;
        private String musicName;//	音乐名称
        private VideoBean video;

        public SubjectsBean.MusicBean getMusic() {
            return music;
        }

        public String getMusicName() {
            return musicName;
        }

        public VideoBean getVideo() {
            return video;
        }

        public void setMusic(SubjectsBean.MusicBean music) {
            this.music = music;
        }

        public void setMusicName(String musicName) {
            this.musicName = musicName;
        }

        public void setVideo(VideoBean video) {
            this.video = video;
        }
    }
}
