package com.caltenor.kaoji.module.main;

import android.support.v4.app.Fragment;

import com.caltenor.afdl.mvp.base.view.BaseView;
import com.caltenor.proto.Data;
import com.caltenor.proto.Task;

import java.util.List;

/**
 * 主界面view
 */
public interface HomeMainView extends BaseView {

    /**
     * 更新打卡次数
     *
     * @param punchClockCount 打卡的数量
     */
    void onUpdatePunchColocCount(int punchClockCount);

    /**
     * 更新每日任务
     *
     * @param list 每日任务列表
     */
    void onUpdateDailyTasks(List<Data.TodayTaskInfo> list);

    /**
     * 更新每日任务列表失败
     */
    void onUpdateDailyTasksFail();

    /**
     * 更新关卡任务
     *
     * @param list 关卡任务列表
     */
    void onUpdateStageTasks(List<Data.SystemTaskInfo> list);

    /**
     * 获取当前界面类型 每日任务或者是进阶任务
     *
     * @return 0 每日任务 1进阶任务
     */
    int getCurrentViewType();

    /**
     * 获取当前的Fragment
     */
    Fragment getFragment();

    /**
     * 更新今日任务卡片
     *
     * @param currentPosition 更新的索引
     * @param updateTaskInfo  更新的任务
     */
    void updateTodayCardView(int currentPosition, Data.TodayTaskInfo updateTaskInfo);

    /**
     * 按任务id刷新今日任务卡片
     *
     * @param taskId 任务id
     */
    void updateTodayCardView(int taskId);

    /**
     * 更新金币和能量
     */
    void updateCoinEnergy(int coin, int energy);

    /**
     * 更新关卡任务完成的状态
     *
     * @param hasFinishedTask 是否有完成的关卡任务
     */
    void updateStageTaskFinishState(boolean hasFinishedTask);

    /**
     * 进入到每日任务界面
     */
    void gotoDailyTask();

    /**
     * 显示奖励领取的UI
     */
    void showRewardView(Task.CompleteStageTaskResp completeStageTaskResp);

}
