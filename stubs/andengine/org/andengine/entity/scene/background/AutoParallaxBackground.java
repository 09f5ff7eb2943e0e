// Stand-in for the AndEngine game engine (org.andengine): only the members this project calls; draws nothing.
package org.andengine.entity.scene.background;

/** Parallax background scrolling by itself at a speed; scrolling is visual only, so not kept. */
public class AutoParallaxBackground extends ParallaxBackground {
    public AutoParallaxBackground(final float pRed, final float pGreen, final float pBlue, final float pParallaxChangePerSecond) {
        super(pRed, pGreen, pBlue);
    }
}
