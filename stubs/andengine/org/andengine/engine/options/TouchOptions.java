// Stand-in for the AndEngine game engine (org.andengine): only the members this project calls; draws nothing.
package org.andengine.engine.options;

public class TouchOptions {
    private boolean mNeedsMultiTouch;

    public boolean needsMultiTouch() {
        return mNeedsMultiTouch;
    }

    public TouchOptions setNeedsMultiTouch(final boolean pNeedsMultiTouch) {
        mNeedsMultiTouch = pNeedsMultiTouch;
        return this;
    }
}
