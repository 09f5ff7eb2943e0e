package com.caltenor.kaoji.module.audio.stub;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.caltenor.base.holder.BaseViewHolder;
import com.caltenor.kaoji.R;

/**
 * Bottom bar of a job recording screen. Both of its button taps go to one listener.
 */
public class AudioRecordJobBottomStub extends BaseViewHolder {

    private AudioRecordJobBottomStubListener audioRecordJobBottomStubListener;

    @BindView(R.id.startPracticeBtn)
    TextView mStartPracticeBtn;
    @BindView(R.id.videoJobBtn)
    TextView mVideoJobBtn;

    @OnClick({R.id.startPracticeBtn, R.id.videoJobBtn})
    public void onClick(View view) {
        // With no listener set, taps are silently dropped.
        if (audioRecordJobBottomStubListener == null) return;
        // Any other id falls through to onShowVideo. Only the video button is wired besides this
        // one.
        if (view.getId() == R.id.startPracticeBtn) {
            audioRecordJobBottomStubListener.onJobStartPractice();
        } else {
            audioRecordJobBottomStubListener.onShowVideo();
        }
    }

    protected AudioRecordJobBottomStub() {
        super(null);
    }

    public interface AudioRecordJobBottomStubListener {
        void onJobStartPractice();

        void onShowVideo();
    }

    public void setAudioRecordJobBottomStubListener(AudioRecordJobBottomStubListener listener) {
        this.audioRecordJobBottomStubListener = listener;
    }
}
