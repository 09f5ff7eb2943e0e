/*
 * Declares two endpoints: one lists exercise books and one fetches a single book's info, each with
 * its own Exercisebook request and response. The relative paths resolve against the base URL's
 * path.
 */
package com.caltenor.base.module.api.service;

import com.caltenor.kaoji.bean.BaseResp;
import com.caltenor.proto.Exercisebook;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface ExericseBookApiService {
    @POST("exercise-book/get-exercise-book-list")
    Call<BaseResp<Exercisebook.fetchExerciseBookListResp>> fetchExericseBookList(@Body Exercisebook.fetchExerciseBookListReq req);

    @POST("exercise-book/exercise-book-info")
    Call<BaseResp<Exercisebook.fetchExerciseBookResp>> fetchExericseBook(@Body Exercisebook.fetchExerciseBookReq req);
}
