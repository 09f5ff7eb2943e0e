// Stand-in for the AndEngine game engine (org.andengine): only the members this project calls; draws nothing.
package org.andengine.audio.music;

import org.andengine.audio.music.exception.MusicReleasedException;

/** Plays nothing; keeps whether it is playing, looping or released. */
public class Music {
    private boolean mPlaying;
    private boolean mLooping;
    private boolean mReleased;

    Music() {
    }

    public void play() {
        assertNotReleased();
        mPlaying = true;
    }

    public void stop() {
        assertNotReleased();
        mPlaying = false;
    }

    public void pause() {
        assertNotReleased();
        mPlaying = false;
    }

    public void resume() {
        assertNotReleased();
        mPlaying = true;
    }

    public void release() {
        assertNotReleased();
        mPlaying = false;
        mReleased = true;
    }

    public boolean isReleased() {
        return mReleased;
    }

    public boolean isPlaying() {
        return mPlaying;
    }

    public boolean isLooping() {
        return mLooping;
    }

    public void setLooping(final boolean pLooping) {
        assertNotReleased();
        mLooping = pLooping;
    }

    private void assertNotReleased() {
        if (mReleased) {
            throw new MusicReleasedException();
        }
    }
}
