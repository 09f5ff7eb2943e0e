// Stand-in for the AndEngine game engine (org.andengine): only the members this project calls; draws nothing.
package org.andengine.opengl.font;

import android.graphics.Typeface;

/** Keeps the typeface, size and colour it was made with; draws no glyphs. */
public class Font {
    private final Typeface mTypeface;
    private final float mSize;
    private final int mColorABGRPackedInt;
    private boolean mLoaded;

    Font(final Typeface pTypeface, final float pSize, final int pColorABGRPackedInt) {
        mTypeface = pTypeface;
        mSize = pSize;
        mColorABGRPackedInt = pColorABGRPackedInt;
    }

    public float getLineHeight() {
        return mSize;
    }

    public int getColorABGRPackedInt() {
        return mColorABGRPackedInt;
    }

    public void load() {
        mLoaded = true;
    }

    public boolean isLoaded() {
        return mLoaded;
    }
}
