/*
 * Handles sign-in and sign-out through one shared instance. A social-network login starts in
 * login(Activity, SnsType). The SnsAuthListener callbacks then either post a failed LoginEvent or
 * send the returned tokens to the server through a single cancellable request handler. A login or
 * phone-register response is turned into local state on an IO thread. The main thread then reports
 * the push id, posts a successful LoginEvent and opens the exam main screen. IM conflict, logout
 * and forced offline all reset the resettable components and then return to the account screen.
 */
package com.caltenor.base.module.account;

import android.app.Activity;
import android.text.TextUtils;

import com.caltenor.afdl.sns.SnsType;
import com.caltenor.afdl.sns.listener.SnsAuthListener;
import com.caltenor.afdl.util.Preferences;
import com.caltenor.apifactory.ApiRequestCallback;
import com.caltenor.base.activity.WebViewProtocolActivity;
import com.caltenor.base.components.toast.ToastManager;
import com.caltenor.base.module.api.ApiFactory;
import com.caltenor.base.module.api.ApiRequestHandler;
import com.caltenor.base.module.api.manager.UserApiManager;
import com.caltenor.base.module.db.DBHelper;
import com.caltenor.base.module.downloader.DownloadManager;
import com.caltenor.base.module.event.ActivityEvent;
import com.caltenor.base.module.event.ActivityEventType;
import com.caltenor.base.module.event.EventManager;
import com.caltenor.base.session.LoginManager;
import com.caltenor.base.utils.ResetAbleInterfaceManager;
import com.caltenor.config.MApplication;
import com.caltenor.kaoji.R;
import com.caltenor.kaoji.bean.UserLoginResp;
import com.caltenor.kaoji.module.account.main.AccountActivity;
import com.caltenor.kaoji.module.exam.db.ExamSubjectDbHelper;
import com.caltenor.kaoji.module.exam.main.ExamMainActivity;
import com.caltenor.kaoji.module.game.data.GameResourceDbHelper;
import com.caltenor.kaoji.module.player.PlayListManager;
import com.caltenor.kaoji.module.push.PushMessageManager;
import com.caltenor.kaoji.utils.ColumnViewHistoryManager;
import com.caltenor.proto.User;
import com.caltenor.push.JPushManager;
import com.orhanobut.logger.Logger;

import rx.Observable;
import rx.Observer;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class LoginHelper implements BaseLoginHelper<User.UserLoginResp>, SnsAuthListener {
    /**
     * Preferences key read in toMainActivity; when the stored flag is false or absent, the
     * protocol page is opened after login.
     */
    private static final String IS_READ_PROTOCOL_KEY = "IS_READ_PROTOCOL_KEY";
    /**
     * Eagerly created singleton; with the private constructor, getInstance is the only way to
     * reach it.
     */
    private static LoginHelper ourInstance = new LoginHelper();
    /**
     * Handler of the server SNS login request in flight, or null when there is none; onSuccess
     * replaces it and cancelSnsLogin cancels and clears it.
     */
    private ApiRequestHandler<UserLoginResp> mSnsLoginRequestHandler;

    public static LoginHelper getInstance() {
        return ourInstance;
    }

    private LoginHelper() {
    }

    @Override
    public void login(String userName, String passWord) {

    }

    @Override
    public void login(Activity activity, SnsType snsType) {
        // Only hands the third-party authorization for this activity to LoginManager; no event is
        // posted here.
        LoginManager.getInstance().startSnsAuth(activity, snsType);
    }

    @Override
    public void onLoginSuccess(Activity activity, User.UserLoginResp value) {
        invokeLoginSuccess(value);
    }

    /**
     * Overload for phone registration responses; it goes through the same post-login loading as a
     * login response.
     */
    public void onLoginSuccess(Activity activity, User.UserPhoneRegisterResp value) {
        invokeLoginSuccess(value);
    }

    @Override
    public void onLoginFailure(Activity activity, int code, String message) {

    }

    @Override
    public void onImConflict() {
        clearResource();
    }

    @Override
    public void onLogout(Activity activity) {
        clearResource();
    }

    @Override
    public void onHttpForceOffline() {
        clearResource();
    }

    @Override
    public void clearResource() {
        // The lock on the singleton serializes starting the reset when several teardown paths fire
        // together; it does not wait for the reset to finish.
        synchronized (this) {
            // resetAll is subscribed on the main thread, and the login screen opens only from
            // onCompleted, so it comes after every reset has been emitted.
            ResetAbleInterfaceManager.getInstance().resetAll().subscribeOn
                    (AndroidSchedulers.mainThread()).subscribe(new Observer() {
                @Override
                public void onCompleted() {
                    gotoLoginActivity();
                }

                @Override
                public void onError(Throwable e) {

                }

                @Override
                public void onNext(Object o) {

                }
            });
        }
    }

    @Override
    public void gotoLoginActivity() {
        // The play service is stopped before the account screen is entered.
        MApplication.getAppContext().stopPlayService();
        AccountActivity.enter();
    }

    @Override
    public void changeUser() {

    }

    @Override
    public void loadUserData() {

    }

    /**
     * 用户数据更新的时候调用，登录状态下上报推送id
     */
    public void onUserProfileUpdate() {
        // The id is sent only when it is non-empty and a user is logged in, so a call while logged
        // out does nothing.
        String cliendId = JPushManager.getInstance().getRegisterId(MApplication.getAppContext());
        if (!TextUtils.isEmpty(cliendId) && AccountManager.getInstance().isLogined()) {
            // No callback is attached, so the result of this request is not used here.
            UserApiManager.getInstance().setPushId(cliendId).go();
        }
    }

    public void cancelSnsLogin() {
        // The null check makes repeated calls harmless, and clearing the field lets the next login
        // start fresh.
        if (mSnsLoginRequestHandler != null) {
            mSnsLoginRequestHandler.cancel();
            mSnsLoginRequestHandler = null;
        }
    }

    @Override
    public void onCancel(SnsType snsType) {
        Logger.i("onCancel " + snsType);
        // A cancelled authorization counts as a failed login for LoginEvent listeners, but unlike
        // onFailure it shows no toast.
        postLoginEvent(false);
    }

    @Override
    public void onSuccess(SnsType snsType, String openId, String unionId, String accesToken, long expiresTime) {
        // Any earlier pending server login is cancelled first, so only one request handler is kept
        // and cancelSnsLogin can abort this one later.
        cancelSnsLogin();
        mSnsLoginRequestHandler = ApiFactory.getInstance().getUserApiManager()
                .requestSnsLogin(snsType, openId, accesToken, unionId)
                .setApiRequestCallback(new ApiRequestCallback<UserLoginResp>() {
                    @Override
                    public void onSuccess(UserLoginResp data) {
                        // The server response is handed to LoginManager; a failed request instead
                        // shows the failure toast and posts a failed LoginEvent.
                        LoginManager.getInstance().onLoginResponse(data);
                    }

                    @Override
                    public void onFailure(int code, String message) {
                        notifyLoginFailure();
                    }
                })
                .go();
    }

    @Override
    public void onFailure(SnsType snsType, String errorMsg, int errorCode) {
        postLoginEvent(false);
        ToastManager.getInstance().showErrorToast(MApplication.getAppContext().getString(R.string.TxtLoginFailure));

        Logger.i("onFailure " + snsType + " message " + errorMsg);
    }

    public void postCloseActivityExecptTopEvent() {
        // Asks listening activities to close every activity except the top one.
        ActivityEvent event = new ActivityEvent(ActivityEventType.ACTIVITY_EVENT_TYPE_CLOSE_WITHOUT_TOP);
        EventManager.getInstance().postEvent(event);
    }

    private void postCloseActivityEvent() {
        ActivityEvent event = new ActivityEvent(ActivityEventType.ACTIVITY_EVENT_TYPE_CLOSE);
        EventManager.getInstance().postEvent(event);
    }

    /**
     * Shows the login failure toast and posts a failed LoginEvent.
     */
    private void notifyLoginFailure() {
        ToastManager.getInstance().showErrorToast(MApplication.getAppContext().getString(R.string.TxtLoginFailure));
        postLoginEvent(false);
    }

    /**
     * Single place that builds LoginEvent; it is posted as false on cancel or failure and as true
     * after the post-login loading succeeds.
     */
    private void postLoginEvent(boolean success) {
        LoginEvent event = new LoginEvent();
        event.isLoginSuccess = success;
        EventManager.getInstance().postEvent(event);
    }

    private void invokeLoginSuccess(final User.UserLoginResp value) {
        // A null response is ignored: no state is saved, no event is posted and no screen opens.
        if (value != null) {
            // Runs on an IO thread in this order. The user id is saved before loadDb because
            // loadDb opens the database for getLastAccountId. The API uid and session are set
            // before the loaders run. Example: uid 42 is stored as the string "42".
            Observable.create((Observable.OnSubscribe<Object>) subscriber -> {
                // 保存uid
                AccountManager.getInstance().saveLatestUserId("" + value.profile.uid);
                // 加载用户数据库
                DBHelper.getInstance().loadDb(AccountManager.getInstance().getLastAccountId());
                AccountManager.getInstance().saveMyProfile(value.profile);
                ApiFactory.getInstance().setUid(value.profile.uid);
                ApiFactory.getInstance().setSessionId(value.sessId);

                // 加载科目数据
                ExamSubjectDbHelper.getInstance().loadExamRecords();

                // 游戏资源数据库
                GameResourceDbHelper.getInstance().init(MApplication.getAppContext());

                // 加载历史推送信息
                PushMessageManager.getInstance().loadHistory();

                // 加载播放列表
                PlayListManager.getInstance().loadPlayList();

                // 加载下载列表
                DownloadManager.getInstance().loadAllDownload();

                // 加载专栏浏览记录
                ColumnViewHistoryManager.getInstance().loadHistory();

                // Emits one null item, so toMainActivity runs once on the main thread; an
                // exception in any step above reaches the error lambda and calls
                // notifyLoginFailure instead.
                subscriber.onNext(null);
                subscriber.onCompleted();
            }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(o -> toMainActivity(), e -> notifyLoginFailure());
        }
    }

    /**
     * Same sequence as the login overload, reading profile and sessId from the registration
     * response.
     */
    private void invokeLoginSuccess(final User.UserPhoneRegisterResp value) {
        if (value != null) {
            Observable.create((Observable.OnSubscribe<Object>) subscriber -> {
                // 保存uid
                AccountManager.getInstance().saveLatestUserId("" + value.profile.uid);
                // 加载用户数据库
                DBHelper.getInstance().loadDb(AccountManager.getInstance().getLastAccountId());
                AccountManager.getInstance().saveMyProfile(value.profile);
                ApiFactory.getInstance().setUid(value.profile.uid);
                ApiFactory.getInstance().setSessionId(value.sessId);

                // 加载科目数据
                ExamSubjectDbHelper.getInstance().loadExamRecords();

                // 游戏资源数据库
                GameResourceDbHelper.getInstance().init(MApplication.getAppContext());

                // 加载历史推送信息
                PushMessageManager.getInstance().loadHistory();

                // 加载播放列表
                PlayListManager.getInstance().loadPlayList();

                // 加载下载列表
                DownloadManager.getInstance().loadAllDownload();

                // 加载专栏浏览记录
                ColumnViewHistoryManager.getInstance().loadHistory();

                // One null item leads to toMainActivity on the main thread; a thrown step leads to
                // notifyLoginFailure.
                subscriber.onNext(null);
                subscriber.onCompleted();
            }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(o -> toMainActivity(), e -> notifyLoginFailure());
        }
    }

    private void toMainActivity() {

        // The push id is reported before listeners hear of the successful login.
        onUserProfileUpdate();

        // 通知登录模块
        postLoginEvent(true);

        // The exam main screen is opened first, so the protocol page, when shown, appears on top
        // of it.
        ExamMainActivity.enter();
        boolean isReadProtocol = Preferences.getInstance().getBoolean(IS_READ_PROTOCOL_KEY, false);
        if (!isReadProtocol) {
            WebViewProtocolActivity.start();
        }
    }
}
