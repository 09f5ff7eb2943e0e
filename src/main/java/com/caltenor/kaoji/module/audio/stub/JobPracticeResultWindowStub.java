package com.caltenor.kaoji.module.audio.stub;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.caltenor.base.holder.BaseViewHolder;
import com.caltenor.kaoji.R;
import com.caltenor.kaoji.ui.views.RedPacketsLayout;

/**
 * Result window holder. Unlike the other stubs it extends BaseViewHolder directly, and its binding
 * is a stand-alone Unbinder rather than a subclass of the record window binding.
 */
public class JobPracticeResultWindowStub extends BaseViewHolder {
    @BindView(R.id.rainLayout)
    RedPacketsLayout mRainLayout;
    @BindView(R.id.wheel)
    ImageView mWheel;
    @BindView(R.id.sucker)
    ImageView mSucker;
    @BindView(R.id.practicedDuration)
    TextView mPracticedDuration;
    @BindView(R.id.practiceHappiness)
    TextView mPracticeHappiness;
    @BindView(R.id.practiceEnergy)
    TextView mPracticeEnergy;
    @BindView(R.id.practiceGold)
    TextView mPracticeGold;
    @BindView(R.id.rewardType)
    ImageView mRewardType;
    @BindView(R.id.dismissBtn)
    TextView mDismissBtn;

    @OnClick(R.id.dismissBtn)
    public void onClick() {
        throw null;
    }

    protected JobPracticeResultWindowStub() {
        super(null);
    }
}
