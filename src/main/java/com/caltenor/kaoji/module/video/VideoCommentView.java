/*
 * Callbacks through which VideoCommentPresenter updates the video comment screen: time labels,
 * seek bar, play button state, the danmaku list and its highlight.
 */
package com.caltenor.kaoji.module.video;

import com.caltenor.afdl.view.BaseView;
import com.caltenor.proto.Data;

import java.util.List;

public interface VideoCommentView extends BaseView {

    void setPlayingTime(String playTime);

    void resetPlayback();

    /**
     * Receives null when the danmaku player stops, pauses, fails or completes.
     */
    void showDanmaku(Data.Danmaku danmaku);

    void setProgress(int currentPosition);

    void setMaxProgress(int duration);

    void onPlaying();

    void onPaused();

    void setTotalDuration(String totalTime);

    /**
     * The teacher's danmaku on the video, in video-time order.
     */
    void showDanmakuList(List<Data.Danmaku> danmakuList);

}
