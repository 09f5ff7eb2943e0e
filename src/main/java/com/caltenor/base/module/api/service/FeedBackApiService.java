/*
 * Declares a single endpoint that posts a Feedback.feedbackAddReq to add feedback and returns
 * feedbackAddResp inside BaseResp.
 */
package com.caltenor.base.module.api.service;

import com.caltenor.kaoji.bean.BaseResp;
import com.caltenor.proto.Feedback;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface FeedBackApiService {
    @POST("/index/feedback/add-feedback")
    Call<BaseResp<Feedback.feedbackAddResp>> addFeedback(@Body Feedback.feedbackAddReq req);
}
