package com.caltenor.kaoji.module.main.home3;

import android.support.v4.app.Fragment;

import com.caltenor.afdl.mvp.base.view.BaseView;
import com.caltenor.proto.Data;
import com.caltenor.proto.Task;

import java.util.List;

/**
 * View contract the home presenter calls into. One updateTodayCardView overload takes a task id,
 * the other a card index with its task info.
 */
public interface HomeMainView3 extends BaseView {
    void onUpdatePunchColocCount(int count);

    //点击每日任务按钮
    void gotoDailyTask();

    void onUpdateDailyTasks(List<Data.MyTask> list, String musicianName, String musicianImg, int musicianId);

    void onUpdateDailyTasksFail();

    void onUpdateStageTasks(List<Data.SystemTaskInfo> list);

    void updateTodayCardView(int taskId);

    void updateTodayCardView(int index, Data.TodayTaskInfo info);

    Fragment getFragment();

    int getCurrentViewType();

    void updateCanFinishedAdvanceTaskList(List<Integer> tasks);

    void updateStageTaskFinishState(boolean finished);

    void updateCoinEnergy(int coin, int energy);

    void updateHappiness(String happiness);

    void showRewardView(Task.CompleteStageTaskResp resp);

    void showHomeWorkGuide();

    void showHomeGameGuide();
}
