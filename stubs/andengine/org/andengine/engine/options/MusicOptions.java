// Stand-in for the AndEngine game engine (org.andengine): only the members this project calls; draws nothing.
package org.andengine.engine.options;

public class MusicOptions {
    private boolean mNeedsMusic;

    public boolean needsMusic() {
        return mNeedsMusic;
    }

    public MusicOptions setNeedsMusic(final boolean pNeedsMusic) {
        mNeedsMusic = pNeedsMusic;
        return this;
    }
}
