package com.caltenor.kaoji.module.audio.stub;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.caltenor.kaoji.R;

/**
 * Pause window of free practice. It gets the implicit constructor, which calls the protected base
 * one.
 */
public class FreePracticePauseStub extends BaseRecordWindowStub {
  @BindView(R.id.behindRipper)
  ImageView mBehindRipper;
  @BindView(R.id.practiceDuration)
  TextView mPracticeDuration;
  @BindView(R.id.practiceHappiness)
  TextView mPracticeHappiness;
  @BindView(R.id.practiceEnergy)
  TextView mPracticeEnergy;
  @BindView(R.id.practiceGold)
  TextView mPracticeGold;
  @BindView(R.id.finishBtn)
  TextView mFinishBtn;
  @BindView(R.id.goonBtn)
  TextView mGoonBtn;
  /**
   * mainLayout must be a LinearLayout in this layout, unlike the plain View in the recording
   * screen.
   */
  @BindView(R.id.mainLayout)
  LinearLayout mMainLayout;
  @BindView(R.id.frontRipe)
  ImageView mFrontRipe;
}
