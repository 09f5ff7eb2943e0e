/*
 * Holds the reward panel's bound views (image, title, energy, coin and finish button) and writes
 * the energy and coin counts into their text fields.
 */
package com.caltenor.kaoji.module.task.audio;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.caltenor.base.stub.BaseStubView;
import com.caltenor.kaoji.R;
import com.caltenor.kaoji.ui.views.TextRippleView;

public class AudioRecordRewardStubView extends BaseStubView {

    @BindView(R.id.rewardImg)
    ImageView mRewardImg;
    @BindView(R.id.rewardTitle)
    TextView mRewardTitle;
    @BindView(R.id.rewardEnerge)
    TextView mRewardEnerge;
    @BindView(R.id.rewardCoin)
    TextView mRewardCoin;
    @BindView(R.id.finishBtn)
    TextRippleView mFinishBtn;

    public AudioRecordRewardStubView(View view) {
        super(view);
    }

    /**
     * Values are shown as plain decimal strings: 12 energy and 5 coins give "12" and "5". The
     * image and title are left unchanged.
     */
    protected void showReward(int energe,int coin){
        mRewardEnerge.setText(String.valueOf(energe));
        mRewardCoin.setText(String.valueOf(coin));
    }
}
