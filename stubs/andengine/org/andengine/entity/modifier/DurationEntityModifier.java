// Stand-in for the AndEngine game engine (org.andengine): only the members this project calls; draws nothing.
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;
import org.andengine.util.modifier.BaseModifier;

/** Sets values on the entity by the share of its duration that has passed (0 at start, 1 at end). */
public abstract class DurationEntityModifier extends BaseModifier<IEntity> implements IEntityModifier {
    private final float mDuration;
    private float mSecondsElapsed;
    private boolean mStarted;

    protected DurationEntityModifier(final float pDuration, final IEntityModifierListener pEntityModifierListener) {
        super(pEntityModifierListener);
        mDuration = pDuration;
    }

    @Override
    public float getDuration() {
        return mDuration;
    }

    @Override
    public float onUpdate(final float pSecondsElapsed, final IEntity pItem) {
        if (mFinished) {
            return 0;
        }
        if (!mStarted) {
            mStarted = true;
            onSetValues(pItem, 0);
            onModifierStarted(pItem);
        }
        final float used = Math.max(0, Math.min(pSecondsElapsed, mDuration - mSecondsElapsed));
        mSecondsElapsed += used;
        if (mSecondsElapsed >= mDuration) {
            mSecondsElapsed = mDuration;
            onSetValues(pItem, 1);
            mFinished = true;
            onModifierFinished(pItem);
        } else {
            onSetValues(pItem, mSecondsElapsed / mDuration);
        }
        return used;
    }

    @Override
    public void reset() {
        super.reset();
        mSecondsElapsed = 0;
        mStarted = false;
    }

    protected abstract void onSetValues(IEntity pItem, float pPercentageDone);
}
