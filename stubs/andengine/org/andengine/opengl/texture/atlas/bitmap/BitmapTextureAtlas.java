// Stand-in for the AndEngine game engine (org.andengine): only the members this project calls; draws nothing.
package org.andengine.opengl.texture.atlas.bitmap;

import org.andengine.opengl.texture.TextureManager;
import org.andengine.opengl.texture.region.TextureRegion;

import java.util.ArrayList;
import java.util.List;

/** A sheet of the given size that regions are placed on; loads no pixels. */
public class BitmapTextureAtlas {
    private final int mWidth;
    private final int mHeight;
    private boolean mLoaded;
    final List<TextureRegion> mTextureRegions = new ArrayList<>();

    public BitmapTextureAtlas(final TextureManager pTextureManager, final int pWidth, final int pHeight) {
        mWidth = pWidth;
        mHeight = pHeight;
    }

    public int getWidth() {
        return mWidth;
    }

    public int getHeight() {
        return mHeight;
    }

    public void load() {
        mLoaded = true;
    }

    public boolean isLoaded() {
        return mLoaded;
    }
}
