/*
 * Turns the app's exam calls into requests on the ExamApiService endpoints and returns each
 * prepared call wrapped in an ApiRequestHandler. A method takes one of these shapes: it forwards a
 * caller's object or sends nothing, it fills a generated proto request, it fills a small HashMap
 * keyed by examId, it sets up an ExamReq bean, or it builds a Gson JsonObject sent as a raw
 * text/plain body. The only state the methods share is the inherited mService. initApi assigns
 * mService and every request method reads it, so initApi must have run before any of them is
 * called. Callers reach the manager through the single instance that getInstance returns.
 */
package com.caltenor.base.module.api.manager;

import com.caltenor.base.module.api.ApiRequestHandler;
import com.caltenor.base.module.api.service.ExamApiService;
import com.caltenor.kaoji.bean.AddVideoData;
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
import com.caltenor.kaoji.bean.ReqSubject;
import com.caltenor.proto.Data;
import com.caltenor.proto.Exam;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class ExamApiManager extends BaseApiManager<ExamApiService> {

    /**
     * Created when the class is initialized and never reassigned in this class, so getInstance
     * always returns the same non-null object.
     */
    private static ExamApiManager ourInstance = new ExamApiManager();

    public static ExamApiManager getInstance() {
        return ourInstance;
    }

    @Override
    protected void initApi() {
        // Retrofit's create builds an implementation of the ExamApiService interface from its
        // annotations; this goes through mApiFactory, while most managers below call createApi.
        mService = mApiFactory.getRetrofit().create(ExamApiService.class);
    }

    /**
     * 获取考季相关信息
     *
     * @param cid
     * @return
     */
    public ApiRequestHandler<Exam.FetchExamInfoResp> fetchExamInfo(int cid) {
        Exam.FetchExamInfoReq fetchExamInfoReq = new Exam.FetchExamInfoReq();
        // The value passed as cid is sent in the examId field.
        fetchExamInfoReq.examId = cid;
        return new ApiRequestHandler<>(mService.fetchExamInfo(fetchExamInfoReq));
    }

    /**
     * 重置考季
     *
     * @param examId
     * @return
     */
    public ApiRequestHandler<Exam.ResetExamStatusResp> resetExamStatus(int examId) {
        Exam.ResetExamStatusReq fetchExamInfoReq = new Exam.ResetExamStatusReq();
        fetchExamInfoReq.examId = examId;
        // Only examId is set before the call is wrapped.
        return new ApiRequestHandler<>(mService.resetExamStatus(fetchExamInfoReq));
    }

    /**
     * 转修改指定视频
     *
     * @param examId
     * @param subjectId
     * @return
     */
    public ApiRequestHandler<Exam.ReRecordedVideoResp> reRecordedVideo(int examId, int subjectId) {
        Exam.ReRecordedVideoReq fetchExamInfoReq = new Exam.ReRecordedVideoReq();
        fetchExamInfoReq.examId = examId;
        // Both ids go on one request; neither is range-checked here, so zero or negative values
        // are sent as given.
        fetchExamInfoReq.subjectId = subjectId;
        return new ApiRequestHandler<>(mService.reRecordedVideo(fetchExamInfoReq));
    }

    /**
     * 保存考季拍摄
     *
     * @param examId
     * @param videoList
     * @return
     */
    public ApiRequestHandler<Exam.SaveExamVideoResp> saveExamVideo(int examId, List<Data.VideoInfo> videoList) {
        Exam.SaveExamVideoReq fetchExamInfoReq = new Exam.SaveExamVideoReq();
        fetchExamInfoReq.examId = examId;
        // videoList must not be null. toArray with a presized array copies the entries in list
        // order, so three VideoInfo items become a videoInfos array of length 3 in the same order,
        // and an empty list sends an empty array.
        fetchExamInfoReq.videoInfos = videoList.toArray(new Data.VideoInfo[videoList.size()]);
        return new ApiRequestHandler<>(mService.saveExamVideo(fetchExamInfoReq));
    }

    /**
     * 获取预约考季信息
     *
     * @param examId
     * @return
     */
    public ApiRequestHandler<Exam.FetchExamBookListResp> getExamBookList(int examId) {
        // Reuses FetchExamInfoReq with only examId set, the same request that fetchExamInfo,
        // isTimeExam, isExamBook and resetExam send; only the service endpoint and response type
        // differ.
        Exam.FetchExamInfoReq fetchExamInfoReq = new Exam.FetchExamInfoReq();
        fetchExamInfoReq.examId = examId;
        return new ApiRequestHandler<>(mService.getExamBookList(fetchExamInfoReq));
    }

    /**
     * 保存预约考季信息
     *
     * @param examId
     * @param bookId
     * @return
     */
    public ApiRequestHandler<Exam.SaveExamBookResp> saveExamBook(int examId, int bookId) {
        Exam.SaveExamBookReq fetchExamInfoReq = new Exam.SaveExamBookReq();
        fetchExamInfoReq.examId = examId;
        fetchExamInfoReq.bookId = bookId;
        return new ApiRequestHandler<>(mService.saveExamBook(fetchExamInfoReq));
    }

    /**
     * 更新考季{更改考季信息}
     *
     * @param fetchExamInfoReq
     * @return
     */
    public ApiRequestHandler<Exam.UpdateExamResp> updateExam(Exam.UpdateExamReq fetchExamInfoReq) {
        // The caller's request is forwarded unchanged, so the caller must fill every field the
        // update needs.
        return new ApiRequestHandler<>(mService.updateExam(fetchExamInfoReq));
    }

    /**
     * 是否是限时考季
     *
     * @param examId
     * @return
     */
    public ApiRequestHandler<Exam.IsExamResp> isTimeExam(int examId) {
        Exam.FetchExamInfoReq fetchExamInfoReq = new Exam.FetchExamInfoReq();
        fetchExamInfoReq.examId = examId;
        // Returns IsExamResp, the same response type as isExamBook.
        return new ApiRequestHandler<>(mService.isTimeExam(fetchExamInfoReq));
    }

    /**
     * 是否是预约考季
     *
     * @param examId
     * @return
     */
    public ApiRequestHandler<Exam.IsExamResp> isExamBook(int examId) {
        Exam.FetchExamInfoReq fetchExamInfoReq = new Exam.FetchExamInfoReq();
        fetchExamInfoReq.examId = examId;
        return new ApiRequestHandler<>(mService.isExamBook(fetchExamInfoReq));
    }

    /**
     * 重做考试{转预约}
     *
     * @param examId
     * @return
     */
    public ApiRequestHandler<Exam.SaveExamBookResp> resetExam(int examId) {
        Exam.FetchExamInfoReq fetchExamInfoReq = new Exam.FetchExamInfoReq();
        fetchExamInfoReq.examId = examId;
        // The response type is SaveExamBookResp, the same one saveExamBook returns.
        return new ApiRequestHandler<>(mService.resetExam(fetchExamInfoReq));
    }

    /**
     * 动态换衣服
     *
     * @param changeAvatarReq
     * @return
     */
    public ApiRequestHandler<Exam.ChangeAvatarResp> changeAvatar(String changeAvatarReq) {
        Exam.ChangeAvatarReq req = new Exam.ChangeAvatarReq();
        // The string argument becomes the path field of the request.
        req.path = changeAvatarReq;
        return new ApiRequestHandler<>(mService.changeAvatar(req));
    }

    /**
     * 检查动作捕捉换装进度
     *
     * @param status
     * @return
     */
    public ApiRequestHandler<Exam.CheckAvatarResp> checkAvatar(int status) {
        Exam.CheckAvatarReq req = new Exam.CheckAvatarReq();
        // status is sent as given; this method makes one request and does not poll, so repeated
        // progress checks need repeated calls.
        req.status = status;
        return new ApiRequestHandler<>(mService.checkAvatar(req));
    }

    /**
     * 创建考试视频
     *
     * @param examId
     * @param videoList
     * @return
     */
    public ApiRequestHandler<Exam.SaveExamVideoResp> createExamVideo(int examId, List<Data.VideoInfo> videoList) {
        Exam.SaveExamVideoReq fetchExamInfoReq = new Exam.SaveExamVideoReq();
        fetchExamInfoReq.examId = examId;
        // Builds the same SaveExamVideoReq as saveExamVideo, with the same non-null and empty-list
        // rules, but sends it to the createExamVideo endpoint.
        fetchExamInfoReq.videoInfos = videoList.toArray(new Data.VideoInfo[videoList.size()]);
        return new ApiRequestHandler<>(mService.createExamVideo(fetchExamInfoReq));
    }

    /**
     * 考试置空添加视频
     *
     * @param body
     * @return
     */
    public ApiRequestHandler<AddVideoData> examAddVideo(JsonElement body) {
        // body must not be null. toString yields the compact JSON text of the element. Passing it
        // as an OkHttp RequestBody makes Retrofit send those characters as they are instead of
        // running them through a converter.
        RequestBody examBody = RequestBody.create(MediaType.parse("text/plain"), body.toString());
        return new ApiRequestHandler<>(mService.examTestAddVideo(examBody));
    }

    /**
     * 考试置空发出添加视频的请求
     *
     * @param examId
     * @param subjectId
     * @return
     */
    public ApiRequestHandler<Object> examTestStartRecord(int examId, int subjectId) {
        Map<String, Integer> params = new HashMap<>();
        params.put("examId", examId);
        // The subjectId argument goes under the key subjectKey, so examTestStartRecord(5, 2) fills
        // the map with examId=5 and subjectKey=2.
        params.put("subjectKey", subjectId);
        return new ApiRequestHandler<>(mService.examTestStartRecord(params));
    }

    /**
     * 获取考试主页面时间
     *
     * @return
     */
    public ApiRequestHandler<ExamTestData> examTestInfo(long examId, JsonElement info, List<ReqSubject> subjects) {
        // Assembles the JSON by hand so that a raw JsonElement can sit under postman. With examId
        // 9 and subjects null, the result is an object with only examId 9 and postman.
        JsonObject object = new JsonObject();
        object.addProperty("examId", examId);
        object.add("postman", info);

        // The key is added only for a non-null list, and an empty list still adds an empty array.
        // Gson's toJsonTree turns the list into a JSON array with one object for each ReqSubject.
        if (subjects != null)
            object.add("subjects", new Gson().toJsonTree(subjects));

        RequestBody requestBody = RequestBody.create(MediaType.parse("text/plain"), object.toString());
        return new ApiRequestHandler<>(mService.examTestInfo(requestBody));
    }

    /**
     * 获取考试主页面时间
     * @param examId 考试id
     * @param info info信息
     * @param subjects 组合摄影
     * @return
     */
    public ApiRequestHandler<ExamTestData> examTestInfo2(long examId, JsonElement info, List<ReqSubject> subjects) {
        JsonObject object = new JsonObject();
        object.addProperty("examId", examId);
        // This is the only difference from examTestInfo: withActionSheet is true, and the request
        // still goes to the examTestInfo endpoint.
        object.addProperty("withActionSheet", true);
        object.add("postman", info);

        if (subjects != null)
            object.add("subjects", new Gson().toJsonTree(subjects));

        RequestBody requestBody = RequestBody.create(MediaType.parse("text/plain"), object.toString());
        return new ApiRequestHandler<>(mService.examTestInfo(requestBody));
    }

    /**
     * Builds the same body as examTestInfo2, including withActionSheet true, but sends it to the
     * examTestInfo2 endpoint, so the method and endpoint names are one number apart.
     */
    public ApiRequestHandler<ExamTestData> examTestInfo3(long examId, JsonElement info, List<ReqSubject> subjects) {
        JsonObject object = new JsonObject();
        object.addProperty("examId", examId);
        object.addProperty("withActionSheet", true);
        object.add("postman", info);

        if (subjects != null)
            object.add("subjects", new Gson().toJsonTree(subjects));

        RequestBody requestBody = RequestBody.create(MediaType.parse("text/plain"), object.toString());
        return new ApiRequestHandler<>(mService.examTestInfo2(requestBody));
    }

    /**
     * 获取考试介绍
     *
     * @param examId
     * @return
     */
    public ApiRequestHandler<ExamTestIntroData> examTestIntro(int examId) {
        Map<String, Integer> params = new HashMap<>();
        // A single-entry map; the int id is boxed as an Integer value.
        params.put("examId", examId);
        return new ApiRequestHandler<>(mService.examTestIntro(params));
    }

    /**
     * 考试准备
     *
     * @param examId
     * @return
     */
    public ApiRequestHandler<ExamPrepareData> examTestPrepare(int examId) {
        Map<String, Integer> params = new HashMap<>();
        params.put("examId", examId);
        return new ApiRequestHandler<>(mService.examTestPrepare(params));
    }

    /**
     * 获取考率下单信息
     *
     * @param examId
     * @return
     */
    public ApiRequestHandler<CustomerResp> examTicket(int examId) {
        Map<String, Integer> params = new HashMap<>();
        params.put("examId", examId);
        // Returns CustomerResp, the same type that HelpApiManager.init returns.
        return new ApiRequestHandler<>(mService.examTicket(params));
    }

    /**
     * 查询提交状态
     *
     * @param examId
     * @return
     */
    public ApiRequestHandler<CheckHandinInfoData> examTestCheckHandinInfo(long examId) {
        Map<String, Long> params = new HashMap<>();
        // The id is long here, so the map holds Long values; examResult and examDetail use the
        // same single-key shape.
        params.put("examId", examId);
        return new ApiRequestHandler<>(mService.examTestCheckHandinInfo(params));
    }

    /**
     * 获取考试结果
     *
     * @param examId
     * @return
     */
    public ApiRequestHandler<ExamResultResp> examResult(long examId) {
        Map<String, Long> params = new HashMap<>();
        params.put("examId", examId);
        return new ApiRequestHandler<>(mService.examResult(params));
    }

    /**
     * 获取考季信息
     *
     * @param examId
     * @return
     */
    public ApiRequestHandler<ExamDetailResp> examDetail(long examId) {
        Map<String, Long> params = new HashMap<>();
        params.put("examId", examId);
        return new ApiRequestHandler<>(mService.examDetail(params));
    }

    /**
     * 考试队列
     *
     * @return
     */
    public ApiRequestHandler<ExamRegisterSteps> examRegisterSteps() {
        // No arguments are sent; the call is wrapped as is.
        return new ApiRequestHandler<>(mService.examRegisterSteps());
    }

    public ApiRequestHandler<Object> registerExam() {
        // The result type is Object, so callers get no typed fields and must inspect the value
        // themselves.
        return new ApiRequestHandler<>(mService.registerExam());
    }

    public ApiRequestHandler<RegisterExamResp> registerExamConfig(long id) {
        ExamReq req = new ExamReq();
        // The id goes through the ExamReq setter. registerExamDetail builds the request in exactly
        // the same way and differs only in endpoint and response type.
        req.setExamId(id);
        return new ApiRequestHandler<>(mService.registerExamConfig(req));
    }

    public ApiRequestHandler<RegisterExamDetailResp> registerExamDetail(long id) {
        ExamReq req = new ExamReq();
        req.setExamId(id);
        return new ApiRequestHandler<>(mService.registerExamDetail(req));
    }

    public ApiRequestHandler<RefundResp> checkRefund(long id) {
        Map<String, Long> req = new HashMap<>();
        // Sends the exam id under examId. OrderApiManager has a separate no-argument checkRefund
        // that returns the same RefundResp type.
        req.put("examId", id);
        return new ApiRequestHandler<>(mService.checkRefund(req));
    }
}
