// Stand-in for the AndEngine game engine (org.andengine): only the members this project calls; draws nothing.
package org.andengine.entity.particle.initializer;

/** The colour (0 to 1 a channel) that each particle would take. */
public class ColorParticleInitializer<T> {
    public ColorParticleInitializer(final float pRed, final float pGreen, final float pBlue) {
    }
}
