/*
 * Shares content to QQ and runs QQ sign-in through the Tencent SDK, passing each outcome to
 * SnsManager tagged with the QQ SNS type. share builds a Bundle from ShareData, starts shareToQQ
 * with this object as the listener, and keeps the returned handle. The activity result must then
 * go through onShareResult so Tencent can call back onComplete, onCancel or onError here. login
 * uses the separate authListener and stores its handle in auth, which onLoginResult checks before
 * routing. release frees the stored share handle.
 */
package app.share;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.caltenor.afdl.sns.ShareData;
import com.caltenor.afdl.sns.SnsManager;
import com.caltenor.afdl.sns.base.SharePlatformEnum;
import com.caltenor.afdl.sns.base.ShareCallback;
import com.caltenor.afdl.sns.base.SnsErrorCode;
import com.caltenor.afdl.sns.base.SnsHandler;
import com.caltenor.afdl.sns.base.SnsTypeEnum;
import com.caltenor.afdl.sns.listener.SnsShareCallback;
import com.caltenor.afdl.util.FileUtils;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import org.json.JSONObject;

/**
 * @ClassName: QqShare
 * @Description: QQ分享及授权
 */
public class QqShare extends SnsHandler<Tencent, Tencent> implements
        IUiListener {
    private QqShare() {

    }

    /**
     * Created when the class loads, so getInstance always returns this same object.
     */
    private static QqShare instance = new QqShare();

    private Tencent shareHandle;

    public static QqShare getInstance() {
        return instance;
    }

    @Override
    public Tencent share(Activity activity, ShareData shareData, ShareCallback callback) {
        this.checkAppId();
        // A null shareData returns null with no SnsManager report, after checkAppId has already
        // run.
        if (shareData == null) {
            return null;
        }
        Bundle bundle = new Bundle();
        bundle.putInt("req_type", 1);
        bundle.putString("title", shareData.getTitle());
        bundle.putString("summary", shareData.getDesc());
        bundle.putString("targetUrl", shareData.getWebUrl());

        // A local image has to exist on disk. If it does not, the failure goes to SnsManager under
        // NO_SUCH_FILE_IN_LOCAL_STORAGE and share returns null before the SDK is called. A remote
        // image is passed under a different bundle key.
        if (shareData.isLocalImg()) {
            if (!FileUtils.fileExists(shareData.getImageUrl())) {
                SnsManager.getInstance().onShareFailed(
                        SnsTypeEnum.SNS_TYPE_QQ.getSnsType(), SnsErrorCode.NO_SUCH_FILE_IN_LOCAL_STORAGE,
                        SnsErrorCode.NO_SUCH_FILE_IN_LOCAL_STORAGE_DESC);
                return null;
            }
            bundle.putString("imageLocalUrl", shareData.getImageUrl());
        } else {
            bundle.putString("imageUrl", shareData.getImageUrl());
        }

        bundle.putString("appName", shareData.getAppName());

        // Only a target whose platform ID equals QZone's gets cflag set to 1; for every other
        // platform the key is left out.
        if (shareData.getSharePlatform().getPlatformId() == SharePlatformEnum.SHARE_PLATFORM_QZONE
                .getSharePlatform().getPlatformId()) {
            bundle.putInt("cflag", 1);
        }
        Tencent tencent = createTencent(activity);
        tencent.shareToQQ(activity, bundle, this);
        // Only the latest handle is kept; release() calls releaseResource on it and then clears it.
        shareHandle = tencent;
        return tencent;
    }

    public Tencent createTencent(Activity activity) {
        this.checkAppId();
        // Relies on appId being set; every caller first runs checkAppId.
        return Tencent.createInstance(appId, activity);
    }

    @Override
    public Tencent login(Activity activity, SnsShareCallback callback) {
        this.checkAppId();
        Tencent tencent = createTencent(activity);
        // Login results go to authListener rather than this object, which keeps login callbacks
        // apart from share callbacks.
        tencent.login(activity, "all", authListener);
        // Kept so onLoginResult can tell that a login was started before it routes a result.
        auth = tencent;
        return tencent;
    }

    @Override
    public void onShareResult(int requestCode, int resultCode, Intent data) {
        // Tencent parses the result and calls the share callbacks on this object.
        Tencent.onActivityResultData(requestCode, resultCode, data, this);
    }

    @Override
    public void onLoginResult(int requestCode, int resultCode, Intent data,
                              SnsShareCallback callback) {
        // With no prior login, auth is null and the result is ignored.
        if (auth != null) {
            Tencent.onActivityResultData(requestCode, resultCode, data, authListener);
        }
    }

    private IUiListener authListener = new IUiListener() {

        @Override
        public void onCancel() {
            SnsManager.getInstance().onLoginCancel(
                    SnsTypeEnum.SNS_TYPE_QQ.getSnsType());
        }

        @Override
        public void onComplete(Object response) {
            // The response is cast straight to JSONObject, so any other type throws
            // ClassCastException.
            JSONObject object = (JSONObject) response;
            // Only ret equal to 0 counts as success; a missing ret falls back to -1 and takes the
            // failure branch.
            if (object.optInt("ret", -1) == 0) {
                String openId = "";
                // A JSON null or missing openid leaves openId as an empty string; access_token is
                // handled the same way below.
                if (!object.isNull("openid")) {
                    openId = object.optString("openid", "");
                }
                // A missing expires_in is passed on as -1.
                int expireTime = object.optInt("expires_in", -1);
                String accessToken = "";
                if (!object.isNull("access_token")) {
                    accessToken = object.optString("access_token", "");
                }
                SnsManager.getInstance().onLoginToken(SnsTypeEnum.SNS_TYPE_QQ.getSnsType(),
                        openId, "", accessToken, expireTime);
            } else {
                // The ret value, or -1 if missing, becomes the failure code.
                SnsManager.getInstance().onLoginFailure(SnsTypeEnum.SNS_TYPE_QQ.getSnsType(),
                        "fail to get access token", object.optInt("ret", -1));
            }
        }

        @Override
        public void onError(UiError uiError) {
            // Message comes before code here, the reverse of onShareFailed in the share error
            // path.
            SnsManager.getInstance().onLoginFailure(SnsTypeEnum.SNS_TYPE_QQ.getSnsType(), uiError.errorMessage, uiError.errorCode);
        }
    };

    @Override
    public void onCancel() {
        SnsManager.getInstance().onShareCancel(SnsTypeEnum.SNS_TYPE_QQ.getSnsType());
    }

    @Override
    public void onComplete(Object response) {
        SnsManager.getInstance().onShareSuccess(SnsTypeEnum.SNS_TYPE_QQ.getSnsType());
    }

    @Override
    public void onError(UiError uiError) {
        // Argument order differs: onShareFailed (a share result) takes the code before errorMessage,
        // while onLoginFailure (a login result) takes it after.
        SnsManager.getInstance().onShareFailed(SnsTypeEnum.SNS_TYPE_QQ.getSnsType(), uiError.errorCode, uiError.errorMessage);
    }

    @Override
    public void release() {
        // The null check and the clearing make release safe to call twice, and a no-op before any
        // share.
        if (shareHandle != null) {
            shareHandle.releaseResource();
            shareHandle = null;
        }
    }
}
