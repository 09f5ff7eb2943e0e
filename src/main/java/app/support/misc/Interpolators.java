package app.support.misc;

import android.support.v4.view.animation.FastOutLinearInInterpolator;
import android.support.v4.view.animation.FastOutSlowInInterpolator;
import android.support.v4.view.animation.LinearOutSlowInInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

/**
 * These instances are shared by every caller. EaseOutQuint keeps no per-call state, so one
 * instance can drive many animations at once.
 */
public class Interpolators {

    /**
     * Maps the input linearly to the output.
     * <br/>
     * Input [0, 1] → Output [0, 1]
     */
    public static final Interpolator LINEAR_INTERPOLATOR           = new LinearInterpolator();

    static {
        // Created but not kept.
        new FastOutSlowInInterpolator();
    }

    /**
     * Starts slowly, then speeds up towards the end.
     * <br/>
     * Input [0, 1] → Output [0, 1]
     */
    public static final Interpolator FAST_OUT_LINEAR_IN_INTERPOLATOR = new FastOutLinearInInterpolator();
    /**
     * Starts at full speed, then slows down at the end.
     * <br/>
     * Input [0, 1] → Output [0, 1]
     */
    public static final Interpolator LINEAR_OUT_SLOW_IN_INTERPOLATOR = new LinearOutSlowInInterpolator();

    /**
     * Uses the default factor, so output is 1 - (1 - t)^2. For example, 0.5 gives 0.75.
     */
    public static final Interpolator DECELERATE_INTERPOLATOR       = new DecelerateInterpolator();

    public static final Interpolator EASE_OUT_QUINT_INTERPOLATOR   = new EaseOutQuint();

    /**
     * Output is (t - 1)^5 + 1. It maps 0 to 0 and 1 to 1, and 0.5 to 0.96875, so most of the
     * motion happens early. Input is not clamped: 2 gives 2.
     */
    private static class EaseOutQuint implements Interpolator {
        @Override
        public float getInterpolation(float input) {
            float t = input - 1;
            return t * t * t * t * t + 1.0f;
        }
    }
}
