// Stand-in for the AndEngine game engine (org.andengine): only the members this project calls; draws nothing.
package org.andengine.util.modifier;

/** Keeps the finished flag and tells the listener (may be null) when the modifier starts and ends. */
public abstract class BaseModifier<T> implements IModifier<T> {
    protected boolean mFinished;
    private final IModifierListener<T> mModifierListener;

    protected BaseModifier(final IModifierListener<T> pModifierListener) {
        mModifierListener = pModifierListener;
    }

    @Override
    public boolean isFinished() {
        return mFinished;
    }

    @Override
    public void reset() {
        mFinished = false;
    }

    protected void onModifierStarted(final T pItem) {
        if (mModifierListener != null) {
            mModifierListener.onModifierStarted(this, pItem);
        }
    }

    protected void onModifierFinished(final T pItem) {
        if (mModifierListener != null) {
            mModifierListener.onModifierFinished(this, pItem);
        }
    }
}
