// Stand-in for the AndEngine game engine (org.andengine): only the members this project calls; draws nothing.
package org.andengine.util.color;

/** RGBA colour with components in 0..1. */
public class Color {
    public static final Color TRANSPARENT = new Color(0, 0, 0, 0);
    public static final int WHITE_ABGR_PACKED_INT = new Color(1, 1, 1).getABGRPackedInt();

    private final float mRed;
    private final float mGreen;
    private final float mBlue;
    private final float mAlpha;

    public Color(final float pRed, final float pGreen, final float pBlue) {
        this(pRed, pGreen, pBlue, 1);
    }

    public Color(final float pRed, final float pGreen, final float pBlue, final float pAlpha) {
        mRed = pRed;
        mGreen = pGreen;
        mBlue = pBlue;
        mAlpha = pAlpha;
    }

    public float getAlpha() {
        return mAlpha;
    }

    /** Alpha in the top byte, then blue, green, red; each component is scaled by 255. */
    public int getABGRPackedInt() {
        return ((int) (mAlpha * 255) << 24) | ((int) (mBlue * 255) << 16) | ((int) (mGreen * 255) << 8) | (int) (mRed * 255);
    }
}
