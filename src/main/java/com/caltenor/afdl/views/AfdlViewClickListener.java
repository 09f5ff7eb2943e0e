/*
 * Click listener that drops any click arriving within a set period of the last accepted click and
 * passes the rest to onFired. The period is 300 ms unless the constructor sets another.
 */
package com.caltenor.afdl.views;

import android.view.View;

public abstract class AfdlViewClickListener implements View.OnClickListener {

    private static final int DEFAULT_EFFECT_PERIOD = 300;
    private int mPeriodTime = DEFAULT_EFFECT_PERIOD;
    private long startTime;
    private long lastInvokeTime;

    public AfdlViewClickListener() {
    }

    public AfdlViewClickListener(int time) {
        mPeriodTime = time;
    }

    @Override
    public void onClick(View v) {
        startTime = System.currentTimeMillis();
        // The test is strictly greater: with 300 ms, a click 300 ms later is dropped and one at
        // 301 ms fires. lastInvokeTime starts at 0, so the first click fires.
        if (startTime - lastInvokeTime > mPeriodTime) {
            lastInvokeTime = startTime;
            onFired(v);
        }
    }

    public abstract void onFired(View view);
}
