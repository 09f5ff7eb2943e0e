package com.caltenor.kaoji.module.audio.stub;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.caltenor.base.stub.BaseStubView;
import com.caltenor.kaoji.R;

/**
 * Bottom bar of a job recording screen. Both of its button taps go to one listener.
 */
public class AudioRecordJobBottomStub extends BaseStubView {

    private JobPracticeActinoListener audioRecordJobBottomStubListener;

    @BindView(R.id.startPracticeBtn)
    TextView mStartPracticeBtn;
    @BindView(R.id.videoJobBtn)
    TextView mVideoJobBtn;

    @OnClick({R.id.startPracticeBtn, R.id.videoJobBtn})
    public void onClick(View view) {
        // With no listener set, taps are silently dropped.
        if (audioRecordJobBottomStubListener == null) return;
        // Any other id falls through to onCommitVideoJob. Only the video button is wired besides
        // this one.
        if (view.getId() == R.id.startPracticeBtn) {
            audioRecordJobBottomStubListener.onJobPracticeStart();
        } else {
            audioRecordJobBottomStubListener.onCommitVideoJob();
        }
    }

    public AudioRecordJobBottomStub(View view, JobPracticeActinoListener listener) {
        super(view);
        this.audioRecordJobBottomStubListener = listener;
    }

    public interface JobPracticeActinoListener {
        void onJobPracticeStart();

        void onCommitVideoJob();
    }

    /**
     * The video button shows the job's state; only a job that still needs its video is clickable.
     */
    public void setVideoJobBtnState(String text, boolean clickAble) {
        mVideoJobBtn.setText(text);
        mVideoJobBtn.setEnabled(clickAble);
    }
}
