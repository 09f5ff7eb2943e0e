/*
 * Shows a recorded video for review so the user can accept or decline it, working from a
 * VideoCaptureResult read from the hosting activity's intent extras. initViews reads that result
 * first and then sets up the player, labels and buttons, so every later method relies on
 * captureResult being set. The play button switches between two states. In the playing state the
 * preview image and both choice buttons are hidden; the paused state brings the choice buttons
 * back. While playing, a Handler-posted runnable refreshes the time label and seek bar every
 * second, and player callbacks handle duration, completion and errors.
 */
package com.caltenor.kaoji.module.camera;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.caltenor.base.common.image.ImageLoader;
import com.caltenor.base.fragment.TBaseFragment;
import com.caltenor.base.util.DateUtil;
import com.caltenor.ijk.widget.media.IjkVideoView;
import com.caltenor.kaoji.R;
import com.renvotra.camerakit.VideoCaptureResult;

import tv.danmaku.ijk.media.player.IMediaPlayer;
import tv.danmaku.ijk.media.player.IjkMediaPlayer;

public class VideoPreviewFragment extends TBaseFragment implements IMediaPlayer.OnCompletionListener, IMediaPlayer.OnInfoListener, IMediaPlayer.OnErrorListener, IMediaPlayer.OnPreparedListener {
    @BindView(R.id.ijkVideoView)
    IjkVideoView mIjkVideoView;
    @BindView(R.id.videocapture_preview_iv)
    ImageView mVideocapturePreviewIv;
    @BindView(R.id.playing_time)
    TextView mPlayingTime;
    @BindView(R.id.total_duration)
    TextView mTotalDuration;
    @BindView(R.id.paly_seek)
    SeekBar mPalySeek;
    @BindView(R.id.mediaController)
    RelativeLayout mMediaController;
    @BindView(R.id.videocapture_playbtn)
    TextView mVideocapturePlaybtn;
    @BindView(R.id.videocapture_acceptbtn_iv)
    TextView mVideocaptureAcceptbtnIv;
    @BindView(R.id.videocapture_declinebtn_iv)
    TextView mVideocaptureDeclinebtnIv;
    @BindView(R.id.bottomParent)
    RelativeLayout mBottomParent;
    @BindView(R.id.videocapture_container_rl)
    RelativeLayout mVideocaptureContainerRl;
    /**
     * Guards initPlayer so library loading and listener registration happen once, whether it is
     * first reached from setupViews or from togglePlayback.
     */
    private boolean initialized;
    private VideoCaptureResult captureResult;
    /**
     * Stays empty until the first play. togglePlayback sets it and calls setVideoURI only then, so
     * later plays resume the loaded video instead of reloading it.
     */
    private String videoUrl;
    private Handler progressHandler = new Handler();
    /**
     * Reposts itself every 1000 ms. Removing its own pending copy before posting keeps at most one
     * instance queued.
     */
    private Runnable progressRunnable = new Runnable() {
        @Override
        public void run() {
            progressHandler.removeCallbacks(this);
            // The position is in milliseconds, the same unit as the seek bar maximum set in
            // onPrepared.
            int progress = mIjkVideoView.getCurrentPosition();
            updatePlayPosition(progress);
            progressHandler.postDelayed(this, 1000);
        }
    };
    /**
     * The decline icon, loaded once per fragment instance from the requested resource.
     */
    private Drawable declineIcon;
    /**
     * Seeks only when the user releases the thumb. onProgressChanged is empty, so the setProgress
     * calls from updatePlayPosition never trigger a seek.
     */
    private final SeekBar.OnSeekBarChangeListener seekListener = new SeekBar.OnSeekBarChangeListener() {
        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
            mIjkVideoView.seekTo(seekBar.getProgress());
        }
    };

    private void acceptCapture() {
        Intent intent = new Intent();
        // Returns the recorded file path to the caller under the same extra key the
        // VideoCaptureResult arrived under.
        intent.putExtra("REQUEST_STRING_TYPE", captureResult.mVideoPath);
        getActivity().setResult(Activity.RESULT_OK, intent);
        getActivity().finish();
    }

    private void declineCapture() {
        // Declining finishes with result code 1000 and no intent data, so the caller can tell it
        // apart from RESULT_OK.
        getActivity().setResult(1000);
        getActivity().finish();
    }

    private void applyButtonConfig() {
        // Each override applies only when it is set. An empty name keeps the layout's text, and a
        // resource id of -1 keeps the default icon.
        if (!TextUtils.isEmpty(captureResult.mDeclineName)) {
            mVideocaptureDeclinebtnIv.setText(captureResult.mDeclineName);
        }

        if (!TextUtils.isEmpty(captureResult.mAcceptName)) {
            mVideocaptureAcceptbtnIv.setText(captureResult.mAcceptName);
        }

        if (captureResult.mDeclineBtnRes != -1) {
            if (declineIcon == null) {
                // Bounds are set by hand because setCompoundDrawables, unlike its
                // WithIntrinsicBounds variant, uses the drawable's own bounds as given.
                declineIcon = getResources().getDrawable(captureResult.mDeclineBtnRes);
                declineIcon.setBounds(0, 0, declineIcon.getIntrinsicWidth(), declineIcon.getIntrinsicHeight());
            }
            // The icon goes in the top slot, above the button text.
            mVideocaptureDeclinebtnIv.setCompoundDrawables(null, declineIcon, null, null);
        }


        if (!captureResult.needCancelBtn) {
            hideView(mVideocaptureDeclinebtnIv);
        }
    }

    private void bindSeekListener() {
        mPalySeek.setOnSeekBarChangeListener(seekListener);
    }

    private void initPlayer() {
        if (initialized) {
            return;
        }
        initialized = true;
        // Loads the native player libraries before any playback can be requested.
        IjkMediaPlayer.loadLibrariesOnce(null);
        IjkMediaPlayer.native_profileBegin("libijkplayer.so");
        mIjkVideoView.setOnCompletionListener(this);
        mIjkVideoView.setOnInfoListener(this);
        mIjkVideoView.setOnErrorListener(this);
        mIjkVideoView.setOnPreparedListener(this);
        mIjkVideoView.setRender(2);
    }

    private void setupViews() {
        initPlayer();
        // Starts in the paused state, so the accept and decline buttons are visible before
        // anything plays.
        showPausedState();
        setTotalDuration(captureResult.mTotalTime);
        loadPreviewImage();
        bindSeekListener();
        applyButtonConfig();
    }

    private void showPlayingState() {
        // Hiding both choice buttons while playing means a result can only be chosen from the
        // paused state.
        hideView(mVideocapturePreviewIv);
        hideView(mVideocaptureAcceptbtnIv);
        hideView(mVideocaptureDeclinebtnIv);
        mVideocapturePlaybtn.setSelected(true);
        mVideocapturePlaybtn.setText(R.string.TxtPause);
    }

    private void showPausedState() {
        showView(mVideocaptureAcceptbtnIv);
        // Keeps the decline button hidden when needCancelBtn is false, matching applyButtonConfig.
        if (captureResult.needCancelBtn) {
            showView(mVideocaptureDeclinebtnIv);
        }
        mVideocapturePlaybtn.setSelected(false);
        mVideocapturePlaybtn.setText(R.string.TxtPlay);
        // Stopping the runnable freezes the time label and seek bar at the paused position.
        stopProgressUpdates();
    }

    private void readArguments() {
        // Reads the host activity's intent, not the fragment's own arguments. With no extras,
        // captureResult stays null.
        Bundle bundle = getActivity().getIntent().getExtras();
        if (bundle != null) {
            captureResult = (VideoCaptureResult) bundle.getSerializable("REQUEST_STRING_TYPE");
        }
    }

    private void loadPreviewImage() {
        // Gives the image loader the video file path to show a still image before playback starts.
        ImageLoader.loadDefault(mVideocapturePreviewIv, captureResult.mVideoPath);
    }

    private void startProgressUpdates() {
        // Removing first prevents a second chain of updates if play is pressed while one is
        // already queued.
        progressHandler.removeCallbacks(progressRunnable);
        progressHandler.post(progressRunnable);
    }

    private void stopProgressUpdates() {
        progressHandler.removeCallbacks(progressRunnable);
    }

    private void togglePlayback() {
        initPlayer();
        if (mIjkVideoView.isPlaying()) {
            mIjkVideoView.pause();
            showPausedState();
        } else {
            if (mIjkVideoView.getVisibility() != View.VISIBLE) {
                showView(mIjkVideoView);
            }
            if (TextUtils.isEmpty(videoUrl)) {
                videoUrl = captureResult.mVideoPath;
                mIjkVideoView.setVideoURI(Uri.parse(videoUrl));
            }
            mIjkVideoView.start();
            showPlayingState();
            startProgressUpdates();
        }
    }

    private void updatePlayPosition(int progress) {
        // Example: progress 65400 ms shows formatClock(65) and puts the seek bar at 65400, against
        // a maximum that is also in milliseconds.
        mPlayingTime.setText(DateUtil.formatClock(progress / 1000));
        mPalySeek.setProgress(progress);
    }

    private void setSeekMax(int max) {
        mPalySeek.setMax(max);
    }

    private void setTotalDuration(int time) {
        mTotalDuration.setText(DateUtil.formatClock(time));
    }

    @Override
    public void setLayoutResource() {
        this.layoutResId = R.layout.fragment_video_preview;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        // Arguments must be read before setupViews, which dereferences captureResult throughout.
        readArguments();
        setupViews();
    }

    @Override
    protected void afterInit() {
    }

    @OnClick({R.id.videocapture_playbtn, R.id.videocapture_acceptbtn_iv, R.id.videocapture_declinebtn_iv})
    public void onClick(View view) {
        // Clicks reach here through the debouncing listeners installed by the binding class.
        switch (view.getId()) {
            case R.id.videocapture_acceptbtn_iv:
                acceptCapture();
                break;
            case R.id.videocapture_declinebtn_iv:
                declineCapture();
                break;
            case R.id.videocapture_playbtn:
                togglePlayback();
                break;
        }
    }

    @Override
    public void onCompletion(IMediaPlayer iMediaPlayer) {
        // On completion the buttons return to the paused state, and both the time label and the
        // seek bar reset to zero.
        showPausedState();
        updatePlayPosition(0);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears every queued runnable so progress updates cannot touch views after the fragment
        // is destroyed.
        progressHandler.removeCallbacksAndMessages(null);
    }

    @Override
    public boolean onError(IMediaPlayer iMediaPlayer, int i, int i1) {
        // An error only resets the controls to the paused state; no message is shown.
        showPausedState();
        return false;
    }

    @Override
    public boolean onInfo(IMediaPlayer iMediaPlayer, int i, int i1) {
        return false;
    }

    @Override
    public void onPrepared(IMediaPlayer iMediaPlayer) {
        // Duration arrives in milliseconds. For 65000, the label gets formatClock(65) while the
        // seek bar maximum stays 65000, so positions and seeks share one unit.
        setTotalDuration((int) iMediaPlayer.getDuration() / 1000);
        setSeekMax((int) iMediaPlayer.getDuration());
    }
}
