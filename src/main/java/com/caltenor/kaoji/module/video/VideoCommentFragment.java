/*
 * Shows a video with a list of danmaku comments and forwards the user's taps and drags to
 * VideoCommentPresenter. The presenter calls back through VideoCommentView to update the play
 * button, seek bar, time labels, list contents and highlighted danmaku. Tapping a list row seeks
 * the video to that danmaku's second and selects the row. The adapter's play callback does the
 * same and also hands the danmaku to the presenter, which pauses the video and plays the danmaku's
 * own media.
 */
package com.caltenor.kaoji.module.video;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.caltenor.base.fragment.TBaseFragment;
import com.caltenor.ijk.widget.media.IjkVideoView;
import com.caltenor.kaoji.R;
import com.caltenor.proto.Data;

import app.storage.StorageUtils;

import java.util.List;

public class VideoCommentFragment extends TBaseFragment<VideoCommentPresenter> implements VideoCommentView, VideoCommentAdapter.OnDanmakuPlayListener {
    @BindView(R.id.ijkVideoView)
    IjkVideoView mIjkVideoView;
    @BindView(R.id.backBtn)
    ImageView mBackBtn;
    @BindView(R.id.playBtn)
    ImageView mPlayBtn;
    @BindView(R.id.commentListView)
    ListView mCommentListView;
    @BindView(R.id.playing_time)
    TextView mPlayingTime;
    @BindView(R.id.total_duration)
    TextView mTotalDuration;
    @BindView(R.id.paly_seek)
    SeekBar mPalySeek;
    /**
     * Stays -1 until readArguments runs.
     */
    private int videoId = -1;
    private VideoCommentAdapter adapter;
    private Data.multimediaDemo demo;

    private void setupListView() {
        adapter = new VideoCommentAdapter(getContext(), this);
        mCommentListView.setDividerHeight(0);
        mCommentListView.setAdapter(adapter);
        // Row clicks go through onCommentItemClick, which treats every adapter item as a
        // Data.Danmaku.
        mCommentListView.setOnItemClickListener((parent, view, position, id) -> {
            onCommentItemClick(parent, view, position, id);
        });
        mCommentListView.setSmoothScrollbarEnabled(true);
    }

    private void onCommentItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Reads from the clicked list's own adapter; an item that is not a Data.Danmaku makes the
        // cast throw.
        Data.Danmaku value = (Data.Danmaku) parent.getAdapter().getItem(position);
        seekToDanmaku(value, position);
        onDanmakuSelected(value);
    }

    private void readArguments() {
        Bundle args = getArguments();
        // getInt gives 0 when the key is absent; VideoCommentActivity always stores it, using -1
        // when its own extra was missing.
        videoId = args.getInt("REQUEST_INT_TYPE");
        try {
            // On a parse failure the stack trace is printed and demo keeps its earlier value, null
            // on first use.
            demo = Data.multimediaDemo.parseFrom(args.getByteArray("BYTE_ARRAY_DATA_KEY"));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void onDanmakuSelected(Data.Danmaku value) {
    }

    @OnClick({R.id.backBtn, R.id.playBtn})
    public void onClick(View view) {
        // Back clears the disk cache before finishing; play clears the memory cache before
        // toggling.
        switch (view.getId()) {
            case R.id.backBtn:
                StorageUtils.clearDiskCache();
                getActivity().finish();
                break;
            case R.id.playBtn:
                StorageUtils.clearMemory();
                presenter.togglePlayback();
                break;
        }
    }

    @Override
    public void setPlayingTime(String playTime) {
        mPlayingTime.setText(playTime);
    }

    @Override
    public void setLayoutResource() {
        layoutResId = R.layout.fragment_video_comment;
    }

    @Override
    public void initViews(Bundle args) {
        // Fills videoId and demo, which afterInit hands to the presenter.
        readArguments();
        setupListView();
        mPalySeek.setOnSeekBarChangeListener(seekBarListener);
    }

    private final SeekBar.OnSeekBarChangeListener seekBarListener =
            new SeekBar.OnSeekBarChangeListener() {

                @Override
                public void onProgressChanged(SeekBar seekBar, int progress,
                                              boolean fromUser) {
                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {
                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {
                    // Only the position at release seeks; changes while dragging are ignored.
                    // Progress is in milliseconds, because the presenter sets the bar's max to the
                    // duration in milliseconds.
                    presenter.seekTo(seekBar.getProgress());
                }

            };

    @Override
    protected void afterInit() {
        presenter = new VideoCommentPresenter(getContext(), this, videoId, mIjkVideoView, demo.demoPath);
    }

    @Override
    public void resetPlayback() {
        mPlayBtn.setSelected(false);
        mPalySeek.setProgress(0);
        // Scrolls the list back to its first row when playback completes or fails.
        mCommentListView.smoothScrollToPosition(0, 0);
    }

    @Override
    public void showDanmaku(Data.Danmaku value) {
        VideoCommentAdapter adapter = this.adapter;
        // The presenter passes null here when the danmaku player stops, pauses, fails or
        // completes.
        adapter.playingDanmaku = value;
        adapter.notifyDataSetChanged();
    }

    @Override
    public void setMaxProgress(int max) {
        mPalySeek.setMax(max);
    }

    @Override
    public void setProgress(int progress) {
        mPalySeek.setProgress(progress);
    }

    private void seekToDanmaku(Data.Danmaku danmaku, int position) {
        // Highlights the row, jumps the list to it, then seeks. videoTime is in seconds, so 12
        // seeks to 12000 ms.
        adapter.setSelectedPosition(position);
        mCommentListView.setSelection(position);
        presenter.seekToSecond(danmaku.videoTime);
    }

    @Override
    public void onDanmakuPlay(Data.Danmaku danmaku, int point) {
        // The danmaku is handed over before the seek; sendDanmaku first pauses a playing video.
        presenter.sendDanmaku(danmaku);
        seekToDanmaku(danmaku, point);
    }

    @Override
    public void onPlaying() {
        mPlayBtn.setSelected(true);
    }

    @Override
    public void setTotalDuration(String totalTime) {
        mTotalDuration.setText(totalTime);
    }

    @Override
    public void onPaused() {
        mPlayBtn.setSelected(false);
    }

    @Override
    public void showDanmakuList(List<Data.Danmaku> danmakuList) {
        adapter.setDataList(danmakuList);
        adapter.notifyDataSetChanged();
    }
}
