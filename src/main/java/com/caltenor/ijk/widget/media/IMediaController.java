/*
 * Declares the calls a player view makes on its on-screen controls: bind an anchor view and a
 * MediaPlayerControl, enable them, and show them (with or without a timeout) or hide them.
 */
package com.caltenor.ijk.widget.media;

import android.view.View;
import android.widget.MediaController;

/**
 * 媒体播放控制器
 */
public interface IMediaController {

	void hide();

	boolean isShowing();

	void setAnchorView(View view);

	void setEnabled(boolean enabled);

	void setMediaPlayer(MediaController.MediaPlayerControl player);

	void show(int timeout);

	void show();

	void showOnce(View view);
}
