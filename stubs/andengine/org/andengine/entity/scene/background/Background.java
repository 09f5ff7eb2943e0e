// Stand-in for the AndEngine game engine (org.andengine): only the members this project calls; draws nothing.
package org.andengine.entity.scene.background;

import org.andengine.util.color.Color;

/** Plain colour background. */
public class Background {
    private final Color mColor;

    public Background(final float pRed, final float pGreen, final float pBlue) {
        mColor = new Color(pRed, pGreen, pBlue);
    }

    public Color getColor() {
        return mColor;
    }
}
