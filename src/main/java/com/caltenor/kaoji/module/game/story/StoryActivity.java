/*
 * Opens a full-screen story screen. enter starts this activity from whatever activity
 * ActivityRecordManager reports as current and puts a title and a description into two string
 * extras. initActivity then copies those extras into the arguments of a new StoryFragment, which
 * displays them.
 */
package com.caltenor.kaoji.module.game.story;

import android.content.Intent;
import android.os.Bundle;

import com.caltenor.afdl.utils.ActivityRecordManager;
import com.caltenor.base.activity.TImmerImgActivity;

public class StoryActivity extends TImmerImgActivity {

       @Override
       public void initActivity(Bundle bundle) {
              enterFullScreenMode();
              super.initActivity(bundle);
              // The fragment is created only when bundle is null, so a call that passes a saved
              // bundle does not add a second StoryFragment.
              if (null == bundle) {
                     StoryFragment storyFragment = new StoryFragment();
                     Bundle arguments = new Bundle();
                     arguments.putString("REQUEST_STRING_TYPE", getIntent().getStringExtra("REQUEST_STRING_TYPE"));
                     arguments.putString("REQUEST_INT_TYPE", getIntent().getStringExtra("REQUEST_INT_TYPE"));
                     storyFragment.setArguments(arguments);
                     addFragment(storyFragment);
              }
       }

       public static void enter(String storyTitle, String description) {
              Intent intent = new Intent(ActivityRecordManager.getInstance().getCurActivity(), StoryActivity.class);
              intent.putExtra("REQUEST_STRING_TYPE", storyTitle);
              intent.putExtra("REQUEST_INT_TYPE", description);
              ActivityRecordManager.getInstance().getCurActivity().startActivity(intent);
       }
}
