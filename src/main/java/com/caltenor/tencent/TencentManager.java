/*
 * Singleton that runs QQ login, QQ and QZone sharing, and profile lookup through the Tencent SDK
 * for the configured appId. auth and share each create a Tencent instance, start the SDK flow and
 * keep that instance in authHandler or mShareTencent. The hosting activity must then pass its
 * activity results to authorizeCallBack or shareCallback, which hand them to
 * Tencent.onActivityResultData. Login outcomes arrive in tencentAuthListener and share outcomes in
 * this class's own IUiListener methods. Both report only to SnsManager, tagged with the QQ SNS
 * type, and auth, share and createInstance first call checkManagerInited.
 */
package com.caltenor.tencent;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.caltenor.afdl.sns.ShareData;
import com.caltenor.afdl.sns.SnsManager;
import com.caltenor.afdl.sns.base.BaseShareResultListener;
import com.caltenor.afdl.sns.base.BaseSnsManager;
import com.caltenor.afdl.sns.base.SharePlatformEnum;
import com.caltenor.afdl.sns.base.SnsErrorCode;
import com.caltenor.afdl.sns.base.SnsTypeEnum;
import com.caltenor.afdl.sns.listener.SnsAuthListener;
import com.caltenor.afdl.utils.FileUtils;
import com.tencent.connect.UserInfo;
import com.tencent.connect.auth.QQToken;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import org.json.JSONObject;

public class TencentManager extends BaseSnsManager<Tencent,Tencent> implements IUiListener{
    /**
     * Built eagerly as the only instance; the constructor is private, so getInstance is the only
     * way to reach it.
     */
    private static TencentManager ourInstance = new TencentManager();

    /**
     * Tencent from the latest share that reached the SDK, held so reset can release its resources;
     * it is null before any such share and after reset.
     */
    private Tencent mShareTencent;

    public static TencentManager getInstance() {
        return ourInstance;
    }

    private TencentManager() {
    }

    @Override
    public Tencent createInstance(Activity activity) {
        checkManagerInited();
        return Tencent.createInstance(appId, activity);
    }

    @Override
    public Tencent auth(Activity activity,SnsAuthListener authListener) {
        checkManagerInited();
        Tencent tencent = createInstance(activity);
        // The login result goes to tencentAuthListener, not to authListener. Storing authHandler
        // afterwards is what lets authorizeCallBack start forwarding results.
        tencent.reAuth(activity,"all",tencentAuthListener);
        this.authHandler = tencent;
        return tencent;
    }

    /**
     * 分享
     */
    @Override
    public Tencent share(Activity activity, ShareData shareData,BaseShareResultListener shareResultListener) {
        checkManagerInited();
        // Returned as null when shareData is null or the local image is missing. Neither case
        // starts the SDK, and a null shareData fires no callback.
        Tencent tencent = null;
        if (shareData != null) {
            final Bundle params = new Bundle();
            params.putInt("req_type", 1);
            params.putString("title", shareData.getTitle());
            params.putString("summary", shareData.getDesc());
            params.putString("targetUrl", shareData.getWebUrl());
            // A local image is checked on disk first, and a missing file reports
            // NO_SUCH_FILE_IN_LOCAL_STORAGE before any Tencent is created. A remote URL is passed
            // as imageUrl without a check.
            if(shareData.isLocalImg()){
                if(!FileUtils.isFileExsit(shareData.getImageUrl())){
                    SnsManager.getInstance().onShareFailed(SnsTypeEnum.SNS_TYPE_QQ.getSnsType(), SnsErrorCode.NO_SUCH_FILE_IN_LOCAL_STORAGE,SnsErrorCode.NO_SUCH_FILE_IN_LOCAL_STORAGE_DESC);
                    return tencent;
                }else{
                    params.putString("imageLocalUrl",shareData.getImageUrl());
                }
            }else{
                params.putString("imageUrl", shareData.getImageUrl());
            }
            params.putString("appName", shareData.getAppName());
            // Only the QZone platform adds cflag 1. Apart from that, QQ and QZone shares use the
            // same bundle and the same shareToQQ call.
            if (shareData.getSharePlatform() == SharePlatformEnum.SHARE_PLATFORM_QZONE.getSharePlatform()) {
                params.putInt("cflag", 1);
            }
            tencent = createInstance(activity);
            // This manager is the listener, so the outcome arrives in onComplete, onError or
            // onCancel below.
            tencent.shareToQQ(activity,params,this);
            mShareTencent = tencent;
        }
        return tencent;
    }

    @Override
    public void reset() {
        if(mShareTencent != null) {
            mShareTencent.releaseResource();
            mShareTencent = null;
        }
    }

    @Override
    public void authorizeCallBack(int requestCode, int resultCode, Intent data,SnsAuthListener authListener) {
        // Results are dropped until auth has stored authHandler. After that they go to
        // tencentAuthListener, which reports to SnsManager rather than to the authListener
        // argument.
        if(authHandler != null) {
            Tencent.onActivityResultData(requestCode, resultCode, data, tencentAuthListener);
        }
    }

    @Override
    public void shareCallback(int requestCode, int resultCode, Intent data) {
        // Unlike authorizeCallBack, this forwards on every call, to this manager's own listener
        // methods.
        Tencent.onActivityResultData(requestCode,resultCode,data,this);
    }

    @Override
    public void requestUserInfo(Context context,String accessToken,String openId,String expiresTime) {
        // Builds a QQToken from appId and the given openId, token and expiry string, then asks
        // UserInfo for the profile with requestUserInfoCallback as the listener.
        QQToken qqToken = new QQToken(appId);
        qqToken.setOpenId(openId);
        qqToken.setAccessToken(accessToken, expiresTime);
        UserInfo info = new UserInfo(context, qqToken);
        info.getUserInfo(requestUserInfoCallback);
    }

    @Override
    protected void postSnsMessage(Activity activity, ShareData shareData, String imgPath) {

    }

    private RequestUserInfoCallback requestUserInfoCallback = new RequestUserInfoCallback();

    /**
     * 平台分享结果回调
     */
    @Override
    public void onComplete(Object results) {
        // Any completed share counts as success; the results object is not inspected.
        SnsManager.getInstance().onShareSuccess(SnsTypeEnum.SNS_TYPE_QQ.getSnsType());
    }

    @Override
    public void onError(UiError uiError) {
        SnsManager.getInstance().onShareFailed(SnsTypeEnum.SNS_TYPE_QQ.getSnsType(),uiError.errorCode,uiError.errorMessage);
    }

    @Override
    public void onCancel() {
        SnsManager.getInstance().onShareCancel(SnsTypeEnum.SNS_TYPE_QQ.getSnsType());
    }

    private class RequestUserInfoCallback implements IUiListener{

        @Override
        public void onComplete(Object o) {
        }

        @Override
        public void onError(UiError uiError) {

        }

        @Override
        public void onCancel() {

        }
    }

    /**
     * 授权回调
     */
    private IUiListener tencentAuthListener = new IUiListener() {
        @Override
        public void onComplete(Object o) {
            // Expects the SDK to hand back a JSONObject. ret defaults to -1, so a missing ret
            // fails with the fixed message and code -1. Example:
            // {"ret":0,"openid":"a","access_token":"b","expires_in":3600} gives onLoginToken(QQ,
            // "a", "", "b", 3600). A JSON-null openid or token becomes "", and a missing
            // expires_in becomes -1.
            JSONObject resp = (JSONObject) o;
            int ret = resp.optInt("ret", -1);
            if (ret == 0) {
                String openId = resp.isNull("openid") ? "" : resp.optString("openid", "");
                int expiresSeconds = resp.optInt("expires_in", -1);
                String accessToken = resp.isNull("access_token") ? "" : resp.optString("access_token", "");
                SnsManager.getInstance().onLoginToken(SnsTypeEnum.SNS_TYPE_QQ.getSnsType(), openId, "", accessToken, expiresSeconds);
            } else {
                SnsManager.getInstance().onLoginFailure(SnsTypeEnum.SNS_TYPE_QQ.getSnsType(), "fail to get access token", resp.optInt("ret", -1));
            }
        }

        @Override
        public void onError(UiError uiError) {
            SnsManager.getInstance().onLoginFailure(SnsTypeEnum.SNS_TYPE_QQ.getSnsType(), uiError.errorMessage, uiError.errorCode);
        }

        @Override
        public void onCancel() {
            SnsManager.getInstance().onLoginCancel(SnsTypeEnum.SNS_TYPE_QQ.getSnsType());
        }
    };
}
