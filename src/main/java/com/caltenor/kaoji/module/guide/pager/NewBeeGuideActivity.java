/*
 * Hosts NewBeeGuideFragment, passing along the caller's REQUEST_BOOLEAN_TYPE flag. Back and swipe
 * gestures do not close the activity.
 */
package com.caltenor.kaoji.module.guide.pager;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.caltenor.base.activity.TImmerImgActivity;

public class NewBeeGuideActivity extends TImmerImgActivity {

  @Override
  public void initView(Bundle savedInstanceState) {
    super.initView(savedInstanceState);
    // The fragment is added only on a fresh start. After recreation the fragment manager restores
    // the existing fragment, so adding another would duplicate it.
    if (savedInstanceState == null) {
      Fragment fragment = new NewBeeGuideFragment();
      Bundle bd = new Bundle();
      // If the caller supplied no extra, the flag defaults to true.
      bd.putBoolean("REQUEST_BOOLEAN_TYPE", getIntent().getBooleanExtra("REQUEST_BOOLEAN_TYPE", true));
      fragment.setArguments(bd);
      addFragment(fragment);
    }
  }

  @Override public void onBackPressed() {
    // Back moves the task to the background instead of finishing the activity. With false, this
    // works only when the activity is the root of its task.
    moveTaskToBack(false);
  }

  @Override public void onCreate(Bundle savedInstanceState) {
    exitFullScreen();
    super.onCreate(savedInstanceState);
    setSwipeBackEnable(false);
  }

  @Override protected void onDestroy() {
    super.onDestroy();
  }
}
