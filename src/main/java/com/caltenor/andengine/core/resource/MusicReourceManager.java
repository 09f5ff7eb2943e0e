/*
 * Loads one looping Music track from assets under mfx/ and controls it. Each control call does
 * nothing when no track is loaded. release stops and then frees the track, printing rather than
 * rethrowing a MusicReleasedException.
 */
package com.caltenor.andengine.core.resource;

import android.content.Context;

import java.io.IOException;

import org.andengine.audio.music.Music;
import org.andengine.audio.music.MusicFactory;
import org.andengine.audio.music.MusicManager;
import org.andengine.audio.music.exception.MusicReleasedException;

public class MusicReourceManager extends BaseResourceManager<Music, MusicManager> {


    /**
     * This shared instance is separate from instances made with new, such as the one
     * GameResourceManager builds.
     */
    private static MusicReourceManager ourInstance = new MusicReourceManager();

    public static MusicReourceManager getInstance() {
        return ourInstance;
    }


    @Override
    public void setResourcePath() {
        MusicFactory.setAssetBasePath("mfx/");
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
        // Unlike the other controls, also checks isReleased, so resume does nothing after
        // onDestroy.
        if (getResource() != null && !getResource().isReleased()) {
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
        } catch (MusicReleasedException e) {
            e.printStackTrace();
        }
    }

    @Override
    public Music creatResource(MusicManager manager, Context context, String resourceName) {
        try {
            // On IOException mResource is cleared and null is returned.
            this.mResource = MusicFactory.createMusicFromAsset(manager, context, resourceName);
            // Looping is set on every track this helper loads, so it repeats until paused or
            // stopped.
            mResource.setLooping(true);
        } catch (IOException e) {
            e.printStackTrace();
            this.mResource = null;
        }
        return this.mResource;
    }

}
