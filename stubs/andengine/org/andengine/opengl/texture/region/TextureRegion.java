// Stand-in for the AndEngine game engine (org.andengine): only the members this project calls; draws nothing.
package org.andengine.opengl.texture.region;

import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;

/** A rectangle of an atlas; holds no pixels. */
public class TextureRegion implements ITextureRegion {
    private final BitmapTextureAtlas mTexture;
    private final float mTextureX;
    private final float mTextureY;
    private float mTextureWidth;
    private float mTextureHeight;

    public TextureRegion(final BitmapTextureAtlas pTexture, final float pTextureX, final float pTextureY, final float pTextureWidth, final float pTextureHeight) {
        mTexture = pTexture;
        mTextureX = pTextureX;
        mTextureY = pTextureY;
        mTextureWidth = pTextureWidth;
        mTextureHeight = pTextureHeight;
    }

    public BitmapTextureAtlas getTexture() {
        return mTexture;
    }

    public float getTextureX() {
        return mTextureX;
    }

    public float getTextureY() {
        return mTextureY;
    }

    public void setTextureWidth(final float pTextureWidth) {
        // Only the width is stored here, whereas the real TextureRegion also recomputes its
        // texture coordinates when the width changes.
        mTextureWidth = pTextureWidth;
    }

    @Override
    public float getWidth() {
        return mTextureWidth;
    }

    @Override
    public float getHeight() {
        return mTextureHeight;
    }
}
