/*
 * Gathers one exam's sign-up choices into a single request object: institution, student details,
 * grade, class, ID card image and avatar image.
 */
package com.caltenor.kaoji.module.exam.sign.data;

import com.caltenor.proto.Data;

public class ExamRequestInfo {
    public int mExamId;
    public StudentData mStudentData;
    public Data.Grade mGrade;
    public Data.ClassItem mClassItem;
    public int mFee;
    public Data.Institution mInstitution;
    public String mIdCardUrl;
    public String mAvatarUrl;
    public boolean isLocalPic;

    /**
     * The fee is not passed in but taken from grade.cost, so grade must not be null. The localUrl
     * argument is stored in mAvatarUrl, and isLocal is kept beside it as isLocalPic.
     */
    public static ExamRequestInfo create(
            int id,
            Data.Institution institution,
            StudentData studentData,
            Data.Grade grade,
            Data.ClassItem classItem,
            String idCardUrl,
            String localUrl,
            boolean isLocal) {
        ExamRequestInfo info = new ExamRequestInfo();
        info.mExamId = id;
        info.mStudentData = studentData;
        info.mInstitution = institution;
        info.mClassItem = classItem;
        info.mGrade = grade;
        info.mIdCardUrl = idCardUrl;
        info.mAvatarUrl = localUrl;
        info.isLocalPic = isLocal;
        info.mFee = grade.cost;
        return info;
    }
}
