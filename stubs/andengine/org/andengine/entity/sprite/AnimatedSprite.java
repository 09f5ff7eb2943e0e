// Stand-in for the AndEngine game engine (org.andengine): only the members this project calls; draws nothing.
package org.andengine.entity.sprite;

import org.andengine.opengl.texture.region.TiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/**
 * Steps through the tiles of a tiled region, each shown for the given milliseconds, as engine
 * updates pass. Once through (no loop) it stops and calls onAnimationFinished; looping runs until
 * stopAnimation.
 */
public class AnimatedSprite extends Sprite {
    private static final int LOOP_CONTINUOUS = -1;

    private final int mTileCount;
    private int mCurrentTileIndex;
    private boolean mAnimationRunning;
    private boolean mAnimationStartedFired;
    private long mFrameDurationNanos;
    private long mAnimationProgressNanos;
    private int mLoopCount;
    private int mRemainingLoopCount;
    private IAnimationListener mAnimationListener;

    public AnimatedSprite(final float pX, final float pY, final TiledTextureRegion pTiledTextureRegion, final VertexBufferObjectManager pVertexBufferObjectManager) {
        super(pX, pY, pTiledTextureRegion, pVertexBufferObjectManager);
        mTileCount = pTiledTextureRegion.getTileCount();
    }

    public int getCurrentTileIndex() {
        return mCurrentTileIndex;
    }

    public boolean isAnimationRunning() {
        return mAnimationRunning;
    }

    /** Loops forever. */
    public void animate(final long pFrameDurationEach) {
        animate(pFrameDurationEach, true, null);
    }

    public void animate(final long pFrameDurationEach, final boolean pLoop, final IAnimationListener pAnimationListener) {
        mFrameDurationNanos = pFrameDurationEach * 1000000L;
        mLoopCount = pLoop ? LOOP_CONTINUOUS : 0;
        mRemainingLoopCount = mLoopCount;
        mAnimationListener = pAnimationListener;
        mAnimationProgressNanos = 0;
        mAnimationStartedFired = false;
        mAnimationRunning = true;
    }

    public void stopAnimation() {
        mAnimationRunning = false;
    }

    @Override
    protected void onManagedUpdate(final float pSecondsElapsed) {
        super.onManagedUpdate(pSecondsElapsed);
        if (!mAnimationRunning) {
            return;
        }
        if (!mAnimationStartedFired) {
            mAnimationStartedFired = true;
            mCurrentTileIndex = 0;
            if (mAnimationListener != null) {
                mAnimationListener.onAnimationStarted(this, mLoopCount);
                mAnimationListener.onAnimationFrameChanged(this, -1, 0);
            }
        }
        final long duration = Math.max(1, mFrameDurationNanos * mTileCount);
        mAnimationProgressNanos += (long) (pSecondsElapsed * 1e9);
        while (mAnimationProgressNanos > duration) {
            mAnimationProgressNanos -= duration;
            if (mLoopCount != LOOP_CONTINUOUS && --mRemainingLoopCount < 0) {
                break;
            }
            if (mAnimationListener != null) {
                mAnimationListener.onAnimationLoopFinished(this, mRemainingLoopCount, mLoopCount);
            }
        }
        if (mLoopCount == LOOP_CONTINUOUS || mRemainingLoopCount >= 0) {
            final int newTile = (int) Math.min(mTileCount - 1, mAnimationProgressNanos / Math.max(1, mFrameDurationNanos));
            if (newTile != mCurrentTileIndex) {
                final int oldTile = mCurrentTileIndex;
                // Only the index is kept here, whereas the real AnimatedSprite also switches the
                // tile it draws to the new frame.
                mCurrentTileIndex = newTile;
                if (mAnimationListener != null) {
                    mAnimationListener.onAnimationFrameChanged(this, oldTile, newTile);
                }
            }
        } else {
            mAnimationRunning = false;
            if (mAnimationListener != null) {
                mAnimationListener.onAnimationFinished(this);
            }
        }
    }

    public interface IAnimationListener {
        void onAnimationStarted(AnimatedSprite pAnimatedSprite, int pInitialLoopCount);

        void onAnimationFrameChanged(AnimatedSprite pAnimatedSprite, int pOldFrameIndex, int pNewFrameIndex);

        void onAnimationLoopFinished(AnimatedSprite pAnimatedSprite, int pRemainingLoopCount, int pInitialLoopCount);

        void onAnimationFinished(AnimatedSprite pAnimatedSprite);
    }
}
