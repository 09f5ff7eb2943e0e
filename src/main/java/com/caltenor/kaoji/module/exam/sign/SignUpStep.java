/*
 * Numbered steps of the sign-up flow, from choosing an institution through uploading; value 7
 * marks a failed upload rather than a further stage.
 */
package com.caltenor.kaoji.module.exam.sign;

public interface SignUpStep {
    //选择适学机构
    int SIGN_UP_STEP_SELECTE_INSTITUTION = 1;
    //填写个人信息
    int SIGN_UP_STEP_INPUT_STUDENT_INFO = 2;
    //填写身份证信息
    int SIGN_UP_STEP_INPUT_ID_NUMBER = 3;
    //选择监护人录像
    int SIGN_UP_STEP_SELECT_WARRENT = 4;
    //选择头像
    int SIGN_UP_STEP_SELECT_AVATAR = 5;
    //上传报名信息
    int SIGN_UP_STEP_UPLOAD_SIGN_INFO = 6;
    //上传失败
    int SIGN_UP_STEP_UPLOAD_SIGN_FAIL = 7;
}
