/*
 * Declares a single endpoint that fetches books, with the request body built from a map of string
 * keys to integer values.
 */
package com.caltenor.base.module.api.service;

import com.caltenor.kaoji.bean.BaseResp;
import com.caltenor.kaoji.bean.BooksResp;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface BookApiService {

    @POST("/index/exam/test/get-books")
    Call<BaseResp<BooksResp>> getBooks(@Body Map<String, Integer> map);
}
