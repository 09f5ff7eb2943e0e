/*
 * Builds preconfigured property animators for views: endless rotation, a half-to-full alpha pulse,
 * a one-shot fade-in, slides into place from the left, the right or below, and a periodic vertical
 * shake. Each factory sets a target property, duration, interpolator and repeat policy, then
 * returns the animator unstarted, so the caller decides when to start and cancel it. Only the
 * shake animator has a listener and keeps state: a cancel flag that stops it from rescheduling
 * itself.
 */
package com.caltenor.kaoji.utils.anim;

import android.animation.Animator;
import android.animation.Keyframe;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.view.View;
import android.view.animation.LinearInterpolator;

import com.caltenor.base.utils.DisplayUtils;
import com.caltenor.kaoji.R;

public class AnimationCreator {
    /**
     * One full turn every 6000 ms at constant speed; 360 and 0 degrees look the same, so each
     * restart joins up smoothly and the spin never ends.
     */
    public static ObjectAnimator createRotationAnim(View view) {
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, "rotation", 0f, 360f);
        animator.setDuration(6000);
        animator.setInterpolator(new LinearInterpolator());
        animator.setRepeatCount(ObjectAnimator.INFINITE);
        return animator;
    }

    /**
     * REVERSE with infinite repeats makes alpha go 0.5 to 1 and back, so a full pulse takes 1000
     * ms and continues until cancelled.
     */
    public static ObjectAnimator createAlphaAnim(View view) {
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, "alpha", 0.5f, 1f);
        animator.setDuration(500);
        animator.setInterpolator(new LinearInterpolator());
        animator.setRepeatCount(ObjectAnimator.INFINITE);
        animator.setRepeatMode(ObjectAnimator.REVERSE);
        return animator;
    }

    /**
     * Plays once, from fully transparent to opaque, in 500 ms.
     */
    public static ObjectAnimator createAlphaFullAnim(View view) {
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, "alpha", 0f, 1f);
        animator.setDuration(500);
        animator.setInterpolator(new LinearInterpolator());
        return animator;
    }

    public static ObjectAnimator createXl2rTranslatAnim(View view){
        // Starts one screen width (from DisplayUtils) to the left of the layout position and
        // slides to it; with a width of 1080 px, translationX runs from -1080 to 0.
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, "translationX", -DisplayUtils.getScreenWidth(view.getContext()), 0);
        animator.setDuration(500);
        animator.setInterpolator(new LinearInterpolator());
        return animator;
    }

    public static ObjectAnimator createXr2lTranslatAnim(View view){
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, "translationX", DisplayUtils.getScreenWidth(view.getContext()), 0);
        animator.setDuration(500);
        animator.setInterpolator(new LinearInterpolator());
        return animator;
    }

    public static ObjectAnimator createYb2tTranslatAnim(View view){
        // The height is read when the animator is built, so before the view is laid out it is 0
        // and the view does not move.
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, "translationY", view.getHeight(), 0);
        animator.setDuration(500);
        animator.setInterpolator(new LinearInterpolator());
        return animator;
    }

    /**
     * Pushes the view down by a dimension resource and back, three times in a row, then repeats
     * that burst until the animator is cancelled.
     */
    public static ObjectAnimator shakeAnim(final View view) {

        int distance = view.getResources().getDimensionPixelOffset(R.dimen.px_10);

        // Keyframes at fractions 0, 0.5 and 1 make a down-and-back bounce in each 300 ms run;
        // positive Y moves the view down.
        PropertyValuesHolder pvhTranslateY = PropertyValuesHolder.ofKeyframe(View.TRANSLATION_Y,
                Keyframe.ofFloat(0f, 0),
                Keyframe.ofFloat(.5f, distance),
                Keyframe.ofFloat(1f, 0));
        ObjectAnimator objectAnimator = ObjectAnimator.ofPropertyValuesHolder(view, pvhTranslateY)
                .setDuration(300);
        objectAnimator.setRepeatMode(ObjectAnimator.RESTART);
        // Two repeats plus the first pass give three runs of 300 ms, or 900 ms of shaking per
        // burst.
        objectAnimator.setRepeatCount(2);
        objectAnimator.addListener(new Animator.AnimatorListener() {
            // Android calls onAnimationCancel before onAnimationEnd when cancel() is used, so this
            // flag lets the end callback tell a cancel apart from a normal finish.
            private boolean canceled;

            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // Restarts after each run with a 2500 ms delay, giving 900 ms of shaking then a
                // 2.5 s pause, until the animator is cancelled.
                if (canceled) {
                    // Clearing the flag lets the animator reschedule itself again if it is started
                    // later.
                    canceled = false;
                    return;
                }
                // The delay stays set on the animator, so any later start() also waits 2.5 s,
                // including one made after a cancel.
                animation.setStartDelay(2500);
                animation.start();
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                canceled = true;
            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        return objectAnimator;
    }
}
