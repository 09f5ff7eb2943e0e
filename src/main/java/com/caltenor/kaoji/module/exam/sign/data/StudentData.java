/*
 * Flat holder for a student's profile and region fields in the sign-up form, filled from an exam
 * record by examReq2StudentData.
 */
package com.caltenor.kaoji.module.exam.sign.data;

import com.caltenor.proto.Data;

public class StudentData {
    public String name;
    public String birthDay;
    /**
     * Defaults to 1, the value the gender picker shows as male, and stays so when no profile
     * supplies a gender.
     */
    public int genderType = 1;
    public String mobile;
    public String teacher;
    public String teacherMobile;
    public String teachCenter;
    public String email;
    public String mailAddress;
    public String linkMan;
    public String province;
    public int provinceId;
    public String city;
    public int cityId;
    public String county;
    public int countyId;

    /**
     * Leaves out teacherMobile and every region field, so the output shows only profile and
     * contact details.
     */
    @Override
    public String toString() {
        return "StudentData{" +
                "name='" + name + '\'' +
                ", birthDay='" + birthDay + '\'' +
                ", mobile='" + mobile + '\'' +
                ", teacher='" + teacher + '\'' +
                ", teachCenter='" + teachCenter + '\'' +
                ", email='" + email + '\'' +
                ", mailAddress='" + mailAddress + '\'' +
                ", linkMan='" + linkMan + '\'' +
                ", genderType=" + genderType +
                '}';
    }

    /**
     * Copies the profile and region parts independently and skips either one when it is null. A
     * skipped part leaves its strings null and its ids at 0, and genderType stays at 1.
     */
    public static StudentData examReq2StudentData(Data.ExamInfo examInfo) {
        StudentData studentData = new StudentData();
        if (examInfo.profile != null) {
            studentData.birthDay = examInfo.profile.birthday;
            // Whenever a profile exists, its gender replaces the default of 1, even when that
            // value is 0.
            studentData.genderType = examInfo.profile.gender;
            studentData.mobile = examInfo.profile.mobile;
            studentData.name = examInfo.profile.stuName;
            studentData.teacher = examInfo.profile.guideTeacher;
            studentData.teachCenter = examInfo.profile.trainingCenter;
            studentData.email = examInfo.profile.email;
            studentData.mailAddress = examInfo.profile.emailAddress;
            studentData.linkMan = examInfo.profile.contacts;
            studentData.teacherMobile = examInfo.profile.teacherMobile;
        }
        // A region with no profile still fills the location fields, because the two blocks do not
        // depend on each other.
        if (examInfo.region != null) {
            studentData.province = examInfo.region.province;
            studentData.provinceId = examInfo.region.provinceid;
            studentData.city = examInfo.region.city;
            studentData.cityId = examInfo.region.cityId;
            studentData.county = examInfo.region.county;
            studentData.countyId = examInfo.region.countyid;
        }
        return studentData;
    }
}
