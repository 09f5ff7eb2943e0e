// Stand-in for the AndEngine game engine (org.andengine): only the members this project calls; draws nothing.
package org.andengine.entity.particle.emitter;

/** Where particles would start: a circle around a centre. */
public abstract class BaseCircleParticleEmitter {
    private float mCenterX;
    private float mCenterY;

    public void setCenter(final float pCenterX, final float pCenterY) {
        mCenterX = pCenterX;
        mCenterY = pCenterY;
    }
}
