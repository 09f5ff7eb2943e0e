// Stand-in for the AndEngine game engine (org.andengine): only the members this project calls; draws nothing.
package org.andengine.engine.handler.physics;

import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.entity.IEntity;

/** Moves its entity by a velocity (units per second) that grows by an acceleration. */
public class PhysicsHandler implements IUpdateHandler {
    private final IEntity mEntity;
    private float mVelocityX;
    private float mVelocityY;
    private float mAccelerationX;
    private float mAccelerationY;

    public PhysicsHandler(final IEntity pEntity) {
        mEntity = pEntity;
    }

    public void setVelocity(final float pVelocityX, final float pVelocityY) {
        mVelocityX = pVelocityX;
        mVelocityY = pVelocityY;
    }

    public void setVelocityX(final float pVelocityX) {
        mVelocityX = pVelocityX;
    }

    public void setVelocityY(final float pVelocityY) {
        mVelocityY = pVelocityY;
    }

    public void setAcceleration(final float pAccelerationX, final float pAccelerationY) {
        mAccelerationX = pAccelerationX;
        mAccelerationY = pAccelerationY;
    }

    @Override
    public void onUpdate(final float pSecondsElapsed) {
        // Unlike AndEngine's PhysicsHandler, this stub has no enabled flag and no angular
        // velocity, so it cannot be paused and never rotates its entity.
        mVelocityX += mAccelerationX * pSecondsElapsed;
        mVelocityY += mAccelerationY * pSecondsElapsed;
        if (mVelocityX != 0 || mVelocityY != 0) {
            mEntity.setPosition(mEntity.getX() + mVelocityX * pSecondsElapsed, mEntity.getY() + mVelocityY * pSecondsElapsed);
        }
    }

    @Override
    public void reset() {
        mVelocityX = 0;
        mVelocityY = 0;
        mAccelerationX = 0;
        mAccelerationY = 0;
    }
}
