/*
 * Bundles four resource helpers: one for textures, one for a looping background music track and
 * two for sound effects. Playback is gated on a running flag that onResume and onPause drive. Each
 * create call loads a resource and stores it in its helper, and the play, pause and resume calls
 * then act on that stored resource. onDestory releases the music and both sounds but does not
 * touch the texture helper.
 */
package com.caltenor.andengine.core;

import android.content.Context;

import com.caltenor.andengine.core.resource.BgResourceManager;
import com.caltenor.andengine.core.resource.FullHealthSoundResourceManager;
import com.caltenor.andengine.core.resource.MusicReourceManager;
import com.caltenor.andengine.core.resource.SoundResourceManager;

import org.andengine.audio.music.Music;
import org.andengine.audio.music.MusicManager;
import org.andengine.audio.sound.Sound;
import org.andengine.audio.sound.SoundManager;
import org.andengine.opengl.texture.TextureManager;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.region.TextureRegion;

public class GameResourceManager {

    /**
     * Starts false, so no music or sound plays until onResume has been called.
     */
    private boolean isRunning = false;

    private BgResourceManager mBgResourceManager;
    private MusicReourceManager mMusicReourceManager;
    private SoundResourceManager mExplodeSoundManager;
    private SoundResourceManager mHealthFullSoundManager;

    public GameResourceManager() {
        mBgResourceManager = new BgResourceManager();
        mMusicReourceManager = new MusicReourceManager();
        mExplodeSoundManager = new SoundResourceManager();
        // Each helper's constructor sets its factory's static asset base path: gfx/ for textures
        // and mfx/ for audio.
        mHealthFullSoundManager = new FullHealthSoundResourceManager();
    }

    public void onResume() {
        this.isRunning = true;
        resumeBgm();
    }

    public void onPause() {
        this.isRunning = false;
        // pauseBgm skips the isRunning check, so the music pauses even if it was never resumed;
        // the helper ignores the call when no track is loaded.
        pauseBgm();
    }

    public void onDestory() {
        if (mMusicReourceManager != null) {
            mMusicReourceManager.onDestroy();
        }
        if (mExplodeSoundManager != null) {
            mExplodeSoundManager.onDestroy();
        }
        if (mHealthFullSoundManager != null) {
            mHealthFullSoundManager.onDestroy();
        }
    }

    /**
     * Does nothing while paused. Call it after createMusic, otherwise there is no track to play.
     */
    public void playBgm() {
        if (isRunning) {
            mMusicReourceManager.play();
        }
    }

    public void pauseBgm() {
        mMusicReourceManager.pause();
    }

    public void resumeBgm() {
        if (isRunning) {
            mMusicReourceManager.resume();
        }
    }

    public void playExpoldSound() {
        if (isRunning) {
            mExplodeSoundManager.play();
        }
    }

    public void playHealthFullSound() {
        if (isRunning) {
            mHealthFullSoundManager.play();
        }
    }

    public TextureRegion createTextureRegion(TextureManager manager, Context context, String resourceName, int width, int height, int x, int y) {
        return mBgResourceManager.creatResource(manager, context, resourceName, width, height, x, y);
    }

    public TextureRegion createTextureRegion(TextureManager manager, BitmapTextureAtlas bitmapTextureAtlas, Context context, String resourceName, int width, int height, int x, int y) {
        return mBgResourceManager.creatResource(manager, bitmapTextureAtlas, context, resourceName, width, height, x, y);
    }

    public Music createMusic(MusicManager manager, Context context, String resourceName) {
        return mMusicReourceManager.creatResource(manager, context, resourceName);
    }

    public Sound createSound(SoundManager manager, Context context, String resourceName) {
        // Loads into the explode sound helper, so a second call replaces the sound that
        // playExpoldSound plays.
        return mExplodeSoundManager.creatResource(manager, context, resourceName);
    }

    public Sound createHealthFullSound(SoundManager manager, Context context, String resourceName) {
        return mHealthFullSoundManager.creatResource(manager, context, resourceName);
    }
}
