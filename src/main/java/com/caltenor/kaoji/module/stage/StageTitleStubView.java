/*
 * Holds the stage title bar views bound by id: back button, title, earned image, progress bar, and
 * the earned value, energy and coin labels.
 */
package com.caltenor.kaoji.module.stage;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar;
import com.caltenor.afdl.utils.ActivityRecordManager;
import com.caltenor.afdl.views.AutoBgImageView;
import com.caltenor.base.stub.BaseStubView;
import com.caltenor.kaoji.R;

public class StageTitleStubView extends BaseStubView {
    @BindView(R.id.backBtn)
    AutoBgImageView mBackBtn;
    @BindView(R.id.stageTitle)
    TextView mStageTitle;
    @BindView(R.id.earnedImg)
    ImageView mEarnedImg;
    @BindView(R.id.progressBar)
    RoundCornerProgressBar mProgressBar;
    @BindView(R.id.earnedValue)
    TextView mEarnedValue;
    @BindView(R.id.earnedEnerge)
    TextView mEarnedEnerge;
    @BindView(R.id.earnedCoins)
    TextView mEarnedCoins;

    public StageTitleStubView(View view) {
        super(view);
    }

    /**
     * Finishes whichever activity ActivityRecordManager reports as current, so this view keeps no
     * Activity reference of its own.
     */
    @OnClick(R.id.backBtn)
    public void onClick() {
        ActivityRecordManager.getInstance().getCurActivity().finish();
    }
}
