/*
 * Turns login and registration results into a live session for the app. Third-party sign-in goes
 * through SnsManager with this object as its callback, and a returned token or code becomes a
 * server login request. Each successful response runs one RxJava chain: on an io thread it sets
 * the account id, switches DatabaseManager to that account's database, stores the profile and the
 * session values on ApiFactory, and clears caches; on the main thread it uploads the push id,
 * posts a LoginEvent and opens MainActivity. Failures show a toast and post a LoginEvent. logout
 * resets everything registered with ResetManager, clears the cookie and routes to the login page,
 * passing forceLogin along.
 */
package com.caltenor.base.session;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import app.action.ChargeRecordCache;

import com.alibaba.android.arouter.launcher.ARouter;
import com.caltenor.afdl.sns.SnsManager;
import com.caltenor.afdl.sns.SnsType;
import com.caltenor.afdl.sns.listener.SnsShareCallback;
import com.caltenor.afdl.util.Preferences;
import com.caltenor.apifactory.ApiCallback;
import com.caltenor.base.activity.WebViewProtocolActivity;
import com.caltenor.base.database.DatabaseManager;
import com.caltenor.base.module.api.ApiFactory;
import com.caltenor.base.module.api.ApiRequestHandler;
import com.caltenor.base.module.api.manager.UserApiManager;
import com.caltenor.base.module.event.ActivityEvent;
import com.caltenor.base.module.event.ActivityEventType;
import com.caltenor.base.module.event.EventBus;
import com.caltenor.base.toast.ToastManager;
import com.caltenor.base.util.ResetManager;
import com.caltenor.config.MApplication;
import com.caltenor.kaoji.R;
import com.caltenor.kaoji.bean.UserLoginResp;
import com.caltenor.kaoji.bean.UserPhoneRegisterResp;
import com.caltenor.kaoji.module.exam.main.MainActivity;
import com.caltenor.kaoji.module.player.ColumnCache;
import com.caltenor.push.PushHelper;
import com.orhanobut.logger.Logger;

import rx.Observable;
import rx.Observer;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class LoginManager implements SnsShareCallback {
    private static LoginManager instance = new LoginManager();
    /**
     * Set to true by loginForced and to false by logoutAndNavigate just before logout;
     * navigateToLogin reads it when the route is built, after the reset completes.
     */
    private boolean forceLogin;

    private LoginManager() {

    }

    private void postLoginEvent(boolean success) {
        LoginEvent event = new LoginEvent();
        EventBus.getInstance().post(event);
    }

    /**
     * Runs on the main thread after the session is set, so uploadPushId sees isLoggedIn as true.
     * The protocol page opens over the main page whenever IS_READ_PROTOCOL_KEY is false, which
     * includes when it was never stored.
     */
    private void enterMainPage() {
        uploadPushId();
        postLoginEvent(true);
        MainActivity.startFromTopActivity();
        boolean isReadProtocol = Preferences.getInstance().getBoolean("IS_READ_PROTOCOL_KEY", false);
        if (!isReadProtocol) {
            WebViewProtocolActivity.start();
        }
    }

    /**
     * Same steps as enterMainPage, but MainActivity is started from the given context instead of
     * from the top activity.
     */
    private void enterMainPageWithContext(Context context) {
        uploadPushId();
        postLoginEvent(true);
        MainActivity.startFromContext(context);
        boolean isReadProtocol = Preferences.getInstance().getBoolean("IS_READ_PROTOCOL_KEY", false);
        if (!isReadProtocol) {
            WebViewProtocolActivity.start();
        }
    }

    public static LoginManager getInstance() {
        return instance;
    }

    /**
     * Holds only the request made from an SNS token, so a newer token can cancel an older one
     * still in flight.
     */
    private ApiRequestHandler<UserLoginResp> loginRequest;

    public void cancelLoginRequest() {
        if (loginRequest != null) {
            loginRequest.cancel();
            loginRequest = null;
        }
    }

    /**
     * The outcome arrives later through one of the SnsShareCallback methods below: cancel,
     * failure, token or code.
     */
    public void startSnsAuth(Activity activity, SnsType snsType) {
        //开始第三方平台授权
        SnsManager.getInstance().login(activity, snsType, this);
    }

    @Override
    public void onLoginCancel(SnsType snsType) {
        Logger.d("onCancel " + snsType);
        postLoginEvent(false);
    }

    @Override
    public void onLoginFailure(SnsType snsType, String message, int code) {
        postLoginEvent(false);
        ToastManager.getInstance().showMessage(MApplication.getInstance().getString(R.string.TxtLoginFailure));
        Logger.d("onFailure " + snsType + " message " + message);
    }

    @Override
    public void onLoginToken(SnsType snsType, String openId, String unionId, String accessToken, long expiresIn) {
        // Dropping any earlier request means only the latest token's response reaches
        // onLoginResponse.
        cancelLoginRequest();
        loginRequest = ApiFactory.getInstance().getUserApiManager().requestSnsLogin(snsType, openId, accessToken, unionId).setApiRequestCallback(new ApiCallback<UserLoginResp>() {
            @Override
            public void onSuccess(UserLoginResp userLoginResp) {
                onLoginResponse(userLoginResp);
            }

            @Override
            public void onFailure(int errorType, String errorDesc) {
                ToastManager.getInstance().showMessage(MApplication.getInstance().getString(R.string.TxtLoginFailure));
                postLoginEvent(false);
            }
        }).go();
    }

    @Override
    public void onLoginCode(SnsType snsType, String code) {
        // The code is the WeChat authorization code. This request is not kept in
        // loginRequest, so cancelLoginRequest does not reach it.
        cancelLoginRequest();
        requestWeChatLogin(code);
    }

    private void requestWeChatLogin(String code) {
        ApiFactory.getInstance().getUserApiManager().requestSnsLoginWeChat(code).setApiRequestCallback(new ApiCallback<UserLoginResp>() {
            @Override
            public void onSuccess(UserLoginResp userLoginResp) {
                onLoginResponse(userLoginResp);
            }

            @Override
            public void onFailure(int errorType, String errorDesc) {
                ToastManager.getInstance().showMessage(MApplication.getInstance().getString(R.string.TxtLoginFailure));
                postLoginEvent(false);
            }
        }).go();
    }

    /**
     * The login page opens with forceLogin=true once the reset in logout has completed.
     */
    public void loginForced() {
        forceLogin = true;
        logout();
    }

    public void loginWithContext(final Context context, final UserLoginResp userLoginResp) {
        if (userLoginResp == null) {
            return;
        }

        // Runs on an io thread because switching databases opens files. The account id is set
        // before the switch, and the switch comes before setProfile, so the profile row is written
        // into the new account's database; user id 42 gives account id "42" and database "42".
        Observable.create((Subscriber<? super Object> subscriber) -> {
            //设置用户id
            SessionManager.getInstance().setAccountId("" + userLoginResp.getProfile().getUserId());
            //切换数据库
            DatabaseManager.getInstance().switchDatabase(SessionManager.getInstance().getAccountId());
            //添加用户资料
            SessionManager.getInstance().setProfile(userLoginResp.getProfile());
            // Later API calls carry this user id, session id and the cookie "sessid=" followed by
            // the session id.
            ApiFactory.getInstance().setUid(userLoginResp.getProfile().getUserId());
            ApiFactory.getInstance().setSessionId(userLoginResp.getSessId());
            ApiFactory.getInstance().setCookie("sessid=" + userLoginResp.getSessId());

            // Clears the column cache so columns from the previous account are not shown to the
            // new one.
            ColumnCache.getInstance().clearColumn();
            ChargeRecordCache.getInstance().prepare();

            // Emits a single null item that triggers the main-thread step. An exception thrown
            // above, such as from a null profile, goes to onLoginError instead.
            subscriber.onNext(null);
            subscriber.onCompleted();
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe((Object event) -> {
            // Starting MainActivity needs the main thread, which observeOn provides.
            onLoginWithContextNext(context, event);
        }, this::onLoginError);
    }

    private void onLoginWithContextNext(Context context, Object object) {
        enterMainPageWithContext(context);
    }

    /**
     * Takes the same path as an SNS login response.
     */
    public void onLoginResult(Activity activity, UserLoginResp userLoginResp) {
        onLoginResponse(userLoginResp);
    }

    /**
     * A null response returns without a toast or a LoginEvent, so anyone waiting for the event
     * gets nothing.
     */
    public void onLoginResponse(UserLoginResp userLoginResp) {
        if (userLoginResp == null) {
            return;
        }

        // Same io-thread session setup as loginWithContext, ending in enterMainPage instead.
        Observable.create((Subscriber<? super Object> subscriber) -> {
            //设置用户id
            SessionManager.getInstance().setAccountId("" + userLoginResp.getProfile().getUserId());
            //切换数据库
            DatabaseManager.getInstance().switchDatabase(SessionManager.getInstance().getAccountId());
            //添加用户资料
            SessionManager.getInstance().setProfile(userLoginResp.getProfile());
            ApiFactory.getInstance().setUid(userLoginResp.getProfile().getUserId());
            ApiFactory.getInstance().setSessionId(userLoginResp.getSessId());
            ApiFactory.getInstance().setCookie("sessid=" + userLoginResp.getSessId());

            ColumnCache.getInstance().clearColumn();
            ChargeRecordCache.getInstance().prepare();

            subscriber.onNext(null);
            subscriber.onCompleted();
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe((Object event) -> {
            onLoginNext(event);
        }, this::onLoginError);
    }

    public void onRegisterResult(Activity activity, UserPhoneRegisterResp phoneRegisterResp) {
        handlePhoneRegisterResult(phoneRegisterResp);
    }

    /**
     * A null response returns silently. Otherwise the account id, database, profile and ApiFactory
     * values come from the register response, in the same order as a login.
     */
    private void handlePhoneRegisterResult(final UserPhoneRegisterResp phoneRegisterResp) {
        if (phoneRegisterResp == null) {
            return;
        }

        Observable.create((Subscriber<? super Object> subscriber) -> {
            //设置用户id
            SessionManager.getInstance().setAccountId("" + phoneRegisterResp.getProfile().getUserId());
            //切换数据库
            DatabaseManager.getInstance().switchDatabase(SessionManager.getInstance().getAccountId());
            //添加用户资料
            SessionManager.getInstance().setProfile(phoneRegisterResp.getProfile());
            ApiFactory.getInstance().setUid(phoneRegisterResp.getProfile().getUserId());
            ApiFactory.getInstance().setSessionId(phoneRegisterResp.getSessId());

            ColumnCache.getInstance().clearColumn();
            ChargeRecordCache.getInstance().prepare();

            subscriber.onNext(null);
            subscriber.onCompleted();
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe((Object event) -> {
            onRegisterEnterNext(event);
        }, this::onLoginError);
    }

    /**
     * Shared error handler for all three session chains, called on the main thread.
     */
    private void onLoginError(Throwable throwable) {
        ToastManager.getInstance().showMessage(MApplication.getInstance().getString(R.string.TxtLoginFailure));
        postLoginEvent(false);
    }

    private void onLoginNext(Object object) {
        enterMainPage();
    }

    private void onRegisterEnterNext(Object object) {
        enterMainPage();
    }

    /**
     * Sends the push client id only when it is non-empty and the profile has a nonzero user id.
     * Before any login, or after a reset, nothing is sent.
     */
    public void uploadPushId() {
        String pushId = PushHelper.getInstance().getClientId(MApplication.getInstance());
        if (!TextUtils.isEmpty(pushId) && SessionManager.getInstance().isLoggedIn()) {
            UserApiManager.getInstance().setPushId(pushId).go();
        }
    }

    public void logoutAndNavigate(Activity activity) {
        forceLogin = false;
        logout();

    }

    /**
     * Lets EventBus listeners react to ACTIVITY_EVENT_TYPE_CLOSE_WITHOUT_TOP.
     */
    public void postCloseEvent() {
        ActivityEvent event = new ActivityEvent(ActivityEventType.ACTIVITY_EVENT_TYPE_CLOSE_WITHOUT_TOP);
        EventBus.getInstance().post(event);
    }

    /**
     * resetAllAsync resets each Resettable registered with ResetManager; SessionManager registers
     * itself when it is created. Only onCompleted acts: the cookie is cleared after the reset, and
     * then the login page opens.
     */
    public synchronized void logout() {
        ResetManager.getInstance().resetAllAsync().subscribeOn(AndroidSchedulers.mainThread()).subscribe(new Observer() {
            @Override
            public void onCompleted() {
                ApiFactory.getInstance().setCookie("");
                navigateToLogin();
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(Object object) {

            }
        });
    }

    /**
     * ARouter opens "/pages/path/login2" with forceLogin as a boolean extra, using the field's
     * value at the moment of the call.
     */
    public void navigateToLogin() {
        ARouter.getInstance().build("/pages/path/login2").withBoolean("forceLogin", forceLogin).navigation();
    }
}
