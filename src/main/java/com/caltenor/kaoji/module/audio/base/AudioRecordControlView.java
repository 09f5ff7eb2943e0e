/*
 * Declares the callbacks a presenter uses to drive an audio recording screen: screen brightness,
 * silence and no-input alerts, recording time level, task state, rewards and showing the result.
 */
package com.caltenor.kaoji.module.audio.base;

import android.support.v4.app.Fragment;

import com.caltenor.afdl.mvp.base.view.BaseView;

public interface AudioRecordControlView extends BaseView {

    void updateScreenBrightNess(float value);

    /**
     * 看门狗检测检测到超过最大静默时长
     */
    void showUnFinishAbleAlert();

    /**
     * 检测到无音频录入情况
     */
    void showBullShit(String tip);

    /**
     * 更新录音时间层级
     */
    void updateRecordingTimeLevel(int level);

    /**
     * 快乐点满值
     */
    void onMaxHappinessHit();

    /**
     * 更新任务状态
     */
    void updateJobTaskState();

    /**
     * 更新奖励金币
     */
    void updateRewardGold(int gold);

    /**
     * 更新奖励体力
     */
    void updateRewardEnergy(int energy);

    void updateRewardHappiness(int happiness);

    void updateRewardLevel(int level);


    void onShowResult();

    /**
     * Gives the presenter the hosting fragment.
     */
    Fragment getFragment();


}
