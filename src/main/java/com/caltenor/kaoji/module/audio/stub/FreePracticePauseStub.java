/*
 * Fills the pause window with the recorded duration and the three rewards, and turns each button
 * tap into a listener call. show only writes the texts and doesn't make the window visible. The
 * finish and go-on buttons both take the window away at once and then notify the listener.
 */
package com.caltenor.kaoji.module.audio.stub;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.caltenor.base.utils.CommonTimeFormater;
import com.caltenor.kaoji.R;

/**
 * Pause window of free practice: what the recording has earned, finish or go on.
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
  @BindView(R.id.mainLayout)
  LinearLayout mMainLayout;
  @BindView(R.id.frontRipe)
  ImageView mFrontRipe;

  /**
   * The listener is captured by both lambdas without a null check, so it must be non-null before
   * either button is tapped.
   */
  public FreePracticePauseStub(View view, PauseActionListener listener) {
    super(view);
    // Uses hideView, not the animated hide(), so the window is gone with no fade before
    // onFinishPractice runs.
    mFinishBtn.setOnClickListener(v -> {
      hideView();
      listener.onFinishPractice();
    });
    mGoonBtn.setOnClickListener(v -> {
      // Same order for resume: the window is removed first, then the listener resumes.
      hideView();
      listener.onResumePractice();
    });
  }

  public void show(int duration, int happiness, int energy, int gold) {
    // Uses the same formatter as the recording screen's duration.
    mPracticeDuration.setText(CommonTimeFormater.playingTimeWithHour(duration));
    mPracticeHappiness.setText(String.valueOf(happiness));
    mPracticeEnergy.setText(String.valueOf(energy));
    mPracticeGold.setText(String.valueOf(gold));
  }

  public interface PauseActionListener {
    void onFinishPractice();

    void onResumePractice();
  }
}
