// Stand-in for the AndEngine game engine (org.andengine): only the members this project calls; draws nothing.
package org.andengine.audio.sound;

import org.andengine.audio.sound.exception.SoundReleasedException;

/** Plays nothing; keeps whether it is playing (until stopped or paused) or released. */
public class Sound {
    private boolean mPlaying;
    private boolean mReleased;

    Sound() {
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

    private void assertNotReleased() {
        if (mReleased) {
            throw new SoundReleasedException();
        }
    }
}
