// Stand-in for the AndEngine game engine (org.andengine): only the members this project calls; draws nothing.
package org.andengine.engine.handler.timer;

import org.andengine.engine.handler.IUpdateHandler;

/**
 * Calls back once pTimerSeconds have passed in engine updates; with auto-reset, once for every
 * further pTimerSeconds (several times if one update spans several periods).
 */
public class TimerHandler implements IUpdateHandler {
    private float mTimerSeconds;
    private float mSecondsPassed;
    private boolean mCallbackTriggered;
    private final boolean mAutoReset;
    private final ITimerCallback mTimerCallback;

    public TimerHandler(final float pTimerSeconds, final boolean pAutoReset, final ITimerCallback pTimerCallback) {
        mTimerSeconds = pTimerSeconds;
        mAutoReset = pAutoReset;
        mTimerCallback = pTimerCallback;
    }

    public void setTimerSeconds(final float pTimerSeconds) {
        mTimerSeconds = pTimerSeconds;
    }

    @Override
    public void onUpdate(final float pSecondsElapsed) {
        if (mAutoReset) {
            mSecondsPassed += pSecondsElapsed;
            while (mTimerSeconds > 0 && mSecondsPassed >= mTimerSeconds) {
                mSecondsPassed -= mTimerSeconds;
                mTimerCallback.onTimePassed(this);
            }
        } else if (!mCallbackTriggered) {
            mSecondsPassed += pSecondsElapsed;
            if (mSecondsPassed >= mTimerSeconds) {
                mCallbackTriggered = true;
                mTimerCallback.onTimePassed(this);
            }
        }
    }

    @Override
    public void reset() {
        mCallbackTriggered = false;
        mSecondsPassed = 0;
    }
}
