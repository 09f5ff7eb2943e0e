/*
 * Declares student-side Retrofit calls for binding and finding a teacher, setting an address, exam
 * records, authority and the profile, each returning a Call of BaseResp.
 */
package com.caltenor.base.module.api.service;

import com.caltenor.kaoji.bean.BaseResp;
import com.caltenor.kaoji.bean.FetchExamRecordsResp;
import com.caltenor.proto.Student;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface StudentApiService {

    @POST("/index/student/bind-teacher")
    Call<BaseResp<Student.StudentBindTeacherResp>> bindTeacher(@Body Student.StudentBindTeacherReq req);

    @POST("/index/student/find-teacher")
    Call<BaseResp<Student.StudentFindTeacherResp>> fetchTeacherInfo(@Body Student.StudentFindTeacherReq req);
    
    @POST("/index/student/set-address")
    Call<BaseResp<Student.SetAddressResp>> setAddress(@Body Student.SetAddressReq req);

    /**
     * Takes no parameter, so this POST goes out with an empty body.
     */
    @POST("/index/exam/music/all-exam")
    Call<BaseResp<FetchExamRecordsResp>> fetchRecords();

    /**
     * The only path here without a leading slash, so it keeps the base URL's path prefix.
     */
    @POST("student/authority")
    Call<BaseResp<Student.AuthorityResp>> requestAuthority(@Body Student.AuthorityReq req);

    @POST("/index/student/get-profile")
    Call<BaseResp<Student.FetchProfileResp>> fetchProfile(@Body Student.FetchProfileReq req);
}
