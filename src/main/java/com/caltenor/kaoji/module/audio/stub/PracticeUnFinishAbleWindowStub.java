/*
 * Drives a record window with a quit button and a go-on button. The constructor points both at an
 * UnfinishAbleActionListener, and each tap hides the window before notifying it. The handlers rely
 * on the views being bound by the time super(view) returns.
 */
package com.caltenor.kaoji.module.audio.stub;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.caltenor.kaoji.R;

public class PracticeUnFinishAbleWindowStub extends BaseRecordWindowStub {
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
    @BindView(R.id.quitDesc)
    TextView mQuitDesc;
    @BindView(R.id.finishBtn)
    TextView mFinishBtn;
    @BindView(R.id.goonBtn)
    TextView mGoonBtn;
    @BindView(R.id.mainLayout)
    LinearLayout mMainLayout;
    @BindView(R.id.frontRipe)
    ImageView mFrontRipe;

    /**
     * Shown when the practice is finished before the minimum duration: quit without saving, or go
     * on recording.
     */
    public PracticeUnFinishAbleWindowStub(View view, UnfinishAbleActionListener listener) {
        super(view);
        mFinishBtn.setOnClickListener(v -> {
            hideView();
            listener.onQuitRequest();
        });
        mGoonBtn.setOnClickListener(v -> {
            hideView();
            listener.onResumePracticeRequest();
        });
    }

    /**
     * Callbacks for the two buttons, each called after hideView(), so the window is already hidden
     * when it runs; the finish button maps to onQuitRequest().
     */
    public interface UnfinishAbleActionListener {
        void onQuitRequest();

        void onResumePracticeRequest();
    }
}
