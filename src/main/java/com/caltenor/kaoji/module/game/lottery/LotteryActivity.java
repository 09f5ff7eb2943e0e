/*
 * Full-screen activity that hosts the lottery screen by adding a LotteryFragment. It passes the
 * shelf drawable to the base class with the requested immersive background id.
 */
package com.caltenor.kaoji.module.game.lottery;

import android.content.Intent;
import android.os.Bundle;

import com.caltenor.afdl.utils.ActivityRecordManager;
import com.caltenor.base.activity.TImmerImgActivity;
import com.caltenor.kaoji.R;

public class LotteryActivity extends  TImmerImgActivity{
    @Override
    public void initActivity(Bundle savedInstanceState) {
        enterFullScreenMode();
        super.initActivity(savedInstanceState);
        // Adds the fragment only on a fresh start, because after recreation the fragment manager
        // restores the existing one and adding again would stack a duplicate.
        if (savedInstanceState == null) {
            addFragment(new LotteryFragment());
        }
    }

    @Override
    public void setWindowFeature() {
        enterFullScreenMode();
    }

    @Override
    public void setImmerBg(String bgRsId) {
        super.setImmerBg(bgRsId, R.drawable.bg_shelf);
    }
    /**
     * Uses whatever activity ActivityRecordManager reports as current as the launching context, so
     * callers need no Context of their own.
     */
    public static void enter(){
        Intent intent = new Intent(ActivityRecordManager.getInstance().getCurActivity(), LotteryActivity.class);
        ActivityRecordManager.getInstance().getCurActivity().startActivity(intent);
    }
}
