// Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer), written from the project's calls only.
package com.shuyu.gsyvideoplayer.player;

import android.content.Context;

import tv.danmaku.ijk.media.player.IMediaPlayer;

/** Makes the media player a video view plays through. */
public interface IPlayerManager {
    void initVideoPlayer(Context context);

    IMediaPlayer getMediaPlayer();
}
