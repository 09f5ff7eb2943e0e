/*
 * Drives the WeChat login page: it applies the app's login page config to the three buttons, shows
 * the WeChat button only when the WeChat app is installed, and runs the login. A
 * LoginByWeChatEvent starts the SDK login, the SDK hands an auth code to onLoginCode, and that
 * code is sent to the server, whose result goes to LoginManager. A failure at either stage shows a
 * toast and posts a LoginEvent. The constructor registers with EventManager and onDestroy
 * unregisters.
 */
package com.caltenor.kaoji.module.account.wxlogin.presenter;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.caltenor.afdl.sns.SnsManager;
import com.caltenor.afdl.sns.SnsType;
import com.caltenor.afdl.sns.base.SnsTypeEnum;
import com.caltenor.afdl.sns.listener.SnsShareCallback;
import com.caltenor.afdl.util.DeviceUtil;
import com.caltenor.apifactory.ApiCallback;
import com.caltenor.base.toast.ToastManager;
import com.caltenor.base.module.api.ApiRequestHandler;
import com.caltenor.base.module.api.manager.UserApiManager;
import com.caltenor.base.module.event.EventManager;
import com.caltenor.base.module.event.LoginByWeChatEvent;
import com.caltenor.base.presenter.BasePresenter;
import com.caltenor.base.session.LoginEvent;
import com.caltenor.base.session.LoginManager;
import com.caltenor.config.MApplication;
import com.caltenor.kaoji.R;
import com.caltenor.kaoji.bean.ConfigResp;
import com.caltenor.kaoji.bean.LoginPageBean;
import com.caltenor.kaoji.bean.UserLoginResp;
import com.caltenor.kaoji.module.account.wxlogin.view.WeChatLoginView;
import com.caltenor.kaoji.module.exam.main.view2.ButtonBinder;
import com.orhanobut.logger.Logger;

public class WeChatLoginPresenter extends BasePresenter<WeChatLoginView> implements SnsShareCallback {
    /**
     * Built with the first auth code and reused afterwards; a later login cancels it and starts it
     * again.
     */
    private ApiRequestHandler wechatLoginRequest;
    private ButtonBinder skipButton;
    private ButtonBinder accountLoginButton;
    private ButtonBinder wechatLoginButton;

    /**
     * The view's buttons must already be bound, since each ButtonBinder wraps the TextView it gets
     * here.
     */
    public WeChatLoginPresenter(Context context, WeChatLoginView view) {
        super(context, view);
        EventManager.getInstance().register(this);
        // getSkipBtn() returns the fragment's tvRight, which is bound here as the skip button.
        skipButton = new ButtonBinder(context, view.getSkipBtn());
        accountLoginButton = new ButtonBinder(context, view.getLoginPwdBtn());
        wechatLoginButton = new ButtonBinder(context, view.getLoginWeChatBtn());
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onPause() {
    }

    /**
     * Checked on every resume, so the WeChat button follows the app being installed or removed
     * while the page was away.
     */
    @Override
    public void onResume() {
        if (DeviceUtil.isPackageInstalled(getContext(), "com.tencent.mm")) {
            view.getLoginWeChatBtn().setVisibility(View.VISIBLE);
        } else {
            view.getLoginWeChatBtn().setVisibility(View.GONE);
        }
    }

    @Override
    public void onStop() {

    }

    @Override
    public void onLoginCancel(SnsType snsType) {
    }

    /**
     * The SDK failed before any code arrived, so the server is never contacted.
     */
    @Override
    public void onLoginFailure(SnsType snsType, String code, int resultCode) {
        notifyLoginFailed(false);
        ToastManager.getInstance().showMessage(MApplication.getInstance().getString(R.string.TxtLoginFailure));
        Logger.d("onFailure " + snsType + " message " + code);
    }

    @Override
    public void onLoginToken(SnsType snsType, String detail, String part2, String part3, long tag) {

    }

    /**
     * The SDK delivers the WeChat authorization code here, which starts the server-side login.
     */
    @Override
    public void onLoginCode(SnsType snsType, String message) {
        requestWeChatLogin(message);
    }

    //用户信息相关
    private void requestWeChatLogin(String code) {
        // The first call builds the request and its callbacks; later calls cancel the pending
        // request before it is sent again below.
        if (wechatLoginRequest == null) {
            wechatLoginRequest = UserApiManager.getInstance().requestSnsLoginWeChat(code)
                    .setApiRequestCallback(new ApiCallback<UserLoginResp>() {
                        // Hides the loading shown in startWeChatLogin and passes the login
                        // response to LoginManager.
                        @Override
                        public void onSuccess(UserLoginResp data) {
                            hideLoading();
                            LoginManager.getInstance()
                                    .loginWithContext(getContext(), data);
                        }

                        @Override
                        public void onFailure(int code, String message) {
                            hideLoading();
                            ToastManager.getInstance()
                                    .showMessage(MApplication.getInstance().getString(R.string.TxtLoginFailure));
                            notifyLoginFailed(false);
                        }
                    });
        } else {
            wechatLoginRequest.cancel();
        }
        wechatLoginRequest.go();
        addRequestHandler(wechatLoginRequest);
    }

    /**
     * Posts a fresh LoginEvent; both the SDK failure and the server failure paths call this.
     */
    private void notifyLoginFailed(boolean isCancel) {
        LoginEvent event = new LoginEvent();
        EventManager.getInstance().postEvent(event);
    }

    @Override
    public void onDestroy() {
        skipButton = null;
        accountLoginButton = null;
        wechatLoginButton = null;
        EventManager.getInstance().unregister(this);
        super.onDestroy();
    }

    /**
     * Called for each LoginByWeChatEvent while this presenter is registered with EventManager.
     */
    public void onEventMainThread(LoginByWeChatEvent event) {
        startWeChatLogin();
    }

    /**
     * Leaves every button at its layout default when the app config or its login page section is
     * missing.
     */
    public void applyLoginPageConfig() {
        ConfigResp.ConfigBean configBean = MApplication.getInstance().configBean;
        if (configBean == null) {
            return;
        }
        LoginPageBean loginPageBean = configBean.getLoginPage();
        if (loginPageBean == null) {
            return;
        }
        // In forced login the skip button is hidden rather than bound, so the page offers no way
        // past it.
        if (view.isForceLogin()) {
            view.getSkipBtn().setVisibility(View.GONE);
        } else {
            skipButton.bind(loginPageBean.getSkipBtn());
        }
        accountLoginButton.bind(loginPageBean.getAccountLoginBtn());
        wechatLoginButton.bind(loginPageBean.getWechatLoginBtn());
    }

    /**
     * Without WeChat installed, the WeChat website is opened instead; SnsManager needs an
     * Activity, so getContext() must return one here.
     */
    public void startWeChatLogin() {
        // The loading indicator shown here is hidden by the request callbacks once the server
        // answers.
        if (DeviceUtil.isPackageInstalled(getContext(), "com.tencent.mm")) {
            view.showLoading();
            SnsManager.getInstance()
                    .login((Activity) getContext(), SnsTypeEnum.SNS_TYPE_WECHAT.getSnsType(), this);
        } else {
            DeviceUtil.openUrl(getContext(), "http://weixin.qq.com");
        }
    }
}
