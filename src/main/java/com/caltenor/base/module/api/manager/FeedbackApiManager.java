/*
 * Sends user feedback through FeedBackApiService by putting the content and contact text into one
 * request and returning it wrapped in an ApiRequestHandler.
 */
package com.caltenor.base.module.api.manager;

import com.caltenor.base.module.api.ApiRequestHandler;
import com.caltenor.base.module.api.service.FeedBackApiService;
import com.caltenor.proto.Feedback;

public class FeedbackApiManager extends BaseApiManager<FeedBackApiService> {

    private static FeedbackApiManager ourInstance = new FeedbackApiManager();

    public static FeedbackApiManager getInstance() {
        return ourInstance;
    }

    /**
     * Private, so the static instance is the only object this class can have.
     */
    private FeedbackApiManager() {
    }

    @Override
    protected void initApi() {
        mService = createApi(FeedBackApiService.class);
    }

    /**
     * 添加反馈
     *
     * @param content 反馈内容
     * @param contact 用户联系方式
     */
    public ApiRequestHandler<Feedback.feedbackAddResp> addFeedback(String content, String contact) {
        Feedback.feedbackAddReq req = new Feedback.feedbackAddReq();
        // userType is always 1 here; callers cannot choose it.
        req.userType = 1;
        req.contact = contact;
        // Both strings are copied as given, with no length or empty check.
        req.content = content;
        return new ApiRequestHandler<>(mService.addFeedback(req));
    }
}
