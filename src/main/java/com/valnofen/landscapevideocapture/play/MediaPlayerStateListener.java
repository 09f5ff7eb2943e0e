/*
 * Callbacks for playback events: buffering progress, preparation, start, pause, stop, completion,
 * errors, info codes, and video size changes.
 */
package com.valnofen.landscapevideocapture.play;

import tv.danmaku.ijk.media.player.IMediaPlayer;

/**
 * ijkPlayer ex interface
 */

public interface MediaPlayerStateListener {
  void onBuffered();

  void onPlayStart();

  void onPlayError(String url);

  void onPlayStop();

  void onPlayPause();

  void onPlayCompleted(String url);

  void onVideoSizeChanged(int width, int height);

  void onInfo(String url, int what, int extra);

  void onBuffering(int percent);

  void onPrepared(IMediaPlayer mp);
}
