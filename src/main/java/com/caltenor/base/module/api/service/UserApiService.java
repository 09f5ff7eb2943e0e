/*
 * Declares Retrofit endpoints for account lookup, login by password, SMS or social accounts,
 * WeChat binding, session and push-id upkeep, profile edits, registration, passwords and about
 * pages. Requests are either User protobuf messages or free-form string maps. Replies are app
 * beans or User messages inside BaseResp. Slash-prefixed paths resolve from the host root, while
 * the user/ ones keep the base URL's path.
 */
package com.caltenor.base.module.api.service;

import com.caltenor.kaoji.bean.AboutAccountBean;
import com.caltenor.kaoji.bean.AccountListResp;
import com.caltenor.kaoji.bean.BaseResp;
import com.caltenor.kaoji.bean.FindAccountBean;
import com.caltenor.kaoji.bean.LoginSmsBean;
import com.caltenor.kaoji.bean.SmsConfig;
import com.caltenor.kaoji.bean.UserLoginResp;
import com.caltenor.kaoji.bean.UserPhoneRegisterResp;
import com.caltenor.kaoji.bean.WeChatBindBean;
import com.caltenor.proto.User;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface UserApiService {


    /**
     * Calls with a Map body leave the key names to the caller, and this interface fixes none of
     * them.
     */
    @POST("/index/account/find-by-idcard")
    Call<BaseResp<FindAccountBean>> findAccount(@Body Map<String,String> param);

    @POST("/index/user/local-login")
    Call<BaseResp<UserLoginResp>> requestLogin(@Body User.UserPhoneLoginReq req);

    @POST("/index/account/login-by-sms")
    Call<BaseResp<UserLoginResp>> loginBySms(@Body Map<String,String> param);

    @POST("/index/account/request-sms")
    Call<BaseResp<LoginSmsBean>> requestSms(@Body Map<String, String> param);

    /**
     * Like the other parameterless methods here, this POST is sent with an empty body.
     */
    @POST("/index/smsCode/config")
    Call<BaseResp<SmsConfig>> requestSmsConfig();

    /**
     * The reply is typed as BaseResp of Object, so its data comes with no typed bean and callers
     * must handle whatever shape the converter yields.
     */
    @POST("/index/sns/bind/wechat")
    Call<BaseResp<Object>> requestBindWeChat(@Body Map<String, String> parms);

    @POST("/index/account/wechat/bind/config")
    Call<BaseResp<WeChatBindBean>> requestWeChatBindConfig();

    @POST("/index/sns/login/wechat")
    Call<BaseResp<UserLoginResp>> requestSnsLoginWeChat(@Body Map<String, String> parms);

    @POST("/index/account/list")
    Call<BaseResp<AccountListResp>> requestAccountList();

    @POST("user/sns-login")
    Call<BaseResp<UserLoginResp>>  requestSnsLogin(@Body User.UserSnsLoginReq req);

    @POST("user/set-push-id")
    Call<BaseResp<User.UserSetPushIdResp>>  setPushId(@Body User.UserSetPushIdReq req);

    /**
     * Uses a relative path, so it resolves under the base URL's path rather than from the host
     * root like the slash-prefixed login calls.
     */
    @POST("user/refresh-session")
    Call<BaseResp<User.RefreshSessionResp>>  refreshSession(@Body User.RefreshSessionReq req);

    @POST("user/reward-item")
    Call<BaseResp<User.RewardItemResp>>  fetchRewardItems(@Body User.RewardItemReq req);

    @POST("user/set-avatar")
    Call<BaseResp<User.UserSetAvatarResp>>  setUserAvatar(@Body User.UserSetAvatarReq req);

    @POST("user/set-nickname")
    Call<BaseResp<User.UserSetNicknameResp>>  setUserNickname(@Body User.UserSetNicknameReq req);

    @POST("user/check-phone-register-state")
    Call<BaseResp<User.CheckPhoneRegisterStateResp>> chechPhoneRegisterState(@Body User.CheckPhoneRegisterStateReq req);

    @POST("/index/user/register")
    Call<BaseResp<UserPhoneRegisterResp>> requestRegister(@Body User.UserPhoneRegisterReq req);

    @POST("/index/user/change-pwd")
    Call<BaseResp<User.ChangeUserPhonePwdResp>> requestChangePwd(@Body User.ChangeUserPhonePwdReq req);

    @POST("/index/user/reset-phone-pwd")
    Call<BaseResp<User.ResetUserPhonePwdResp>> resetPwd(@Body User.ResetUserPhonePwdReq req);

    /**
     * This method and requestAboutApp share the AboutAccountBean reply type and differ only in
     * path.
     */
    @POST("/index/user/about/account")
    Call<BaseResp<AboutAccountBean>> requestAboutAccount();

    @POST("/index/user/about/app")
    Call<BaseResp<AboutAccountBean>> requestAboutApp();

}
