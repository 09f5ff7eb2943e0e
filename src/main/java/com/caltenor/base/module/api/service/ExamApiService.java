/*
 * Declares the Retrofit endpoints for the exam flow: checking, loading, saving and resetting exam
 * books, uploading and verifying videos, registration, exam room details and results, test setup,
 * and refund checks. Most endpoints return a typed bean inside BaseResp, but registerExam and
 * examTestStartRecord return Object. Requests take four forms: Exam proto messages, an ExamReq
 * bean, string-keyed maps of Integer or Long, and raw OkHttp RequestBody for add-video and both
 * test info calls, which the caller must build in full. Paths with a leading slash resolve from
 * the host root, while exam/isExam and exam/change-avatar resolve against the base URL's path.
 */
package com.caltenor.base.module.api.service;

import com.caltenor.kaoji.bean.AddVideoData;
import com.caltenor.kaoji.bean.BaseResp;
import com.caltenor.kaoji.bean.CheckHandinInfoData;
import com.caltenor.kaoji.bean.CustomerResp;
import com.caltenor.kaoji.bean.ExamDetailResp;
import com.caltenor.kaoji.bean.ExamPrepareData;
import com.caltenor.kaoji.bean.ExamRegisterSteps;
import com.caltenor.kaoji.bean.ExamReq;
import com.caltenor.kaoji.bean.ExamResultResp;
import com.caltenor.kaoji.bean.ExamTestData;
import com.caltenor.kaoji.bean.ExamTestIntroData;
import com.caltenor.kaoji.bean.RefundResp;
import com.caltenor.kaoji.bean.RegisterExamDetailResp;
import com.caltenor.kaoji.bean.RegisterExamResp;
import com.caltenor.proto.Exam;

import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface ExamApiService {

    /**
     * Shares FetchExamInfoReq and IsExamResp with the isExam call below, so only the path tells
     * the two checks apart.
     */
    @POST("/index/exam/is-exam-book")
    Call<BaseResp<Exam.IsExamResp>> isExamBook(@Body Exam.FetchExamInfoReq req);

    /**
     * 检查时间限制的考试
     */
    @POST("exam/isExam")
    Call<BaseResp<Exam.IsExamResp>> isTimeExam(@Body Exam.FetchExamInfoReq req);

    /**
     * Takes the same FetchExamInfoReq as isExamBook but answers with the full exam info.
     */
    @POST("/index/exam/get-info")
    Call<BaseResp<Exam.FetchExamInfoResp>> fetchExamInfo(@Body Exam.FetchExamInfoReq req);

    /**
     * The reset answers with SaveExamBookResp, the same type that saveExamBook returns.
     */
    @POST("/index/exam/reset-exam")
    Call<BaseResp<Exam.SaveExamBookResp>> resetExam(@Body Exam.FetchExamInfoReq req);

    /**
     * Has its own request type, unlike resetExam, which reuses FetchExamInfoReq.
     */
    @POST("/index/exam/reset-status")
    Call<BaseResp<Exam.ResetExamStatusResp>> resetExamStatus(@Body Exam.ResetExamStatusReq req);

    /**
     * Lists exam books using the same request type as the single-exam lookups above.
     */
    @POST("/index/exam/get-exam-book-list")
    Call<BaseResp<Exam.FetchExamBookListResp>> getExamBookList(@Body Exam.FetchExamInfoReq req);


    @POST("/index/exam/save-exam-book")
    Call<BaseResp<Exam.SaveExamBookResp>> saveExamBook(@Body Exam.SaveExamBookReq req);

    /**
     * saveExamVideo and createExamVideo share both request and response types, so only the path
     * tells them apart, and swapping the two sends the data to a different operation.
     */
    @POST("/index/exam/save-video")
    Call<BaseResp<Exam.SaveExamVideoResp>> saveExamVideo(@Body Exam.SaveExamVideoReq req);

    @POST("/index/exam/update")
    Call<BaseResp<Exam.UpdateExamResp>> updateExam(@Body Exam.UpdateExamReq req);

    /**
     * 视频校验
     */
    @POST("/index/exam/check-avatar-req")
    Call<BaseResp<Exam.CheckAvatarResp>> checkAvatar(@Body Exam.CheckAvatarReq req);

    @POST("/index/exam/create-video")
    Call<BaseResp<Exam.SaveExamVideoResp>> createExamVideo(@Body Exam.SaveExamVideoReq req);

    /**
     * Re-recording uses its own request and response types rather than SaveExamVideoReq.
     */
    @POST("/index/exam/re-recorded-video")
    Call<BaseResp<Exam.ReRecordedVideoResp>> reRecordedVideo(@Body Exam.ReRecordedVideoReq req);

    /**
     * This path has no leading slash, so it resolves against the base URL's path instead of the
     * host root.
     */
    @POST("exam/change-avatar")
    Call<BaseResp<Exam.ChangeAvatarResp>> changeAvatar(@Body Exam.ChangeAvatarReq req);


    /**
     * 前置判断权限查询
     */
    @POST("/index/exam/register/route")
    Call<BaseResp<ExamRegisterSteps>> examRegisterSteps();

    /**
     * 报名配置
     */
    @POST("/index/exam/music/register-config")
    Call<BaseResp<RegisterExamResp>> registerExamConfig(@Body ExamReq req);

    /**
     * 报名详情
     */
    @POST("/index/exam/music/register/detail")
    Call<BaseResp<RegisterExamDetailResp>> registerExamDetail(@Body ExamReq req);

    /**
     * 报名考试
     */
    @POST("/index/exam/music/register")
    Call<BaseResp<Object>> registerExam();


    /**
     * 考场详情
     */
    @POST("/index/exam/music/room/detail")
    Call<BaseResp<ExamDetailResp>> examDetail(@Body Map<String, Long> map);

    /**
     * 查询考试成绩
     */
    @POST("/index/exam/music/result")
    Call<BaseResp<ExamResultResp>> examResult(@Body Map<String, Long> map);

    /**
     * 获取考试ticket信息
     */
    @POST("/index/exam/ticket")
    Call<BaseResp<CustomerResp>> examTicket(@Body Map<String, Integer> map);

    /**
     * 考试上传视频
     */
    @POST("/index/exam/test/add-video")
    Call<BaseResp<AddVideoData>> examTestAddVideo(@Body RequestBody requestBody);

    /**
     * 检查提交信息
     */
    @POST("/index/exam/test/check-handin-info")
    Call<BaseResp<CheckHandinInfoData>> examTestCheckHandinInfo(@Body Map<String, Long> map);


    /**
     * 获取考试基本信息
     */
    @POST("/index/exam/test/info")
    Call<BaseResp<ExamTestData>> examTestInfo(@Body RequestBody requestBody);

    /**
     * 获取考试基本信息
     */
    @POST("/index/exam/test/info2")
    Call<BaseResp<ExamTestData>> examTestInfo2(@Body RequestBody requestBody);

    /**
     * 考试流程介绍
     */
    @POST("/index/exam/test/intro")
    Call<BaseResp<ExamTestIntroData>> examTestIntro(@Body Map<String, Integer> map);

    /**
     * 考试准备信息
     */
    @POST("/index/exam/test/prepare")
    Call<BaseResp<ExamPrepareData>> examTestPrepare(@Body Map<String, Integer> map);

    /**
     * 开始视频录制api
     */
    @POST("/index/exam/test/start-record")
    Call<BaseResp<Object>> examTestStartRecord(@Body Map<String, Integer> map);

    /**
     * 退款验证
     */
    @POST("/index/exam/pay/check-refund")
    Call<BaseResp<RefundResp>> checkRefund(@Body Map<String, Long> map);

}
