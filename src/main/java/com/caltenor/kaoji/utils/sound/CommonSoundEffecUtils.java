/*
 * Gives callers one static method per named sound, and each one passes the application context and
 * a raw resource id to the shared SoundEffectManager's playBackSound. Every sound here therefore
 * respects the sound-effect enable setting and plays on a new player that releases itself when it
 * finishes. No state is kept, so the methods can be called in any order.
 */
package com.caltenor.kaoji.utils.sound;

import com.caltenor.config.MApplication;
import com.caltenor.kaoji.R;

public class CommonSoundEffecUtils {

    public static void playCommonClickSoundEffect() {
        SoundEffectManager.getInstance().playBackSound(MApplication.getAppContext(), R.raw.common_click_effect);
    }


    public static void playRewardSoundEffect() {
        SoundEffectManager.getInstance().playBackSound(MApplication.getAppContext(), R.raw.reward);
    }


    public static void playStartRecordSoundEffect() {
        SoundEffectManager.getInstance().playBackSound(MApplication.getAppContext(), R.raw.start_record);
    }

    public static void playPunchCardSoundEffect() {
        SoundEffectManager.getInstance().playBackSound(MApplication.getAppContext(), R.raw.punch_card);
    }

    public static void playStopRecordSoundEffect() {
        SoundEffectManager.getInstance().playBackSound(MApplication.getAppContext(), R.raw.stop_record);
    }

    public static void playBackBtnSoundEffect() {
        // Only this method catches and prints exceptions from playback; the other methods let them
        // propagate to the caller.
        try {
            SoundEffectManager.getInstance().playBackSound(MApplication.getAppContext(), R.raw.btn_back);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void playGameBackBtnSoundEffect() {
        SoundEffectManager.getInstance().playBackSound(MApplication.getAppContext(), R.raw.game_back);
    }

    public static void playGameCommonClickSoundEffect() {
        SoundEffectManager.getInstance().playBackSound(MApplication.getAppContext(), R.raw.game_common_click);
    }

    public static void playGameMusicianClickSoundEffect() {
        SoundEffectManager.getInstance().playBackSound(MApplication.getAppContext(), R.raw.musician_click);
    }

    public static void playGameLotterySoundEffect() {
        SoundEffectManager.getInstance().playBackSound(MApplication.getAppContext(), R.raw.lottery);
    }

    /**
     * Plays the same resource as playCommonClickSoundEffect.
     */
    public static void playCommonItemSoundEffect() {
        SoundEffectManager.getInstance().playBackSound(MApplication.getAppContext(), R.raw.common_click_effect);
    }

    public static void playGameOverSoundEffect() {
        SoundEffectManager.getInstance().playBackSound(MApplication.getAppContext(), R.raw.game_over);
    }
}
