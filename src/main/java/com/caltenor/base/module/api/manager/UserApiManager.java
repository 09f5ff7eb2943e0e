/*
 * Singleton manager for account requests. It covers phone registration and login, password change
 * and reset, third-party and SMS login, session refresh, push id, avatar and nickname, WeChat
 * binding, and several config or info lookups. initApi builds the user service from the factory's
 * Retrofit instance. Requests take three shapes: most methods fill a User protocol request object,
 * findAccount, requestSms, loginBySms, requestBindWeChat and requestSnsLoginWeChat put named
 * strings in a HashMap, and a few calls send nothing. In every case the method returns the service
 * call wrapped in an ApiRequestHandler.
 */
package com.caltenor.base.module.api.manager;

import com.caltenor.afdl.sns.SnsType;
import com.caltenor.afdl.sns.base.SnsTypeEnum;
import com.caltenor.base.module.api.ApiFactory;
import com.caltenor.base.module.api.ApiRequestHandler;
import com.caltenor.base.module.api.service.UserApiService;
import com.caltenor.kaoji.bean.AboutAccountBean;
import com.caltenor.kaoji.bean.AccountListResp;
import com.caltenor.kaoji.bean.FindAccountBean;
import com.caltenor.kaoji.bean.LoginSmsBean;
import com.caltenor.kaoji.bean.SmsConfig;
import com.caltenor.kaoji.bean.UserLoginResp;
import com.caltenor.kaoji.bean.UserPhoneRegisterResp;
import com.caltenor.kaoji.bean.WeChatBindBean;
import com.caltenor.proto.User;

import java.util.HashMap;
import java.util.Map;

public class UserApiManager extends BaseApiManager<UserApiService> {
    private static UserApiManager ourInstance = new UserApiManager();

    public static UserApiManager getInstance() {
        return ourInstance;
    }

    private UserApiManager() {

    }

    @Override
    public void initApi() {
        mService = mApiFactory.getRetrofit().create(UserApiService.class);
    }

    /**
     * Only forwards to the base class and adds no behaviour of its own.
     */
    @Override
    public void setApiFactory(ApiFactory apiFactory) {
        super.setApiFactory(apiFactory);
    }

    /**
     * Asks whether a phone number is already registered, sending only the number.
     */
    public ApiRequestHandler<User.CheckPhoneRegisterStateResp> chechPhoneRegisterState(String phoneNumber) {
        User.CheckPhoneRegisterStateReq checkPhoneRegisterStateReq = new User.CheckPhoneRegisterStateReq();
        checkPhoneRegisterStateReq.phoneNumber = phoneNumber;
        return new ApiRequestHandler<User.CheckPhoneRegisterStateResp>(mService.chechPhoneRegisterState(checkPhoneRegisterStateReq));
    }

    /**
     * The token string is copied unchanged into a RefreshSessionReq.
     */
    public ApiRequestHandler<User.RefreshSessionResp> refreshSession(String token) {
        User.RefreshSessionReq refreshSessionReq = new User.RefreshSessionReq();
        refreshSessionReq.token = token;
        return new ApiRequestHandler<User.RefreshSessionResp>(mService.refreshSession(refreshSessionReq));
    }

    /**
     * The push id is sent as given in a UserSetPushIdReq.
     */
    public ApiRequestHandler<User.UserSetPushIdResp> setPushId(String pushId) {
        User.UserSetPushIdReq userSetPushIdReq = new User.UserSetPushIdReq();
        userSetPushIdReq.pushId = pushId;
        return new ApiRequestHandler<User.UserSetPushIdResp>(mService.setPushId(userSetPushIdReq));
    }

    /**
     * Sends the mobile number, password and SMS code together in one request. The result is typed
     * as the app's UserPhoneRegisterResp bean rather than as a User protocol response.
     */
    public ApiRequestHandler<UserPhoneRegisterResp> requestRegister(String mobile, String passwd, String smsCode) {
        User.UserPhoneRegisterReq userPhoneRegisterReq = new User.UserPhoneRegisterReq();
        userPhoneRegisterReq.mobile = mobile;
        userPhoneRegisterReq.passwd = passwd;
        userPhoneRegisterReq.smsCode = smsCode;
        return new ApiRequestHandler<UserPhoneRegisterResp>(mService.requestRegister(userPhoneRegisterReq));
    }

    /**
     * Password login. loginBySms, requestSnsLogin and requestSnsLoginWeChat return the same
     * UserLoginResp type, so callers can handle every login result the same way.
     */
    public ApiRequestHandler<UserLoginResp> requestLogin(String mobile, String passwd) {
        User.UserPhoneLoginReq userPhoneLoginReq = new User.UserPhoneLoginReq();
        userPhoneLoginReq.mobile = mobile;
        userPhoneLoginReq.passwd = passwd;
        return new ApiRequestHandler<UserLoginResp>(mService.requestLogin(userPhoneLoginReq));
    }

    /**
     * The new password goes in the request's pwd field, next to oldPwd.
     */
    public ApiRequestHandler<User.ChangeUserPhonePwdResp> requestChangePwd(String oldPwd, String newPwd) {
        User.ChangeUserPhonePwdReq changeUserPhonePwdReq = new User.ChangeUserPhonePwdReq();
        changeUserPhonePwdReq.oldPwd = oldPwd;
        changeUserPhonePwdReq.pwd = newPwd;
        return new ApiRequestHandler<User.ChangeUserPhonePwdResp>(mService.requestChangePwd(changeUserPhonePwdReq));
    }

    /**
     * Reset fills the same mobile, passwd and smsCode fields as requestRegister, but in a
     * ResetUserPhonePwdReq.
     */
    public ApiRequestHandler<User.ResetUserPhonePwdResp> resetPwd(String mobile, String passwd, String smsCode) {
        User.ResetUserPhonePwdReq resetUserPhonePwdReq = new User.ResetUserPhonePwdReq();
        resetUserPhonePwdReq.mobile = mobile;
        resetUserPhonePwdReq.passwd = passwd;
        resetUserPhonePwdReq.smsCode = smsCode;
        return new ApiRequestHandler<User.ResetUserPhonePwdResp>(mService.resetPwd(resetUserPhonePwdReq));
    }

    /**
     * Copies the third-party uid, token and secret, then maps snsType to a numeric platform by
     * comparing its type with each of the three SnsTypeEnum entries; for example, a QQ type gives
     * 2. A type matching none of them leaves thirdPlatform unassigned, and a null snsType throws a
     * NullPointerException at the first comparison.
     */
    public ApiRequestHandler<UserLoginResp> requestSnsLogin(SnsType snsType, String thirdUid, String thirdToken, String thirdTokenSecret) {
        User.UserSnsLoginReq userSnsLoginReq = new User.UserSnsLoginReq();
        userSnsLoginReq.thirdToken = thirdToken;
        userSnsLoginReq.thirdTokenSecret = thirdTokenSecret;
        userSnsLoginReq.thirdUid = thirdUid;
        // platform codes: 1 = WeChat, 2 = QQ, 3 = Weibo
        if (snsType.getType() == SnsTypeEnum.SNS_TYPE_QQ.getSnsType().getType()) {
            userSnsLoginReq.thirdPlatform = 2;
        } else if (snsType.getType() == SnsTypeEnum.SNS_TYPE_WECHAT.getSnsType().getType()) {
            userSnsLoginReq.thirdPlatform = 1;
        } else if (snsType.getType() == SnsTypeEnum.SNS_TYPE_WEIBO.getSnsType().getType()) {
            userSnsLoginReq.thirdPlatform = 3;
        }

        return new ApiRequestHandler<UserLoginResp>(mService.requestSnsLogin(userSnsLoginReq));
    }

    public ApiRequestHandler<User.UserSetAvatarResp> setUserAvatar(String avatar) {
        User.UserSetAvatarReq userSetAvatarReq = new User.UserSetAvatarReq();
        userSetAvatarReq.avatar = avatar;
        return new ApiRequestHandler<User.UserSetAvatarResp>(mService.setUserAvatar(userSetAvatarReq));
    }

    public ApiRequestHandler<User.UserSetNicknameResp> setUserNickname(String nickname) {
        User.UserSetNicknameReq userSetNicknameReq = new User.UserSetNicknameReq();
        userSetNicknameReq.nickname = nickname;
        return new ApiRequestHandler<User.UserSetNicknameResp>(mService.setUserNickname(userSetNicknameReq));
    }

    /**
     * Sends the ID card number under the map key "idCard", which is the exact key the service
     * receives.
     */
    public ApiRequestHandler<FindAccountBean> findAccount(String idcard) {
        Map<String, String> stringMap = new HashMap<>();
        stringMap.put("idCard", idcard);
        return new ApiRequestHandler<FindAccountBean>(mService.findAccount(stringMap));
    }

    /**
     * Sends no request data; the list comes back as an AccountListResp.
     */
    public ApiRequestHandler<AccountListResp> requestAccountList() {
        return new ApiRequestHandler<AccountListResp>(mService.requestAccountList());
    }

    /**
     * Asks for a login SMS with the number under the key "mobile". loginBySms later sends that
     * same key plus "smsCode".
     */
    public ApiRequestHandler<LoginSmsBean> requestSms(String mobile) {
        Map<String, String> stringMap = new HashMap<>();
        stringMap.put("mobile", mobile);
        return new ApiRequestHandler<LoginSmsBean>(mService.requestSms(stringMap));
    }

    public ApiRequestHandler<UserLoginResp> loginBySms(String mobile, String smsCode) {
        Map<String, String> stringMap = new HashMap<>();
        stringMap.put("mobile", mobile);
        stringMap.put("smsCode", smsCode);
        return new ApiRequestHandler<UserLoginResp>(mService.loginBySms(stringMap));
    }

    /**
     * Sends the code under the key "code". The result is typed as Object, so callers get no typed
     * fields.
     */
    public ApiRequestHandler<Object> requestBindWeChat(String code) {
        Map<String, String> stringMap = new HashMap<>();
        stringMap.put("code", code);
        return new ApiRequestHandler<Object>(mService.requestBindWeChat(stringMap));
    }

    /**
     * Sends a RewardItemReq with no fields set.
     */
    public ApiRequestHandler<User.RewardItemResp> fetchRewardItems() {
        User.RewardItemReq rewardItemReq = new User.RewardItemReq();
        return new ApiRequestHandler<User.RewardItemResp>(mService.fetchRewardItems(rewardItemReq));
    }

    /**
     * Fetches the SMS settings with no request data.
     */
    public ApiRequestHandler<SmsConfig> requestSmsConfig() {
        return new ApiRequestHandler<SmsConfig>(mService.requestSmsConfig());
    }

    /**
     * Builds the same single-entry "code" map as requestBindWeChat, but sends it to the WeChat
     * login call, typed as UserLoginResp.
     */
    public ApiRequestHandler<UserLoginResp> requestSnsLoginWeChat(String code) {
        Map<String, String> stringMap = new HashMap<>();
        stringMap.put("code", code);
        return new ApiRequestHandler<UserLoginResp>(mService.requestSnsLoginWeChat(stringMap));
    }

    /**
     * Reads the WeChat binding configuration with no request data.
     */
    public ApiRequestHandler<WeChatBindBean> requestWeChatBindConfig() {
        return new ApiRequestHandler<WeChatBindBean>(mService.requestWeChatBindConfig());
    }

    /**
     * This method and requestAboutApp are both typed as AboutAccountBean, though they call
     * different service methods.
     */
    public ApiRequestHandler<AboutAccountBean> requestAboutAccount() {
        return new ApiRequestHandler<AboutAccountBean>(mService.requestAboutAccount());
    }

    public ApiRequestHandler<AboutAccountBean> requestAboutApp() {
        return new ApiRequestHandler<AboutAccountBean>(mService.requestAboutApp());
    }
}
