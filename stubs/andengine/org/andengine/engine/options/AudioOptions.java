// Stand-in for the AndEngine game engine (org.andengine): only the members this project calls; draws nothing.
package org.andengine.engine.options;

public class AudioOptions {
    private final MusicOptions mMusicOptions = new MusicOptions();
    private boolean mNeedsSound;

    public MusicOptions getMusicOptions() {
        return mMusicOptions;
    }

    public boolean needsSound() {
        return mNeedsSound;
    }

    public AudioOptions setNeedsSound(final boolean pNeedsSound) {
        mNeedsSound = pNeedsSound;
        return this;
    }
}
