// Stand-in for the AndEngine game engine (org.andengine): only the members this project calls; draws nothing.
package org.andengine.util.modifier;

/** Changes an item over time; the owner calls onUpdate with the seconds that passed. */
public interface IModifier<T> {
    /** Advances by at most pSecondsElapsed and returns the seconds actually used. */
    float onUpdate(float pSecondsElapsed, T pItem);

    boolean isFinished();

    float getDuration();

    void reset();

    interface IModifierListener<T> {
        void onModifierStarted(IModifier<T> pModifier, T pItem);

        void onModifierFinished(IModifier<T> pModifier, T pItem);
    }
}
