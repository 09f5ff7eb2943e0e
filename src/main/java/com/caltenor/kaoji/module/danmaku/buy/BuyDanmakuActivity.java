/*
 * Hosts BuyDanmakuFragment in an activity that slides up from the bottom when opened from
 * whichever activity is current, and slides back down on finish(). Swipe-back is turned off. An
 * empty background URL falls back to a bundled drawable.
 */
package com.caltenor.kaoji.module.danmaku.buy;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.caltenor.afdl.util.CurrentActivity;
import com.caltenor.base.activity.TImmerImgActivity;
import com.caltenor.kaoji.R;

public class BuyDanmakuActivity extends TImmerImgActivity {

    public static void start() {
        Activity act = CurrentActivity.getInstance().getActivity();
        Intent i = new Intent(act, BuyDanmakuActivity.class);
        act.startActivity(i);
        // overridePendingTransition must come after startActivity so it applies to this launch's
        // animation.
        CurrentActivity.getInstance().getActivity().overridePendingTransition(R.anim.up_from_bottom, R.anim.activity_fade_out);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // On recreation the fragment manager restores the earlier fragment, so adding one again
        // would stack a duplicate.
        if (savedInstanceState == null) {
            addFragment(new BuyDanmakuFragment());
        }
        setSwipeBackEnable(false);
    }

    @Override
    public void setBackgroundUrl(String url) {
        if (!TextUtils.isEmpty(url)) {
            super.setBackgroundUrl(url);
        } else {
            setBackgroundRes(R.drawable.danmaku_act_bg);
        }
    }

    @Override
    public void finish() {
        super.finish();
        // Called after super.finish() so the closing animation replaces the default exit
        // animation.
        overridePendingTransition(R.anim.activity_fade_out, R.anim.down_from_top);
    }
}
