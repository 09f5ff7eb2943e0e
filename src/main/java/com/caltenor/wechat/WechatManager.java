/*
 * Singleton that runs WeChat login, sharing, payment and mini-program launch through one IWXAPI
 * created in init, which must run first. Login is a chain: auth sends a SendAuth request,
 * getAccessToken trades the returned code for a token in GetLoginAccessTokenTask, and
 * requestUserInfo fetches the profile in GetLoginUserInfoTask. Both tasks call WechatService
 * through the Retrofit client from setRetrofit and report to SnsManager. Sharing first settles the
 * image (none, a local file, or a Glide download), then postSnsMessage builds the thumbnail on an
 * io thread and sends on the main thread.
 */
package com.caltenor.wechat;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.text.TextUtils;

import com.caltenor.afdl.sns.ShareData;
import com.caltenor.afdl.sns.SnsConfig;
import com.caltenor.afdl.sns.SnsManager;
import com.caltenor.afdl.sns.base.BaseShareResultListener;
import com.caltenor.afdl.sns.base.BaseSnsManager;
import com.caltenor.afdl.sns.base.SharePlatformEnum;
import com.caltenor.afdl.sns.base.SnsErrorCode;
import com.caltenor.afdl.sns.base.SnsTypeEnum;
import com.caltenor.afdl.sns.listener.SnsAuthListener;
import com.caltenor.afdl.utils.FileUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.FutureTarget;
import com.bumptech.glide.request.target.Target;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class WechatManager extends BaseSnsManager<IWXAPI,IWXAPI>{
    /**
     * Built eagerly as the only instance; the private constructor leaves getInstance as the only
     * way to reach it.
     */
    private static WechatManager ourInstance = new WechatManager();

    /**
     * Callback from the latest startPay, read by onPayResponse; a later startPay replaces it. It
     * is never cleared, so it also receives any later PayResp.
     */
    private WXPayCallback mWXPayCallback;

    /**
     * Must be set through setRetrofit before either login task runs. If it is null, doInBackground
     * throws IllegalArgumentException, onPostExecute never runs, and SnsManager hears nothing.
     */
    private Retrofit mRetrofit;

    /**
     * Created once in init and shared as authHandler and, lazily, as shareHandler. Both
     * createInstance overloads return it, so it is null until init.
     */
    private IWXAPI mIWXAPI;

    public static WechatManager getInstance() {
        return ourInstance;
    }

    private WechatManager() {
    }

    public void setRetrofit(Retrofit mRetrofit){
        this.mRetrofit = mRetrofit;
    }

    @Override
    public void init(Context context, SnsConfig snsConfig) {
        super.init(context, snsConfig);
        // Created with the third argument false and registered with appId before any request can
        // be sent.
        mIWXAPI = WXAPIFactory.createWXAPI(context, appId, false);
        mIWXAPI.registerApp(appId);
        authHandler = mIWXAPI;
    }

    /**
     * Ignores the context and returns the shared instance from init.
     */
    public IWXAPI createInstance(Context context) {
        return mIWXAPI;
    }

    @Override
    public IWXAPI createInstance(Activity activity) {
        return mIWXAPI;
    }

    @Override
    public IWXAPI auth(Activity activity, SnsAuthListener authListener) {
        checkManagerInited();
        SendAuth.Req req = new SendAuth.Req();
        // The scope asks for user info, and state is always "afdl". The response does not come
        // back through this class; WXEntryActivity hands its code to SnsManager's login callback.
        req.scope = "snsapi_userinfo";
        req.state = "afdl";
        // When WeChatStandIn.isWeChatAbsent reports true, the request goes to WeChatStandIn.answer
        // with appId instead of authHandler. startPay and the send in postSnsMessage branch the
        // same way.
        if (WeChatStandIn.isWeChatAbsent(context)) {
            WeChatStandIn.answer(context, appId, req);
        } else {
            authHandler.sendReq(req);
        }
        // Returns the shared handler, not a new instance.
        return authHandler;
    }

    @Override
    public IWXAPI share(Activity activity, ShareData shareData,BaseShareResultListener shareResultListener) {
        checkManagerInited();
        // Picks one of three image paths. An empty image URL shares with the app icon as the
        // thumbnail. A local path is checked on disk, and a missing file ends with onShareFailed
        // and nothing sent. A remote URL is downloaded before posting. shareData must be non-null.
        if(TextUtils.isEmpty(shareData.getImageUrl())){
            postSnsMessage(activity,shareData,null);
        }else{
            if(shareData.isLocalImg()){
                boolean isFileExists = FileUtils.isFileExsit(shareData.getImageUrl());
                if(!isFileExists){
                    SnsManager.getInstance().onShareFailed(SnsTypeEnum.SNS_TYPE_WECHAT.getSnsType(),SnsErrorCode.NO_SUCH_FILE_IN_LOCAL_STORAGE, SnsErrorCode.NO_SUCH_FILE_IN_LOCAL_STORAGE_DESC);
                }else{
                    postSnsMessage(activity,shareData,shareData.getImageUrl());
                }
            }else {
                downloadFile(activity,shareData);
            }
        }

        // Always null, because the send happens asynchronously in postSnsMessage, after this
        // returns.
        return null;
    }

    @Override
    public void reset() {

    }

    @Override
    public void authorizeCallBack(int requestCode, int resultCode, Intent data,SnsAuthListener authListener) {

    }


    @Override
    public void shareCallback(int requestCode, int resultCode, Intent data) {

    }

    @Override
    public void requestUserInfo(Context context,String accessToken,String openId,String expiresTime) {
        checkManagerInited();
        // expiresTime must be a decimal integer string: "7200" becomes expiresIn 7200. A null or
        // "abc" makes Integer.parseInt throw NumberFormatException here, before any task starts.
        GetLoginUserInfoTask task  = new GetLoginUserInfoTask(accessToken,openId,Integer.parseInt(expiresTime));
        task.execute();
    }

    public void getAccessToken(SendAuth.Resp res){
        // A response with a null or empty code is ignored and produces no callback. Otherwise the
        // code is exchanged for a token in the background.
        if(!TextUtils.isEmpty(res.code)){
            GetLoginAccessTokenTask getLoginAccessTask = new GetLoginAccessTokenTask(res.code);
            getLoginAccessTask.execute();
        }
    }

    public void startPay(String orderId, String partnerId, String prepayId,
                         String nonceStr, String timeStamp, String sign, String pkg, WXPayCallback wxPayCallback) {
        // Stored before sending so onPayResponse can hand it the result. There is no
        // checkManagerInited here, so init must already have created mIWXAPI and set appId.
        this.mWXPayCallback = wxPayCallback;
        PayReq req = new PayReq();
        req.appId = appId;
        req.partnerId = partnerId;
        req.prepayId = prepayId;
        req.nonceStr = nonceStr;
        req.timeStamp = timeStamp;
        req.packageValue = "Sign=WXPay";
        req.packageValue = pkg;
        req.sign = sign;
        req.extData = orderId; // orderId 返回
        if (WeChatStandIn.isWeChatAbsent(context)) {
            WeChatStandIn.answer(context, appId, req);
        } else {
            mIWXAPI.sendReq(req);
        }
    }

    /**
     * Opens the released version of mini program userName at path.
     */
    public void launchMiniProgram(String userName, String path) {
        // Sends directly through mIWXAPI, so init must already have run.
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = userName;
        req.path = path;
        req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;
        mIWXAPI.sendReq(req);
    }

    protected void onPayResponse(PayResp resp) {
        // Without a callback from startPay, the response is dropped.
        if (mWXPayCallback != null) {
            mWXPayCallback.onWXPayFinished(resp);
        }
    }

    private void downloadFile(final Activity activity,final ShareData shareData) {
        // Downloads the remote image with Glide at original size on an io thread, blocking there
        // in futureTarget.get, then calls postSnsMessage with the file path on the main thread.
        // Any failure reports NO_SUCH_FILE_IN_LOCAL_STORAGE with the exception message.
        final String imgUrl = shareData.getImageUrl();
        Observable.create(new Observable.OnSubscribe<String>() {
            @Override
            public void call(Subscriber<? super String> subscriber) {
                try {
                    FutureTarget<File> futureTarget = Glide.with(context).load(imgUrl).downloadOnly(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL);
                    File file = futureTarget.get();
                    subscriber.onNext(file.getAbsolutePath());
                    subscriber.onCompleted();
                } catch (Exception e) {
                    e.printStackTrace();
                    subscriber.onError(e);
                }
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<String>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                SnsManager.getInstance().onShareFailed(SnsTypeEnum.SNS_TYPE_WECHAT.getSnsType(), SnsErrorCode.NO_SUCH_FILE_IN_LOCAL_STORAGE, e.getMessage());
            }

            @Override
            public void onNext(String s) {
                postSnsMessage(activity,shareData,s);
            }
        });
    }

    @Override
    protected void postSnsMessage(Activity activity, final ShareData shareData, final String imgPath) {
        // Builds a webpage message on the caller's thread. On an io thread it fills the thumbnail
        // and, when there is an image, the media object. The send happens on the main thread in
        // onNext. msg is shared across these threads and is read only after the background step
        // has finished.
        final WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = shareData.getWebUrl();
        final WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = shareData.getTitle();
        msg.description = shareData.getDesc();
        // Set lazily to the shared IWXAPI on the first share and kept afterwards.
        if (shareHandler == null) {
            shareHandler = createInstance(activity);
        }
        Observable.create(new Observable.OnSubscribe<byte[]>() {
            @Override
            public void call(Subscriber<? super byte[]> subscriber) {
                byte[] imgData = null;
                // With an image path, two loads run. A 60x60 bitmap compressed to JPEG at quality
                // 100 becomes the thumbnail. A full-size bitmap becomes a WXImageObject that
                // replaces the webpage object, so an image share sends the picture rather than the
                // link.
                if (!TextUtils.isEmpty(imgPath)) {
                    ByteArrayOutputStream bytestream = new ByteArrayOutputStream();
                    Bitmap bitmap = null;
                    try {
                        bitmap = Glide.with(context).asBitmap().load(imgPath).into(60, 60).get();
                        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bytestream);
                        imgData = bytestream.toByteArray();
                    } catch (Exception e) {
                        e.printStackTrace();
                        // A failed thumbnail load falls back to the app icon bytes.
                        imgData = appIconData;
                    }finally {
                        try {
                            bytestream.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        if (bitmap != null) {
                            bitmap.recycle();
                            bitmap = null;
                        }
                    }

                    try {
                        // If the full-size load fails, msg keeps the webpage object, but imgData
                        // is also set to appIconData. The thumbnail then becomes the app icon even
                        // when the first load worked.
                        bitmap = Glide.with(context).asBitmap().load(imgPath).into(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL).get();
                        WXImageObject imgObject = new WXImageObject(bitmap);
                        msg.mediaObject = imgObject;
                    }catch (Exception e){
                        e.printStackTrace();
                        imgData = appIconData;
                    }finally {
                        try {
                            bytestream.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        if (bitmap != null) {
                            bitmap.recycle();
                        }

                    }
                } else {
                    // With no image path, the app icon bytes are the thumbnail and the webpage
                    // object stays the media.
                    imgData = appIconData;
                }
                msg.thumbData = imgData;
                subscriber.onNext(imgData);
                subscriber.onCompleted();
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<byte[]>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                SnsManager.getInstance().onShareFailed(SnsTypeEnum.SNS_TYPE_WECHAT.getSnsType(), SnsErrorCode.NO_SUCH_FILE_IN_LOCAL_STORAGE, e.getMessage());
            }

            @Override
            public void onNext(byte[] bytes) {
                SendMessageToWX.Req req = new SendMessageToWX.Req();
                // The millisecond clock time, as a string, serves as the transaction id.
                req.transaction = System.currentTimeMillis() + "";
                req.message = msg;
                // Only the timeline platform sets a scene; any other platform keeps the request's
                // default scene.
                if (shareData.getSharePlatform() == SharePlatformEnum.SHARE_PLATFORM_WECHAT_TIMELINE.getSharePlatform()) {
                    req.scene = SendMessageToWX.Req.WXSceneTimeline;
                }
                if (WeChatStandIn.isWeChatAbsent(context)) {
                    WeChatStandIn.answer(context, appId, req);
                } else {
                    shareHandler.sendReq(req);
                }
            }
        });
    }

    /**
     * 微信登录返回的结果
     */
    public class WeChatGetUserInfoResult {
        /**
         * ERR_OK only after a successful parseFrom. The constructor starts it at ERR_OTHER, so an
         * unparsed result counts as failure.
         */
        public LocalRetCode localRetCode;
        /**
         * 错误码
         */
        public int errCode;
        /**
         * 错误信息
         */
        public String errMsg;
        /**
         * 微信用户ID
         */
        public String openid;
        public String nickname;
        public int sex;
        public String unionid;
        public String city;
        public String province;
        public String headimgurl;


        /**
         * Raw profile JSON, set only when parsing did not throw. This object, not the typed
         * fields, is what onRequestUserInfoSuccess receives.
         */
        public JSONObject data;

        public int expireIn;

        public String accessToken;

        public WeChatGetUserInfoResult() {
            this.localRetCode = LocalRetCode.ERR_OTHER;
        }

        public void parseFrom(String content) {
            // An openid key marks success, but sex, nickname, province, headimgurl, city and
            // unionid are then all required. A missing one throws, and the catch turns the ERR_OK
            // set just before into ERR_JSON. {"errcode":1,"errmsg":"x"} gives errCode 1, errMsg
            // "x" and ERR_JSON. Empty or null content gives ERR_JSON with errCode 0.
            if (null == content || content.length() <= 0) {
                this.localRetCode = LocalRetCode.ERR_JSON;
                return;
            }

            try {
                JSONObject json = new JSONObject(content);
                if (json.has("openid")) {
                    openid = json.getString("openid");
                    sex = json.getInt("sex");
                    localRetCode = LocalRetCode.ERR_OK;

                    nickname = json.getString("nickname");
                    province = json.getString("province");
                    headimgurl = json.getString("headimgurl");
                    city = json.getString("city");
                    unionid = json.getString("unionid");
                } else {
                    errCode = json.getInt("errcode");
                    errMsg = json.getString("errmsg");

                    localRetCode = LocalRetCode.ERR_JSON;
                }

                this.data = json;
            } catch (Exception e) {
                this.localRetCode = LocalRetCode.ERR_JSON;
            }
        }
    }

    /**
     * Only ERR_OK takes the success path in either onPostExecute; ERR_HTTP, ERR_JSON and ERR_OTHER
     * all report failure.
     */
    private enum LocalRetCode {
        ERR_OK, ERR_HTTP, ERR_JSON, ERR_OTHER
    }

    /**
     * 请求获取微信用户信息
     */
    private class GetLoginUserInfoTask extends AsyncTask<Void, Void, WeChatGetUserInfoResult> {
        private String openid;
        private String accessToken;
        private int expiresIn;

        public GetLoginUserInfoTask(String accessToken,String openid,int expiressIn) {
            this.openid=openid;
            this.accessToken=accessToken;
            this.expiresIn = expiressIn;
        }
        @Override
        protected void onPreExecute() {
            //可在此添加进度提示
        }

        @Override
        protected void onPostExecute(WeChatGetUserInfoResult result) {
            // On success, accessToken and expireIn are copied onto the result, yet only
            // result.data is passed on. On ERR_HTTP, the failure report carries errCode 0 and
            // errMsg null.
            if (result.localRetCode == LocalRetCode.ERR_OK) {
               result.accessToken = this.accessToken;
               result.expireIn = expiresIn;
                SnsManager.getInstance().onRequestUserInfoSuccess(SnsTypeEnum.SNS_TYPE_WECHAT.getSnsType(),result.data);
            } else {
                SnsManager.getInstance().onRequestUserinfoFailure(SnsTypeEnum.SNS_TYPE_WECHAT.getSnsType(),result.errCode,result.errMsg);
            }
        }

        @Override
        protected WeChatGetUserInfoResult doInBackground(Void... voids) {
            WeChatGetUserInfoResult result  = new WeChatGetUserInfoResult();
            if(mRetrofit == null){
                throw new IllegalArgumentException("please give you retrofit client ");
            }
            WechatService wechatService = mRetrofit.create(WechatService.class);
            // The call runs synchronously, which works because doInBackground runs off the main
            // thread.
            Call<ResponseBody> responseBodyCall = wechatService.getUserInfo(accessToken,openid);
            try {
                Response<ResponseBody> response = responseBodyCall.execute();
                // The HTTP status is not checked before parsing. An IOException or a missing body
                // is turned into ERR_HTTP.
                ResponseBody body = response.body();
                if (body == null) {
                    result.localRetCode = LocalRetCode.ERR_HTTP;
                } else {
                    result.parseFrom(body.string());
                }
            } catch (IOException e) {
                e.printStackTrace();
                result.localRetCode = LocalRetCode.ERR_HTTP;
            }

            return result;
        }
    }

    /**
     * 微信登录返回的结果
     */
    private class GetLoginAccessTokenResult {
        public LocalRetCode localRetCode;
        /**
         * 错误码
         */
        public int errCode;
        /**
         * 错误信息
         */
        public String errMsg;
        /**
         * AccessToken
         */
        public String accessToken;
        /**
         * AccessToken过期时间
         */
        public int expiresIn;
        /**
         * openId
         */
        public String openId;
        public String unionId;


        public GetLoginAccessTokenResult() {
            this.localRetCode = LocalRetCode.ERR_OTHER;
        }

        public void parseFrom(String content) {
            // Keeps no raw JSON. Empty content, or an object with errcode and errmsg, gives
            // ERR_JSON. Example: {"access_token":"t","expires_in":7200,"openid":"o"} gives ERR_OK
            // with accessToken "t", expiresIn 7200 and openId "o".
            if (null == content || content.length() <= 0) {
                this.localRetCode = LocalRetCode.ERR_JSON;
                return;
            }

            try {
                JSONObject json = new JSONObject(content);
                // The presence of access_token marks success, but expires_in and openid are also
                // required, or the result becomes ERR_JSON. A missing unionid is left empty.
                if (json.has("access_token")) {
                    accessToken = json.getString("access_token");
                    expiresIn = json.getInt("expires_in");
                    localRetCode = LocalRetCode.ERR_OK;

                    openId = json.getString("openid");
                    unionId = json.optString("unionid");
                } else {
                    errCode = json.getInt("errcode");
                    errMsg = json.getString("errmsg");

                    localRetCode = LocalRetCode.ERR_JSON;
                }
            } catch (Exception e) {
                e.printStackTrace();
                this.localRetCode = LocalRetCode.ERR_JSON;
            }
        }
    }

    /**
     * 请求登录微信
     */
    private class GetLoginAccessTokenTask extends AsyncTask<Void, Void, GetLoginAccessTokenResult> {

        private String code;
        public GetLoginAccessTokenTask(String code) {
            this.code = code;
        }

        @Override
        protected void onPreExecute() {
            //可在此添加进度提示
        }

        @Override
        protected void onPostExecute(GetLoginAccessTokenResult result) {
            if (result.localRetCode == LocalRetCode.ERR_OK) {
                // This goes through the same onLoginToken path as QQ login, but here unionId is
                // filled in.
                SnsManager.getInstance().onLoginToken(SnsTypeEnum.SNS_TYPE_WECHAT.getSnsType(), result.openId,result.unionId, result.accessToken, result.expiresIn);
            } else {
                // On ERR_HTTP or ERR_OTHER, the failure carries errMsg null and errCode 0.
                SnsManager.getInstance().onLoginFailure(SnsTypeEnum.SNS_TYPE_WECHAT.getSnsType(),result.errMsg,result.errCode);
            }
        }

        @Override
        protected GetLoginAccessTokenResult doInBackground(Void... voids) {
            GetLoginAccessTokenResult result = new GetLoginAccessTokenResult();
            String url = String.format("https://api.weixin.qq.com/sns/oauth2/access_token?grant_type=authorization_code" +
                    "&appid=%s&secret=%s&code=%s", appId,appSecret, code);
            if(mRetrofit == null){
                throw new IllegalArgumentException("please give you retrofit client ");
            }
            WechatService wechatService = mRetrofit.create(WechatService.class);
            // appId, appSecret and the code go to WechatService.getAccessToken, which runs
            // synchronously on the background thread; a null body or an IOException becomes
            // ERR_HTTP.
            Call<ResponseBody> accessTokenResponse = wechatService.getAccessToken(appId,appSecret,code);
            try {
                Response<ResponseBody> response = accessTokenResponse.execute();
                ResponseBody body = response.body();
                if (body == null) {
                    result.localRetCode = LocalRetCode.ERR_HTTP;
                } else {
                    result.parseFrom(body.string());
                }
            } catch (IOException e) {
                e.printStackTrace();
                result.localRetCode = LocalRetCode.ERR_HTTP;
            }
            return result;
        }
    }
}
