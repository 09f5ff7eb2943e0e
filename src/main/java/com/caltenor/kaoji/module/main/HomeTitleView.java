/*
 * Title bar of the task home that switches between a daily and an advance section and shows counts
 * of punch-ins, coins, energy and happiness. activeSection is true for daily. The two show methods
 * flip it, swap the selected state of the two tab views and notify mSectionChangedListener, while
 * setActivieSection changes the same state silently. Tab taps reach the show methods through
 * onClick, and the update methods write values straight into their TextViews.
 */
package com.caltenor.kaoji.module.main;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.caltenor.kaoji.R;

import app.storage.StorageUtils;

public class HomeTitleView extends RelativeLayout {
    public interface SectionChangedListener {
        void onSectionChanged(boolean showDaily);
    }

    @BindView(R.id.completionCount)
    TextView mCompletionCount;
    @BindView(R.id.completionDesc)
    TextView mCompletionDesc;
    @BindView(R.id.dailyTaskBtn)
    TextView mDailyTaskBtn;
    @BindView(R.id.TxtAdvanceTask)
    TextView mTxtAdvanceTask;
    @BindView(R.id.earnedEnerge)
    TextView mEarnedEnerge;
    @BindView(R.id.earnedCoins)
    TextView mEarnedCoins;
    @BindView(R.id.newFinishedTaskAlerter)
    ImageView mNewFinishedTaskAlerter;
    @BindView(R.id.happinessValue)
    TextView mHappinessValue;

    public HomeTitleView(Context context) {
        this(context, null);
    }

    public HomeTitleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    /**
     * The owner sets this after construction; while it is null, section changes are not reported.
     */
    public SectionChangedListener mSectionChangedListener;

    /**
     * True means the daily section is shown. It starts false so the showDailySection call in
     * initView passes its guard.
     */
    private boolean activeSection = false;

    private void initView(Context context) {
        inflate(context, R.layout.main_task_title, this);
        ButterKnife.bind(this);
        // mSectionChangedListener is still null here, so this initial selection notifies no one.
        showDailySection();

    }

    public void showAdvanceSection() {
        // Returns early when advance is already shown, so a repeat tap sends no duplicate
        // callback.
        if (!activeSection) return;
        activeSection = false;
        mDailyTaskBtn.setSelected(false);
        mTxtAdvanceTask.setSelected(true);
        if (mSectionChangedListener != null) {
            mSectionChangedListener.onSectionChanged(activeSection);
        }
    }

    public void showDailySection() {
        if (activeSection) return;
        activeSection = true;
        mDailyTaskBtn.setSelected(true);
        mTxtAdvanceTask.setSelected(false);
        if (mSectionChangedListener != null) {
            mSectionChangedListener.onSectionChanged(activeSection);
        }
    }

    @OnClick({R.id.dailyTaskBtn, R.id.TxtAdvanceTask})
    public void onClick(View view) {
        // Runs on every tab tap, before the guards in the show methods, so even a tap on the
        // current tab triggers it.
        StorageUtils.clearMemory();
        switch (view.getId()) {
            case R.id.dailyTaskBtn:
                showDailySection();
                break;
            case R.id.TxtAdvanceTask:
                showAdvanceSection();
                break;
        }
    }

    /**
     * Sets the state and the selection without notifying mSectionChangedListener.
     */
    public void setActivieSection(boolean active) {
        this.activeSection = active;
        // Daily follows active and advance its inverse, so exactly one tab is selected.
        mDailyTaskBtn.setSelected(active);
        mTxtAdvanceTask.setSelected(!active);
    }

    /**
     * 打卡次数
     */
    public void updatePunchColoc(int punchClockCount) {
        mCompletionCount.setText(String.valueOf(punchClockCount));
    }

    public void updateCoinEnergy(int coin, int energy) {
        mEarnedCoins.setText(String.valueOf(coin));
        mEarnedEnerge.setText(String.valueOf(energy));
    }

    public void updateHappiness(String happiness) {
        mHappinessValue.setText(happiness);
    }

    /**
     * The alerter marks the advance section while a stage task waits to be claimed.
     */
    public void updateStageTaskFinishState(boolean hasFinishedTask) {
        mNewFinishedTaskAlerter.setVisibility(hasFinishedTask ? View.VISIBLE : View.GONE);
    }

    public void toDaily() {
        showDailySection();
    }
}
