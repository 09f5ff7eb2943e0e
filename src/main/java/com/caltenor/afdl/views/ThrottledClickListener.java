/*
 * Drops clicks that arrive within intervalMillis (300 by default) of the last accepted one; only
 * accepted clicks reach onThrottledClick. With 300 ms, clicks at 1000, 1200 and 1301 ms fire only
 * at 1000 and 1301.
 */
package com.caltenor.afdl.views;

import android.view.View;

public abstract class ThrottledClickListener implements View.OnClickListener {
    /**
     * 上次触发时间
     **/
    private long lastTriggerTime;
    /**
     * 最后一次点击的时间
     **/
    private long lastClickTime;
    /**
     * 两次click触发间隔
     **/
    private int intervalMillis = 300;

    public ThrottledClickListener() {
    }

    public ThrottledClickListener(int millis) {
        this.intervalMillis = millis;
    }

    public abstract void onThrottledClick(View v);

    @Override
    public void onClick(View v) {
        long time = System.currentTimeMillis();
        lastClickTime = time;
        if (time - lastTriggerTime > intervalMillis) {
            lastTriggerTime = time;
            onThrottledClick(v);
        }
    }
}
