/*
 * Relays share results from the SNS SDK and reports successful shares. ShareManager hands
 * mSnsShareListener to the SDK; each callback forwards to the caller's listener set in the
 * constructor or by setShareListener. A success also sends the share point, id and a platform code
 * to ShareApiManager and, for share point 1, logs a Umeng event.
 */
package com.caltenor.base.module.share;

import com.caltenor.afdl.sns.SharePlatform;
import com.caltenor.afdl.sns.SnsManager.SnsType;
import com.caltenor.afdl.sns.listener.SnsShareListener;
import com.caltenor.base.module.api.manager.ShareApiManager;
import com.caltenor.base.utils.UmengUtils;
import com.caltenor.config.MApplication;

public class ShareReporter{
    public SharePlatform mPlatForm;
    public String mId;
    private int mSharePoint;
public SnsShareListener mSnsShareListener=new SnsShareListener() {
    @Override
    public void onShareSuccess(SnsType type) {
        hideProcess();
        // The caller's listener is optional and ShareManager.destroy clears it, so every callback
        // checks for null.
        if (mShareListener != null) {
            mShareListener.onShareSuccess(type);
        }
        int sharePlatForm=-1;
        // Maps the platform to a numeric code, e.g. SHARE_PLATFORM_WECHAT becomes 4; unlisted
        // platforms stay -1 and are not reported.
        switch (mPlatForm) {
            case SHARE_PLATFORM_FACEBOOK:
                sharePlatForm=2;
                break;
            case SHARE_PLATFORM_QQ:
                sharePlatForm=5;
                break;
            case SHARE_PLATFORM_QZONE:
                sharePlatForm=7;
                break;
            case SHARE_PLATFORM_TWITTER:
                sharePlatForm=1;
                break;
            case SHARE_PLATFORM_WECHAT:
                sharePlatForm=4;
                break;
            case SHARE_PLATFORM_WECHAT_TIMELINE:
                sharePlatForm=8;
                break;
            case SHARE_PLATFORM_WEIBO:
                sharePlatForm=6;
                break;
        }
        //上报分享成功
        if(sharePlatForm!=-1){
            ShareApiManager.getInstance().requestReportShareInfo(mSharePoint,mId,sharePlatForm).go();
        }
        //上报umeng
        switch (mSharePoint){
            case 1:
                UmengUtils.getInstance().onEvent(MApplication.getAppContext(), "ON_EVENT_SHARE_EXAM");
                break;
        }
    }

    @Override
    public void onShareCancel(SnsType type) {
        hideProcess();
        if (mShareListener != null) {
            mShareListener.onShareCancel(type);
        }
    }

    @Override
    public void onShareFailure(SnsType type, int code, String error) {
        hideProcess();
        if (mShareListener != null) {
            mShareListener.onShareFailure(type, code, error);
        }
    }
};

    private SnsShareListener mShareListener;
    private int mTarget;


    public ShareReporter( int sharePoint,int target,String id,SharePlatform platform, SnsShareListener snsShareListener){
        mShareListener=snsShareListener;
        mSharePoint=sharePoint;
        mId=id;
        mPlatForm=platform;
        mTarget=target;
    }



    public void setShareListener(SnsShareListener shareListener){
        // Passing null stops results from reaching the caller.
        mShareListener=shareListener;
    }

    private void showResult() {
    }

    private void hideProcess() {

    }
}
