/*
 * Declares the Retrofit task endpoints. Each method POSTs its request object as the body to a
 * relative path and yields a Call whose result is wrapped in BaseResp. The two fetechDailyTasks
 * methods are overloads told apart only by request type. One targets the task-v2 path, and every
 * other method targets a task/ path.
 */
package com.caltenor.base.module.api.service;

import com.caltenor.kaoji.bean.BaseResp;
import com.caltenor.proto.Task;
import com.caltenor.proto.TaskV2;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * 任务相关服务
 */

public interface TaskApiService {
    /**
     * Which of this and the next overload runs depends only on the static type of the argument
     * passed.
     */
    @POST("task-v2/my-task")
    Call<BaseResp<TaskV2.FetchMyTaskResp>> fetechDailyTasks(@Body TaskV2.FetchMyTaskReq reqBody);

    @POST("task/today-task")
    Call<BaseResp<Task.FetchTodayTaskResp>> fetechDailyTasks(@Body Task.FetchTodayTaskReq reqBody);

    @POST("task/practice")
    Call<BaseResp<Task.PracticeTodayTaskResp>> submitPracticeRecord(@Body Task.PracticeTodayTaskReq reqBody);

    @POST("task/free-practice")
    Call<BaseResp<Task.DailyFreePracticeResp>> submitLocalFreePractice(@Body Task.DailyFreePracticeReq reqBody);

    @POST("task/stage-task")
    Call<BaseResp<Task.FetchStageTaskResp>> fetechStageTasks(@Body Task.FetchStageTaskReq reqBody);

    @POST("task/punch-clock")
    Call<BaseResp<Task.PunchClockTaskResp>> requestPunchTask(@Body Task.PunchClockTaskReq reqBody);

    @POST("task/complete-task")
    Call<BaseResp<Task.CompleteStageTaskResp>> requestCompleteTask(@Body Task.CompleteStageTaskReq reqBody);

    @POST("task/upload-work")
    Call<BaseResp<Task.TaskUploadWorkResp>> requestUploadTaskVideo(@Body Task.TaskUploadWorkReq reqBody);

    @POST("task/get-danmaku")
    Call<BaseResp<Task.FetchTaskDanmakuResp>> fetchDanmakuList(@Body Task.FetchTaskDanmakuReq reqBody);

    @POST("task/today-task-rule")
    Call<BaseResp<Task.FetchTodayTaskRuleResp>> fetchTaskRule(@Body Task.FetchTodayTaskRuleReq reqBody);

    @POST("task/close-task")
    Call<BaseResp<Task.closeJobTaskResp>> closeTask(@Body Task.closeJobTaskReq reqBody);
}
