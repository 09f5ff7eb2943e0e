/*
 * Singleton Sina Weibo adapter for the shared SNS layer. auth starts single sign-on through an
 * SsoHandler and reports token, failure or cancel to SnsManager through weiboAuthListener. The
 * overridden share only launches SinaShareResponseActivity. That activity's onCreate calls the
 * two-argument share, which chooses a route by image source: no image, an existing local file, or
 * a remote URL that Glide downloads on an IO thread. Each successful route ends in postSnsMessage,
 * which builds a webpage, text and optional image message and sends it through a fresh share API
 * kept in shareHandler. The activity later hands Weibo's reply to that same handler, and reset
 * recycles the thumbnail and drops the handler.
 */
package com.caltenor.sina;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;

import com.caltenor.afdl.util.BitmapUtils;
import com.caltenor.afdl.sns.ShareData;
import com.caltenor.afdl.sns.SnsManager;
import com.caltenor.afdl.sns.base.BaseShareResultListener;
import com.caltenor.afdl.sns.base.BaseSnsManager;
import com.caltenor.afdl.sns.base.SnsErrorCode;
import com.caltenor.afdl.sns.base.SnsTypeEnum;
import com.caltenor.afdl.sns.listener.SnsAuthListener;
import com.caltenor.afdl.utils.FileUtils;
import com.caltenor.afdl.utils.NumericUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.FutureTarget;
import com.bumptech.glide.request.target.Target;
import com.sina.weibo.sdk.api.ImageObject;
import com.sina.weibo.sdk.api.TextObject;
import com.sina.weibo.sdk.api.WebpageObject;
import com.sina.weibo.sdk.api.WeiboMultiMessage;
import com.sina.weibo.sdk.api.share.IWeiboShareAPI;
import com.sina.weibo.sdk.api.share.SendMultiMessageToWeiboRequest;
import com.sina.weibo.sdk.api.share.WeiboShareSDK;
import com.sina.weibo.sdk.auth.AuthInfo;
import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.sina.weibo.sdk.auth.WeiboAuthListener;
import com.sina.weibo.sdk.auth.sso.SsoHandler;
import com.sina.weibo.sdk.exception.WeiboException;
import com.sina.weibo.sdk.utils.Utility;

import java.io.File;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 新浪微博
 */
public class SinaManager extends BaseSnsManager<SsoHandler, IWeiboShareAPI> {
    private static SinaManager ourInstance = new SinaManager();
    /**
     * Thumbnail decoded for the last local-image share, kept until reset recycles it.
     */
    private Bitmap mShareBitmap;

    public static SinaManager getInstance() {
        return ourInstance;
    }

    private SinaManager() {
    }

    @Override
    public SsoHandler createInstance(Activity activity) {
        // Built from the inherited appId, redirectUrl and scope.
        return new SsoHandler(activity, new AuthInfo(activity, appId, redirectUrl, scope));
    }

    @Override
    public SsoHandler auth(Activity activity, SnsAuthListener listener) {
        // The listener argument is not used here, because results reach SnsManager through
        // weiboAuthListener.
        checkManagerInited();
        SsoHandler ssoHandler = createInstance(activity);
        ssoHandler.authorize(weiboAuthListener);
        // Stored so that authorizeCallBack can forward the activity result to this same handler.
        authHandler = ssoHandler;
        return ssoHandler;
    }

    @Override
    public IWeiboShareAPI share(Activity activity, ShareData data, BaseShareResultListener listener) {
        checkManagerInited();
        // Returns null because the share API is only created later, inside the launched activity.
        SinaShareResponseActivity.invokeShare2Weibo(activity, data);
        return null;
    }

    public IWeiboShareAPI share(Activity activity, ShareData data) {
        checkManagerInited();
        // Null data sends nothing and returns null. A remote image is posted asynchronously, so
        // the handler returned for it is whatever shareHandler held before this call.
        if (data != null) {
            if (TextUtils.isEmpty(data.getImageUrl())) {
                postSnsMessage(activity, data, null);
            } else {
                if (data.isLocalImg()) {
                    boolean isExist = FileUtils.isFileExsit(data.getImageUrl());
                    // A missing local file closes the hosting activity and reports
                    // NO_SUCH_FILE_IN_LOCAL_STORAGE before anything is sent.
                    if (!isExist) {
                        activity.finish();
                        SnsManager.getInstance().onShareFailed(SnsTypeEnum.SNS_TYPE_WEIBO.getSnsType(), SnsErrorCode.NO_SUCH_FILE_IN_LOCAL_STORAGE, SnsErrorCode.NO_SUCH_FILE_IN_LOCAL_STORAGE_DESC);
                        return null;
                    }
                    postSnsMessage(activity, data, data.getImageUrl());
                } else {
                    downloadFile(activity, data);
                }
            }
            return shareHandler;
        }
        return null;
    }

    @Override
    public void reset() {
        // Skips a bitmap that is already recycled, and clears the field so the old thumbnail is
        // not reused.
        if (mShareBitmap != null && !mShareBitmap.isRecycled()) {
            mShareBitmap.recycle();
            mShareBitmap = null;
        }
        shareHandler = null;
    }

    @Override
    public void authorizeCallBack(int requestCode, int resultCode, Intent data, SnsAuthListener listener) {
        // Results are ignored when auth was never called and authHandler is therefore null.
        if (authHandler != null) {
            authHandler.authorizeCallBack(requestCode, resultCode, data);
        }
    }

    @Override
    public void requestUserInfo(Context context, String accessToken, String openId, String expiresTime) {
    }

    @Override
    public void shareCallback(int requestCode, int resultCode, Intent data) {
    }

    private WeiboAuthListener weiboAuthListener = new WeiboAuthListener() {
        @Override
        public void onComplete(Bundle values) {
            // isSessionValid on the parsed token decides between reporting a login and reporting a
            // failure.
            Oauth2AccessToken mAccessToken = Oauth2AccessToken.parseAccessToken(values);
            //微博平台登录成功
            if (mAccessToken.isSessionValid()) {
                //获取用户的APP凭证和openId
                String wbToken = mAccessToken.getToken();
                String wbUid = mAccessToken.getUid();
                // Reports the uid and token together with the token's expiry time.
                SnsManager.getInstance().onLoginToken(SnsTypeEnum.SNS_TYPE_WEIBO.getSnsType(), wbUid, "", wbToken, mAccessToken.getExpiresTime());
            } else {
                // 以下几种情况，您会收到 Code：
                // 1. 当您未在平台上注册的应用程序的包名与签名时；
                // 2. 当您注册的应用程序包名与签名不正确时；
                // 3. 当您在平台上注册的包名和签名与您当前测试的应用的包名和签名不匹配时。
                String code = values.getString("code");
                String message = "sina weibo auth failure!";
                // The code is appended only when present. For example, code "5" gives "sina weibo
                // auth failure! code: 5", and the numeric code falls back to -1 when it cannot be
                // parsed.
                if (!TextUtils.isEmpty(code)) {
                    message = message + " code: " + code;
                }
                SnsManager.getInstance().onLoginFailure(SnsTypeEnum.SNS_TYPE_WEIBO.getSnsType(), message, NumericUtils.parseInt(code, -1));
            }
        }

        @Override
        public void onWeiboException(WeiboException e) {
            // Exceptions carry no numeric code, so -1 is reported with the exception text.
            SnsManager.getInstance().onLoginFailure(SnsTypeEnum.SNS_TYPE_WEIBO.getSnsType(), e.toString(), -1);
        }

        @Override
        public void onCancel() {
            SnsManager.getInstance().onLoginCancel(SnsTypeEnum.SNS_TYPE_WEIBO.getSnsType());
        }
    };

    @Override
    protected void postSnsMessage(Activity activity, ShareData data, String path) {
        // A new share API is created and registered on each post, replacing the previous one, and
        // onNewIntent reads this stored instance.
        shareHandler = WeiboShareSDK.createWeiboAPI(activity, appId);
        shareHandler.registerApp();

        WeiboMultiMessage msg = new WeiboMultiMessage();

        WebpageObject webpageObject = new WebpageObject();
        webpageObject.identify = Utility.generateGUID();
        webpageObject.title = data.getTitle();
        webpageObject.description = data.getDesc();
        // An existing file is used twice: as an 80 by 80 sampled thumbnail and as a full image by
        // path. An empty or missing path falls back to the inherited appIcon.
        if (!TextUtils.isEmpty(path)) {
            File file = new File(path);
            if (file.exists()) {
                mShareBitmap = BitmapUtils.decodeSampledBitmap(path,80,80);
                webpageObject.setThumbImage(mShareBitmap);
                ImageObject imageObject = new ImageObject();
                imageObject.imagePath = path;
                msg.imageObject = imageObject;
            } else {
                webpageObject.setThumbImage(appIcon);
            }
        } else {
            webpageObject.setThumbImage(appIcon);
        }
        webpageObject.actionUrl = data.getWebUrl();
        // The description fills the default text, the text object and the webpage description.
        webpageObject.defaultText = data.getDesc();
        msg.mediaObject = webpageObject;

        TextObject textObject = new TextObject();
        textObject.text = data.getDesc();
        msg.textObject = textObject;

        SendMultiMessageToWeiboRequest request = new SendMultiMessageToWeiboRequest();
        // The current time in milliseconds serves as a per-request transaction id.
        request.transaction = String.valueOf(System.currentTimeMillis());
        request.multiMessage = msg;
        shareHandler.sendRequest(activity, request);
    }

    private void downloadFile(final Activity activity, final ShareData data) {
        final String imgUrl = data.getImageUrl();
        // future.get blocks until Glide has downloaded the file, so the work runs on the io
        // scheduler. The result is observed on the main thread, where postSnsMessage and
        // activity.finish run.
        Observable.create(new Observable.OnSubscribe<String>() {
            @Override
            public void call(Subscriber<? super String> subscriber) {
                try {
                    // context is the inherited field rather than the activity argument.
                    FutureTarget<File> future = Glide.with(context).load(imgUrl).downloadOnly(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL);
                    File file = future.get();
                    subscriber.onNext(file.getAbsolutePath());
                    subscriber.onCompleted();
                } catch (Exception e) {
                    e.printStackTrace();
                    subscriber.onError(e);
                }
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<String>() {
                    // Nothing to do here, because onNext has already posted the message.
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Any download error closes the activity and is reported under the
                        // no-such-file code, with the exception message as text.
                        activity.finish();
                        SnsManager.getInstance().onShareFailed(SnsTypeEnum.SNS_TYPE_WEIBO.getSnsType(), SnsErrorCode.NO_SUCH_FILE_IN_LOCAL_STORAGE, e.getMessage());
                    }

                    @Override
                    public void onNext(String s) {
                        postSnsMessage(activity, data, s);
                    }
                });
    }
}
