/*
 * Plays short sound resources through one shared instance whose enable flag is loaded from and
 * saved to shared preferences under a fixed key. Every playback builds a fresh MediaPlayer, which
 * resets and releases itself when it completes. playBackSound honours the flag. playSound ignores
 * it and hands the player back, so the caller can end it early with destroyMediaPlayer.
 */
package com.caltenor.kaoji.utils.sound;

import android.content.Context;
import android.media.MediaPlayer;

import com.caltenor.afdl.utils.SharePrefUtils;

public class SoundEffectManager {

    private static SoundEffectManager ourInstance = new SoundEffectManager();

    public static SoundEffectManager getInstance() {
        return ourInstance;
    }

    private boolean isSoundEffectEnable = true;

    private final static String SOUND_EFFECT_ENABLE_KEY = "SOUND_EFFECT_ENABLE_KEY";

    private SoundEffectManager() {
        // Reads the stored flag once, when the instance is created, and defaults to enabled when
        // nothing has been saved.
        isSoundEffectEnable = SharePrefUtils.getInstance().get(SOUND_EFFECT_ENABLE_KEY, true);
    }

    public boolean isSoundEffectEnable() {
        return isSoundEffectEnable;
    }

    /**
     * Changes the in-memory flag and persists it, so the choice is read back by the constructor on
     * the next start.
     */
    public void updateSoundEffectEnableState(boolean isSoundEffectEnable) {
        this.isSoundEffectEnable = isSoundEffectEnable;
        SharePrefUtils.getInstance().put(SOUND_EFFECT_ENABLE_KEY, this.isSoundEffectEnable);
    }


    /**
     * When the flag is off, no player is created and the call returns silently.
     */
    public void playBackSound(Context context, int soundResId) {
        if (isSoundEffectEnable) {
            MediaPlayer mp = MediaPlayer.create(context, soundResId);
            try {
                mp.setOnCompletionListener(player -> {
                    player.reset();
                    player.release();
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
            mp.start();
        }
    }

    /**
     * The returned player may already have released itself through the completion listener by the
     * time the caller uses it.
     */
    public MediaPlayer playSound(Context context, int soundResId) {
        MediaPlayer mp = MediaPlayer.create(context, soundResId);
        try {
            mp.setOnCompletionListener(player -> {
                player.reset();
                player.release();
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
        mp.start();
        return mp;
    }

    public void destroyMediaPlayer(MediaPlayer player) {
        if (player != null) {
            try {
                player.reset();
            } catch (IllegalStateException e) {
                // already released by its completion listener
            }
            player.release();
        }
    }

}
