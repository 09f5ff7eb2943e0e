/*
 * Full-screen host for choosing musicians. enter puts a district name under REQUEST_STRING_TYPE,
 * and initActivity passes it under the same key into an UnlockMusicianFragment's arguments.
 */
package com.caltenor.kaoji.module.game.musician.unlock;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.caltenor.afdl.utils.ActivityRecordManager;
import com.caltenor.base.activity.TImmerImgActivity;

public class SelectMusicianActivity extends TImmerImgActivity {
    @Override
    public void initActivity(Bundle savedInstanceState) {
        //设置fullscreen
        enterFullScreenMode();
        super.initActivity(savedInstanceState);
        // The fragment is made only on first creation, so a recreated activity keeps its restored
        // fragment instead of adding another.
        if (savedInstanceState == null) {
            Fragment fragment = new UnlockMusicianFragment();
            Bundle bundle = new Bundle();
            bundle.putString("REQUEST_STRING_TYPE",
                    getIntent().getStringExtra("REQUEST_STRING_TYPE"));
            fragment.setArguments(bundle);
            addFragment(fragment);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Registers this screen as current, so the game started from here closes it when it ends.
        ActivityRecordManager.getInstance().setCurActivity(this);
    }

    @Override
    public void finish() {
        super.finish();

    }


    public static void enter(String districtName) {
        // The activity recorded as current serves as both the intent's context and the launcher,
        // so one must be set before enter is called.
        Intent intent = new Intent(ActivityRecordManager.getInstance().getCurActivity(), SelectMusicianActivity.class);
        intent.putExtra("REQUEST_STRING_TYPE", districtName);
        ActivityRecordManager.getInstance().getCurActivity().startActivity(intent);
    }
}
