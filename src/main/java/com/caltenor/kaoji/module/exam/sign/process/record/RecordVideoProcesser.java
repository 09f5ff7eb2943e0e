/*
 * Controls the video row of one subject: a thumbnail that opens the video, an upload button, and
 * progress and success indicators. setData shows the subject's snapshot and keeps its commitURL as
 * the thumbnail tag, which the click listener opens; applyVideoInfo swaps in a new video the same
 * way. The show methods decide which of button, progress and success views is visible for the
 * ready, uploading and done states, and resetUploadViews hides all three.
 */
package com.caltenor.kaoji.module.exam.sign.process.record;

import android.content.Context;
import android.view.View;

import app.action.MediaUtil;
import app.storage.StorageUtils;

import com.caltenor.base.upload.UploadService;
import com.caltenor.kaoji.module.exam.sign.ExamSignPresenter;
import com.caltenor.kaoji.module.exam.sign.presenter.BaseSignPresenter;
import com.caltenor.kaoji.module.exam.sign.view.record.RecordVideoView;
import com.caltenor.proto.Data.Subject;
import com.caltenor.proto.Data.VideoInfo;

public class RecordVideoProcesser extends BaseSignPresenter<RecordVideoView, Subject, ExamSignPresenter> {
    public RecordVideoProcesser(Context context, ExamSignPresenter examSignPresenter, RecordVideoView view) {
        super(context, examSignPresenter, view);
    }

    @Override
    public boolean isValid() {
        return false;
    }

    private void showUploadSuccess() {
        view.mUploadSuccess.setVisibility(View.VISIBLE);
    }

    private void showProgress() {
        view.mProgressBar.setVisibility(View.VISIBLE);
        view.mUploadingTxt.setVisibility(View.VISIBLE);
        // Progress is measured against a maximum of 100, the scale setUploadProgress values are
        // read on.
        view.mProgressBar.setMax(100.0F);
    }

    private void hideUploadButton() {
        view.mUploadBtn.setVisibility(View.GONE);
    }

    private void hideUploadSuccess() {
        view.mUploadSuccess.setVisibility(View.GONE);
    }

    private void hideProgress() {
        view.mProgressBar.setVisibility(View.GONE);
        view.mUploadingTxt.setVisibility(View.GONE);
    }

    public void resetUploadViews() {
        hideUploadSuccess();
        hideProgress();
        hideUploadButton();
    }

    void showSubjectThumb(Subject data) {
        loadImage(data.snapshot, view.mVideoThumb);
        view.mVideoThumb.setTag(data.commitURL);
        int result = data.result;
    }

    @Override
    protected void initView(RecordVideoView view) {
        this.view.mVideoThumb.setOnClickListener(v -> {
            StorageUtils.clearMemory();
            MediaUtil.openVideo((String)v.getTag());
        });
        this.view.mUploadBtn.setOnClickListener(this::onUploadClick);
    }

    public void setUploadProgress(int progress) {
        this.view.mProgressBar.setProgress(progress);
    }

    private void onUploadClick(View view) {
        StorageUtils.clearMemory();
        // Uploads the file at the subject's commitURL, passing the presenter's hashCode as the
        // last argument.
        UploadService.startUploadToQn(data.commitURL, 2, presenter.hashCode());
    }

    private void showUploadButton() {
        view.mUploadBtn.setVisibility(View.VISIBLE);
    }

    public void showUploadReady() {
        hideProgress();
        showUploadButton();
        hideUploadSuccess();
    }

    public void showUploadingState() {
        showProgress();
        hideUploadButton();
        hideUploadSuccess();
    }

    /**
     * The upload button's visibility is left unchanged here.
     */
    public void showUploadDone() {
        hideProgress();
        showUploadSuccess();
    }

    @Override
    public void setData(Subject data) {
        super.setData(data);
        showSubjectThumb(data);
    }

    public void applyVideoInfo(VideoInfo videoInfo) {
        loadImage(videoInfo.snapshot, view.mVideoThumb);
        // The tag is updated too, so a tap on the thumbnail opens the new video and not the old
        // one.
        data.commitURL = videoInfo.commitURL;
        view.mVideoThumb.setTag(data.commitURL);
    }
}
