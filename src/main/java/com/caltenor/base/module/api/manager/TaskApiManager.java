/*
 * Turns task operations into request objects: daily and stage task lists, practice and punch
 * submissions, completion, video upload, danmaku, rules and closing. Each method returns an
 * ApiRequestHandler around the matching TaskApiService Call. All calls go through one eagerly
 * built instance, whose mService initApi sets via createApi. Each method fills a fresh request
 * from its arguments, and no state is kept between calls. Nothing in this class executes the Calls
 * it builds.
 */
package com.caltenor.base.module.api.manager;

import com.caltenor.base.module.api.ApiRequestHandler;
import com.caltenor.base.module.api.service.TaskApiService;
import com.caltenor.proto.Task;
import com.caltenor.proto.TaskV2;

import java.util.List;

/**
 * 任务API管理
 */

public class TaskApiManager extends BaseApiManager<TaskApiService> {
    /**
     * Created at class load, so getInstance never returns null.
     */
    private static TaskApiManager ourInstance = new TaskApiManager();

    public static TaskApiManager getInstance() {
        return ourInstance;
    }

    private TaskApiManager() {
    }

    @Override
    protected void initApi() {
        mService = createApi(TaskApiService.class);
    }


    /**
     * Calls the fetechDailyTasks overload that takes TaskV2.FetchMyTaskReq. Java picks the
     * task-v2/my-task endpoint from the argument's static type.
     */
    public ApiRequestHandler<TaskV2.FetchMyTaskResp> fetechDailyTasksV2() {
        TaskV2.FetchMyTaskReq req = new TaskV2.FetchMyTaskReq();
        return new ApiRequestHandler<>(
                mService.fetechDailyTasks(req));
    }

    /**
     * This uses the same service method name as the V2 variant. The Task.FetchTodayTaskReq
     * argument selects the task/today-task overload instead.
     */
    public ApiRequestHandler<Task.FetchTodayTaskResp> fetechDailyTasks() {
        Task.FetchTodayTaskReq req = new Task.FetchTodayTaskReq();
        return new ApiRequestHandler<>(
                mService.fetechDailyTasks(req));
    }


    public ApiRequestHandler<Task.FetchStageTaskResp> fetechStageTasks() {
        Task.FetchStageTaskReq req = new Task.FetchStageTaskReq();
        return new ApiRequestHandler<>(
                mService.fetechStageTasks(req));
    }


    /**
     * All three values are copied onto the request as given, with no validation.
     */
    public ApiRequestHandler<Task.PracticeTodayTaskResp> submitPracticeRecord(int taskId, int exerciseTime, int eventTime) {
        Task.PracticeTodayTaskReq req = new Task.PracticeTodayTaskReq();
        req.exerciseTime = exerciseTime;
        req.taskId = taskId;
        req.eventTime = eventTime;
        return new ApiRequestHandler<>(
                mService.submitPracticeRecord(req));
    }

    public ApiRequestHandler<Task.PunchClockTaskResp> requestPunchTask(int taskId) {
        Task.PunchClockTaskReq req = new Task.PunchClockTaskReq();
        req.taskId = taskId;
        return new ApiRequestHandler<>(
                mService.requestPunchTask(req));
    }
    public ApiRequestHandler<Task.CompleteStageTaskResp> requestCompleteTask(int taskId) {
        Task.CompleteStageTaskReq req = new Task.CompleteStageTaskReq();
        req.taskId = taskId;
        return new ApiRequestHandler<>(
                mService.requestCompleteTask(req));
    }

    /**
     * A null list throws NullPointerException at size(), and an empty list sends an empty array.
     * The array is sized to the list and filled in list order, so three entries give a
     * three-element array.
     */
    public ApiRequestHandler<Task.DailyFreePracticeResp> submitLocalPracticeInfo(List<Task.FreePractice> freePractices) {
        Task.DailyFreePracticeReq req = new Task.DailyFreePracticeReq();
        req.freePractice = freePractices.toArray(new Task.FreePractice[freePractices.size()]);
        return new ApiRequestHandler<>(
                mService.submitLocalFreePractice(req));
    }

    public ApiRequestHandler<Task.TaskUploadWorkResp> requestUploadTaskVideo(int taskId, String videoPath, int duration) {
        Task.TaskUploadWorkReq req = new Task.TaskUploadWorkReq();
        req.duration = duration;
        req.taskId = taskId;
        req.videoPath = videoPath;
        return new ApiRequestHandler<>(
                mService.requestUploadTaskVideo(req));
    }

    public ApiRequestHandler<Task.FetchTaskDanmakuResp> fetchDanmakuList(int videoId) {
        Task.FetchTaskDanmakuReq req = new Task.FetchTaskDanmakuReq();
        req.videoId = videoId;
        return new ApiRequestHandler<>(
                mService.fetchDanmakuList(req));
    }

    public ApiRequestHandler<Task.FetchTodayTaskRuleResp> fetchTodayTaskRules() {
        Task.FetchTodayTaskRuleReq req = new Task.FetchTodayTaskRuleReq();
        return new ApiRequestHandler<>(
                mService.fetchTaskRule(req));
    }


    /**
     * The request takes an array of ids, so the single id is wrapped: closeTask(7) sends taskId =
     * [7].
     */
    public ApiRequestHandler<Task.closeJobTaskResp> closeTask(int taskId) {
        Task.closeJobTaskReq req = new Task.closeJobTaskReq();
        int[] tids = new int[1];
        tids[0] = taskId;
        req.taskId = tids;
        return new ApiRequestHandler<>(mService.closeTask(req));
    }


}
