/*
 * Singleton manager for student requests: profile and exam records, binding to or looking up a
 * teacher, an address for an exam, and an identity authority request. initApi creates the service
 * through createApi. Most methods fill a Student protocol request from their arguments, call the
 * matching service method and return the call wrapped in an ApiRequestHandler for the caller to
 * run. fetchRecords is the exception and sends no request object.
 */
package com.caltenor.base.module.api.manager;

import com.caltenor.base.module.api.ApiRequestHandler;
import com.caltenor.base.module.api.service.StudentApiService;
import com.caltenor.kaoji.bean.FetchExamRecordsResp;
import com.caltenor.proto.Data;
import com.caltenor.proto.Student;

public class StudentApiManager extends BaseApiManager<StudentApiService> {
    private static StudentApiManager ourInstance = new StudentApiManager();

    public static StudentApiManager getInstance() {
        return ourInstance;
    }

    private StudentApiManager() {
    }


    @Override
    protected void initApi() {
        mService = createApi(StudentApiService.class);
    }

    /**
     * Sends a FetchProfileReq with no fields set.
     */
    public ApiRequestHandler<Student.FetchProfileResp> fetchProfile() {
        Student.FetchProfileReq fetchProfileReq = new Student.FetchProfileReq();
        return new ApiRequestHandler<Student.FetchProfileResp>(mService.fetchProfile(fetchProfileReq));
    }

    /**
     * Builds no request object. The handler is created raw, so the FetchExamRecordsResp type comes
     * only from the method's return type.
     */
    public ApiRequestHandler<FetchExamRecordsResp> fetchRecords() {
        return new ApiRequestHandler(mService.fetchRecords());
    }

    /**
     * Binds to a teacher by numeric id. The name and gender go into the request's userName and
     * gender fields.
     */
    public ApiRequestHandler<Student.StudentBindTeacherResp> bindTeacher(int teacherID, String userName, int userGender) {
        Student.StudentBindTeacherReq studentBindTeacherReq = new Student.StudentBindTeacherReq();
        studentBindTeacherReq.teacherId = teacherID;
        studentBindTeacherReq.gender = userGender;
        studentBindTeacherReq.userName = userName;
        return new ApiRequestHandler<Student.StudentBindTeacherResp>(mService.bindTeacher(studentBindTeacherReq));
    }

    /**
     * Looks a teacher up by teacherNo. fetchTeacherInfoByTeacherId sends the same request type to
     * the same service method but sets teacherId instead, so each call fills only one of the two
     * fields.
     */
    public ApiRequestHandler<Student.StudentFindTeacherResp> fetchTeacherInfo(String teacherNo) {
        Student.StudentFindTeacherReq studentFindTeacherReq = new Student.StudentFindTeacherReq();
        studentFindTeacherReq.teacherNo = teacherNo;
        return new ApiRequestHandler<Student.StudentFindTeacherResp>(mService.fetchTeacherInfo(studentFindTeacherReq));
    }

    /**
     * This method takes the teacher id as a String, while bindTeacher takes an int id.
     */
    public ApiRequestHandler<Student.StudentFindTeacherResp> fetchTeacherInfoByTeacherId(String teacherId) {
        Student.StudentFindTeacherReq studentFindTeacherReq = new Student.StudentFindTeacherReq();
        studentFindTeacherReq.teacherId = teacherId;
        return new ApiRequestHandler<Student.StudentFindTeacherResp>(mService.fetchTeacherInfo(studentFindTeacherReq));
    }

    /**
     * The region, the free-text address and the exam id all travel in one SetAddressReq.
     */
    public ApiRequestHandler<Student.SetAddressResp> setAddress(Data.Region region, String address, int examId) {
        Student.SetAddressReq setAddressReq = new Student.SetAddressReq();
        setAddressReq.address = address;
        setAddressReq.region = region;
        setAddressReq.examId = examId;
        return new ApiRequestHandler<Student.SetAddressResp>(mService.setAddress(setAddressReq));
    }

    /**
     * The name is sent alongside the authority data, which goes in the request's authinfo field.
     */
    public ApiRequestHandler<Student.AuthorityResp> requestAuthority(String name, Data.Authority authority) {
        Student.AuthorityReq authorityReq = new Student.AuthorityReq();
        authorityReq.name = name;
        authorityReq.authinfo = authority;
        return new ApiRequestHandler<Student.AuthorityResp>(mService.requestAuthority(authorityReq));
    }
}
