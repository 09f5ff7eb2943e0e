package com.caltenor.wechat;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * 微信登录接口
 */
public interface WechatService {
    /**
     * 获取微信AccessToken
     *
     * @param appId     微信Appid
     * @param secret    secret
     * @param authToken authToken
     * @return Call<ResponseBody>
     */
    @GET("https://api.weixin.qq.com/sns/oauth2/access_token?grant_type=authorization_code")
    Call<ResponseBody> getAccessToken(@Query("appid") String appId,
                                      @Query("secret") String secret,
                                      @Query("code") String authToken);

    /**
     * 根据accessToken获取用户信息
     *
     * @param accessToken accessToken
     * @param openId      这里的openId和登录时通过
     *                    getAccessToken获取到的openId一致
     * @return Call<ResponseBody>
     */
    @GET("https://api.weixin.qq.com/sns/userinfo?")
    Call<ResponseBody> getUserInfo(@Query("access_token") String accessToken,
                                   @Query("openid") String openId);
}
