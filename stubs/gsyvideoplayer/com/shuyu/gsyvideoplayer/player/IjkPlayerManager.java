// Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer), written from the project's calls only.
package com.shuyu.gsyvideoplayer.player;

import android.content.Context;

import tv.danmaku.ijk.media.player.IMediaPlayer;
import tv.danmaku.ijk.media.player.IjkMediaPlayer;

/** Plays through an IjkMediaPlayer. */
public class IjkPlayerManager implements IPlayerManager {
    private IjkMediaPlayer mediaPlayer;

    @Override
    public void initVideoPlayer(Context context) {
        mediaPlayer = new IjkMediaPlayer();
    }

    @Override
    public IMediaPlayer getMediaPlayer() {
        return mediaPlayer;
    }
}
