/*
 * Receives media-button broadcasts and maps each key-down event onto the shared PlayerManager: the
 * headset hook and play/pause toggle playback, and next and previous skip tracks.
 */
package com.caltenor.kaoji.module.player;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.view.KeyEvent;

/**
 * 耳机/蓝牙媒体按键：播放暂停、下一首、上一首。按下时处理，抬起忽略
 */
public class MediaButtonReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        // Any other broadcast action is ignored.
        if (!Intent.ACTION_MEDIA_BUTTON.equals(intent.getAction())) {
            return;
        }
        KeyEvent event = intent.getParcelableExtra(Intent.EXTRA_KEY_EVENT);
        // Only ACTION_DOWN acts, so one press and release gives one command rather than two; an
        // intent with no key event is ignored.
        if (event == null || event.getAction() != KeyEvent.ACTION_DOWN) {
            return;
        }
        // Any other key code, such as stop or fast-forward, matches no case and has no effect.
        switch (event.getKeyCode()) {
            case KeyEvent.KEYCODE_HEADSETHOOK:
            case KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE:
                PlayerManager.getInstance().togglePlayPause();
                break;
            case KeyEvent.KEYCODE_MEDIA_NEXT:
                PlayerManager.getInstance().playNext();
                break;
            case KeyEvent.KEYCODE_MEDIA_PREVIOUS:
                PlayerManager.getInstance().playPrevious();
                break;
        }
    }
}
