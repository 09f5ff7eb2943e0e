/*
 * Flat holder for a student's profile and region fields, filled from exam info by fromExamInfo and
 * printed by toString. The profile and region groups are copied independently, so either one may
 * be absent and its fields then keep their defaults.
 */
package com.caltenor.kaoji.module.exam.sign.model;

import com.caltenor.proto.Data;

public class StudentData {
    public String stuName;
    public String birthday;
    public String mobile;
    public String email;
    public String contacts;
    public String guideTeacher;
    public String trainingCenter;
    /**
     * Defaults to 1, the code GenderPickerItem shows as male, when the exam info has no profile. A
     * present profile overwrites it with whatever gender value it holds.
     */
    public int genderType = 1;
    public String emailAddress;
    public String remark;

    public String province;
    /**
     * Region ids stay 0 and region names null when the exam info has no region.
     */
    public int provinceId;
    public String city;
    public int cityId;
    public String county;
    public int countyId;

    /**
     * examInfo is read without a null check. Each missing group leaves its fields at their
     * defaults, and remark is not copied from either group.
     */
    public static StudentData fromExamInfo(Data.ExamInfo examInfo) {
        StudentData studentData = new StudentData();
        if (examInfo.profile != null) {
            studentData.birthday = examInfo.profile.birthday;
            studentData.genderType = examInfo.profile.gender;
            studentData.mobile = examInfo.profile.mobile;
            studentData.stuName = examInfo.profile.stuName;
            studentData.guideTeacher = examInfo.profile.guideTeacher;
            studentData.trainingCenter = examInfo.profile.trainingCenter;
            studentData.email = examInfo.profile.email;
            studentData.emailAddress = examInfo.profile.emailAddress;
            studentData.contacts = examInfo.profile.contacts;
        }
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

    /**
     * Prints only the profile fields, under labels that differ from the field names, such as name,
     * teacher and linkMan; region fields and remark are left out.
     */
    @Override
    public String toString() {
        return "StudentData{" +
                "name='" + stuName + '\'' +
                ", birthDay='" + birthday + '\'' +
                ", mobile='" + mobile + '\'' +
                ", teacher='" + guideTeacher + '\'' +
                ", teachCenter='" + trainingCenter + '\'' +
                ", email='" + email + '\'' +
                ", mailAddress='" + emailAddress + '\'' +
                ", linkMan='" + contacts + '\'' +
                ", genderType=" + genderType +
                '}';
    }
}
