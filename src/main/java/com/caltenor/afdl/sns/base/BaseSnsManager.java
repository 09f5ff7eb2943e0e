/*
 * Holds one platform's app credentials and Context, and maps SnsHandler's login, share, result and
 * release calls onto abstract hooks that each platform subclass implements. setup builds an
 * SnsConfig from the ShareConfig and copies its app id, secret, scope and redirect url into the
 * public fields; checkManagerInited throws until appId is non-empty. login and onLoginResult pass
 * the protected snsAuthListener field, not their SnsShareCallback argument, to auth and
 * authorizeCallBack. share passes a null result listener. release calls reset.
 */
package com.caltenor.afdl.sns.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.text.TextUtils;

import com.caltenor.afdl.sns.ShareConfig;
import com.caltenor.afdl.sns.ShareData;
import com.caltenor.afdl.sns.SnsConfig;
import com.caltenor.afdl.sns.listener.SnsAuthListener;
import com.caltenor.afdl.sns.listener.SnsShareCallback;

/**
 * AUTH and SHARE are the platform handler types that auth() and share() return and that
 * authHandler and shareHandler hold. As an SnsHandler, a manager is registered with SnsManager,
 * whose login, share and activity results come to auth, share and the two callbacks below.
 */
public abstract class BaseSnsManager<AUTH,SHARE> extends SnsHandler<AUTH,SHARE> {

    /**
     * Null until assigned. Whatever it holds at call time is what login and onLoginResult forward.
     */
    protected SnsAuthListener snsAuthListener;

    /**
     * * ==========================公共参数==============================
     */
    public String appId;
    public String scope;
    public String redirectUrl;
    /**
     * Filled by init with the other parameters, but unlike them it has no getter or setter here.
     */
    public String appSecret;

    /**
     * ===========================公共资源==============================
     */
    public Context context;
    public AUTH authHandler;
    public SHARE shareHandler;

    /**
     * 应用图标的bitmap字节流及bitmap
     */
    public static byte[] appIconData;
    /**
     * Static, like appIconData, so one icon is shared by every manager subclass rather than kept
     * per instance.
     */
    public static Bitmap appIcon;

    /**
     * 初始化参数
     */
    private void init(Context context, String appId, String scope, String redirectUrl,String appSecret) {
        // Assigns all five values unconditionally, so a null from the config overwrites any value
        // set earlier through the setters.
        this.appId = appId;
        this.scope = scope;
        this.redirectUrl = redirectUrl;
        this.context = context;
        this.appSecret = appSecret;
    }

    /**
     * 初始化第三方参数
     */
    public void init(Context context, SnsConfig config){
        // config must be non-null. Its getters are read once here, so later changes to that
        // SnsConfig object do not reach this manager.
        this.init(context,config.getAppId(),config.getScope(),config.getRedirectUrl(),config.getAppSecret());
    }


    /**
     * 确保 SnsManager已经初始化
     */
    protected void checkManagerInited() {
        // TextUtils.isEmpty treats null and "" alike, so both an unset and a blank app id fail
        // this check.
        boolean isInited = !TextUtils.isEmpty(appId);
        if (!isInited) {
            // An unchecked exception, so callers are not forced to catch it.
            throw new RuntimeException("please set your app id first");
        }
    }

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getScope() {
        return scope;
    }

    public void setScope(String scope) {
        this.scope = scope;
    }

    public String getRedirectUrl() {
        return redirectUrl;
    }

    public void setRedirectUrl(String redirectUrl) {
        this.redirectUrl = redirectUrl;
    }

    public SHARE getShareHandler(){
        return shareHandler;
    }
    /**
     * 创建授权控制Instance
     */
    public abstract AUTH createInstance(Activity activity);

    /**
     * 实现授权接口
     *
     * @param activity 传递上下文进行授权
     */
    public abstract AUTH auth(Activity activity,SnsAuthListener snsListener);

    /**
     * 在分享回调中实现该方法
     */
    public abstract void shareCallback(int requestCode, int responseCode, Intent data);

    /**
     * 在授权回调中实现该方法
     */
    public abstract void authorizeCallBack(int requestCode, int responseCode, Intent data, SnsAuthListener listener);

    /**
     * 授权结束后的操作
     */
    public abstract void requestUserInfo(Context context, String openId,String accessToken, String appId);

    /**
     * 在分享操作中实现该方法
     */
    public abstract SHARE share(Activity holder,ShareData shareData,BaseShareResultListener shareResultListener);

    /**
     * 发送分享消息最终执行的操作
     */
    protected abstract void postSnsMessage(Activity holder, ShareData shareData, String transaction);

    /**
     *  重置所有接口变量信息;
     */
    public abstract void reset();

    /**
     * ==========================SnsHandler==============================
     */
    @Override
    public void setup(Context context, ShareConfig shareConfig) {
        // The superclass setup runs first. The config values are then copied through a new
        // SnsConfig into this manager's fields. The SnsConfig also gets the snsType, but the
        // private init does not read it.
        super.setup(context, shareConfig);
        init(context, new SnsConfig().setAppId(shareConfig.getAppId()).setAppSecret(shareConfig.getAppSecret())
                .setScope(shareConfig.getScope()).setRedirectUrl(shareConfig.getRedirectUrl())
                .setSnsType(shareConfig.getSnsType()));
    }

    @Override
    public AUTH login(Activity activity, SnsShareCallback callback) {
        // Returns whatever handler the subclass's auth creates for this activity.
        return auth(activity, snsAuthListener);
    }

    @Override
    public void onLoginResult(int requestCode, int resultCode, Intent data, SnsShareCallback callback) {
        // The result is reported to snsAuthListener; the callback argument is not used.
        authorizeCallBack(requestCode, resultCode, data, snsAuthListener);
    }

    @Override
    public void onShareResult(int requestCode, int resultCode, Intent data) {
        // No listener is passed, so how the result is reported is left to the subclass's
        // shareCallback.
        shareCallback(requestCode, resultCode, data);
    }

    @Override
    public SHARE share(Activity activity, ShareData data, ShareCallback callback) {
        // The cast selects the abstract three-argument share overload, because a bare null would
        // match both that overload and this one. The ShareCallback argument is dropped.
        return share(activity, data, (BaseShareResultListener) null);
    }

    @Override
    public void release() {
        reset();
    }

}
