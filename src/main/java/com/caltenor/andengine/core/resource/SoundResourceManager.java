/*
 * Loads one Sound effect from assets under mfx/ and wraps play, stop, pause, resume and release.
 * Each of these does nothing when no sound is loaded. release stops first and prints, rather than
 * rethrows, a SoundReleasedException.
 */
package com.caltenor.andengine.core.resource;

import android.content.Context;

import java.io.IOException;

import org.andengine.audio.sound.Sound;
import org.andengine.audio.sound.SoundFactory;
import org.andengine.audio.sound.SoundManager;
import org.andengine.audio.sound.exception.SoundReleasedException;

public class SoundResourceManager extends BaseResourceManager<Sound, SoundManager> {

    /**
     * This static instance is distinct from those created with new, and building it also sets the
     * sound asset path.
     */
    private static SoundResourceManager ourInstance = new SoundResourceManager();

    public static SoundResourceManager getInstance() {
        return ourInstance;
    }
    @Override
    public void setResourcePath() {
        // Shares the mfx/ folder with music. The path is static on SoundFactory, so it affects all
        // later sound loads.
        SoundFactory.setAssetBasePath("mfx/");
    }

    @Override
    public void play() {
        if (getResource() != null) {
            getResource().play();
        }
    }

    @Override
    public void stop() {
        if (getResource() != null) {
            getResource().stop();
        }
    }

    @Override
    public void pause() {
        if (getResource() != null) {
            getResource().pause();
        }
    }

    @Override
    public void resume() {
        if (getResource() != null) {
            getResource().resume();
        }
    }

    @Override
    public void release() {
        try {
            stop();
            if (getResource() != null) {
                getResource().release();
            }
        } catch (SoundReleasedException e) {
            e.printStackTrace();
        }
    }

    @Override
    public Sound creatResource(SoundManager manager, Context context, String resourceName) {
        try {
            // On IOException mResource keeps its old value, so the previous sound, or null if
            // there was none, is returned.
            this.mResource = SoundFactory.createSoundFromAsset(manager, context, resourceName);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return mResource;
    }

}
