/*
 * Holds the text and image links for a pass card and builds them from an exam record plus an
 * optional share response. Being Serializable, it travels as an intent extra.
 */
package com.caltenor.kaoji.module.exam.share;

import com.caltenor.base.session.SessionManager;
import com.caltenor.proto.Data;
import com.caltenor.proto.Share;

import java.io.Serializable;

public class SharePassData implements Serializable {
    public String mStudendName;
    public String mClassInfo;
    public String mGradeInfo;
    public String mInstitution;
    public String mStudentAvatar;
    public String mShareDesc;
    public String mQrCode;
    public String mShareWebUrl;

    /**
     * examInfo and its profile, class, grade and institution must all be non-null, or a
     * NullPointerException follows. The avatar is set only for a verified student. A null
     * shareInfoResp leaves the description, QR code and web link null.
     */
    public static SharePassData createShareData(Data.ExamInfo examInfo,Share.ShareInfoResp shareInfoResp){
        SharePassData sharePassData = new SharePassData();
        sharePassData.mStudendName=examInfo.profile.stuName;
        sharePassData.mClassInfo=examInfo.classInfo.name;
        sharePassData.mGradeInfo=examInfo.gradeInfo.name;
        sharePassData.mInstitution=examInfo.institution.name;
        if(SessionManager.getInstance().isStudentVerified()){
            sharePassData.mStudentAvatar=SessionManager.getInstance().getStudent().authinfo.photoURL;
        }
        //设置分享内容
        if(shareInfoResp!=null){
            sharePassData.mShareDesc=shareInfoResp.text;
            sharePassData.mQrCode=shareInfoResp.imgsrc;
            sharePassData.mShareWebUrl=shareInfoResp.url;
        }
        return sharePassData;
    }

}
