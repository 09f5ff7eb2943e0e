// Stand-in for the AndEngine game engine (org.andengine): only the members this project calls; draws nothing.
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;
import org.andengine.util.modifier.BaseModifier;

/** Runs its modifiers one after another; time left over by one goes to the next. */
public class SequenceEntityModifier extends BaseModifier<IEntity> implements IEntityModifier {
    private final IEntityModifier[] mModifiers;
    private int mCurrentIndex;
    private boolean mStarted;

    public SequenceEntityModifier(final IEntityModifier... pEntityModifiers) {
        // An empty modifier list is accepted here and fails on the first update with an array
        // index error, whereas AndEngine's SequenceModifier throws IllegalArgumentException in its
        // constructor.
        super(null);
        mModifiers = pEntityModifiers;
    }

    @Override
    public float getDuration() {
        float duration = 0;
        for (IEntityModifier modifier : mModifiers) {
            duration += modifier.getDuration();
        }
        return duration;
    }

    @Override
    public float onUpdate(final float pSecondsElapsed, final IEntity pItem) {
        if (mFinished) {
            return 0;
        }
        if (!mStarted) {
            mStarted = true;
            onModifierStarted(pItem);
        }
        float left = pSecondsElapsed;
        while (!mFinished) {
            final IEntityModifier current = mModifiers[mCurrentIndex];
            left -= current.onUpdate(left, pItem);
            if (!current.isFinished()) {
                break;
            }
            if (++mCurrentIndex == mModifiers.length) {
                mFinished = true;
                onModifierFinished(pItem);
            } else if (left <= 0) {
                break;
            }
        }
        return pSecondsElapsed - left;
    }

    @Override
    public void reset() {
        super.reset();
        mCurrentIndex = 0;
        mStarted = false;
        for (IEntityModifier modifier : mModifiers) {
            modifier.reset();
        }
    }
}
