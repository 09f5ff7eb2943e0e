/*
 * Full-screen activity that hosts the handbook fragment; enter starts it from any activity.
 */
package com.caltenor.kaoji.module.game.handbook;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.caltenor.base.activity.TImmerImgActivity;

public class HandBookActivity extends TImmerImgActivity {

    @Override
    public void initActivity(Bundle savedInstanceState) {
        // Full-screen mode is requested before the base initialization runs.
        enterFullScreenMode();
        super.initActivity(savedInstanceState);
        // Adds the fragment only on first creation, because after a restore the saved fragment
        // comes back without this call.
        if (savedInstanceState == null) {
            addFragment(new HandbookFragment());
        }

    }

    public static void enter(Activity activity) {
        Intent intent = new Intent(activity, HandBookActivity.class);
        activity.startActivity(intent);
    }

    @Override
    public void finish() {
        super.finish();
    }

}
