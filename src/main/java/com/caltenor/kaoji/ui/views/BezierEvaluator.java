/*
 * Interpolates a point along a cubic Bezier curve for a property animator. The two control points
 * are fixed at construction, and each evaluate call blends the start point, both control points
 * and the end point using weights taken from the animated fraction.
 */
package com.caltenor.kaoji.ui.views;

import android.animation.TypeEvaluator;
import android.graphics.PointF;

public class BezierEvaluator implements TypeEvaluator<PointF> {
    private PointF controlPoint1;
    private PointF controlPoint2;

    public BezierEvaluator(PointF controlPoint1, PointF controlPoint2) {
        this.controlPoint1 = controlPoint1;
        this.controlPoint2 = controlPoint2;
    }

    @Override
    public PointF evaluate(float t, PointF startValue, PointF endValue) {
        // u is the remaining fraction. At t = 0.5 the four weights u³, 3u²t, 3ut² and t³ come to
        // 0.125, 0.375, 0.375 and 0.125, and they always sum to 1.
        float u = 1.0f - t;
        // A new PointF is returned on each call, so callers may keep the result without it being
        // overwritten.
        PointF point = new PointF();
        point.x = u * u * u * startValue.x
                + 3 * u * u * t * controlPoint1.x
                + 3 * u * t * t * controlPoint2.x
                + t * t * t * endValue.x;
        point.y = u * u * u * startValue.y
                + 3 * u * u * t * controlPoint1.y
                + 3 * u * t * t * controlPoint2.y
                + t * t * t * endValue.y;
        return point;
    }
}
