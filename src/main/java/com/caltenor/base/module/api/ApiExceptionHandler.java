/*
 * Turns API request failures into caller callbacks and user-facing side effects through one shared
 * singleton. ApiException codes pick the path: some open login, 401 refreshes the session and
 * replays the original request, and all are otherwise passed to the request's callback with the
 * exception's message. Cancelled or closed-socket IOExceptions are only logged; other IO and
 * unknown errors show a throttled toast and report code 203 with the default network-failure text.
 */
package com.caltenor.base.module.api;

import com.caltenor.afdl.log.Logger;
import com.caltenor.afdl.util.Preferences;
import com.caltenor.apifactory.ApiCallback;
import com.caltenor.apifactory.ApiException;
import com.caltenor.base.session.LoginManager;
import com.caltenor.base.toast.ToastManager;
import com.caltenor.config.MApplication;
import com.caltenor.kaoji.R;
import com.caltenor.kaoji.bean.ConfigResp;
import com.caltenor.proto.User;

import java.io.IOException;

public class ApiExceptionHandler {
    private static ApiExceptionHandler ourInstance = new ApiExceptionHandler();

    public static ApiExceptionHandler getInstance() {
        return ourInstance;
    }

    private ApiExceptionHandler() {
    }

    /**
     * Used for a 401: on refresh success the original handler is sent again via go(), so its
     * callback receives the retried result; on refresh failure the callback gets the refresh's
     * error code and message instead.
     */
    private void refreshSession(final ApiRequestHandler apiRequestHandler) {
        ApiFactory.getInstance().refreshSession(new ApiCallback<User.RefreshSessionResp>() {
            @Override
            public void onSuccess(User.RefreshSessionResp response) {
                apiRequestHandler.go();
                Logger.warning("发送成功,重发上一请求");
            }

            @Override
            public void onFailure(int errorCode, String message) {
                apiRequestHandler.getApiRequestCallback().onFailure(errorCode, message);
            }
        });
    }

    /**
     * Before config is loaded the toast always shows; afterwards the last toast time is kept under
     * ALERT_TIME__KEY and a new one appears only when whole elapsed seconds exceed the configured
     * pause, e.g. pause 60 with 60.9 s elapsed truncates to 60, so no toast. The stored default of
     * 0 lets the first one through.
     */
    private void showErrorToast() {
        ConfigResp.ConfigBean configBean = MApplication.getInstance().configBean;
        if (configBean == null || configBean.getApp() == null) {
            //还未请求拉取配置信息
            ToastManager.getInstance().showMessage(MApplication.getInstance().getString(R.string.TxtDefaultNetworkFailHint));
        } else {
            long alertTime = Preferences.getInstance().getLong("ALERT_TIME__KEY", 0);
            long currentTime = System.currentTimeMillis();
            if ((currentTime - alertTime) / 1000 > configBean.getApp().getAlertPauseSecond()) {
                ToastManager.getInstance().showMessage(MApplication.getInstance().getString(R.string.TxtDefaultNetworkFailHint));
                Preferences.getInstance().putLong("ALERT_TIME__KEY", currentTime);
            }
        }
    }

    /**
     * Synchronized on the singleton so concurrent failures are handled one at a time; a null
     * handler or callback drops the error silently.
     */
    public synchronized void handleApiException(final ApiRequestHandler apiRequestHandler, Throwable throwable) {
        if (apiRequestHandler == null) {
            return;
        }
        if (apiRequestHandler.getApiRequestCallback() == null) {
            return;
        }
        if (throwable instanceof ApiException) {
            ApiException apiException = (ApiException) throwable;
            String message = apiException.getMessage();
            int errorCode = apiException.getErrorCode();
            //自定义状态码
            switch (apiException.getErrorCode()) {
                // Codes 1003, 403 and 407 open login but still fall through to the onFailure call
                // below.
                case 1003:
                    LoginManager.getInstance().navigateToLogin();
                    break;
                case 401:
                    //session过期，刷新后重发请求
                    com.orhanobut.logger.Logger.e("session过期!现在主动刷新");
                    // Returns without calling onFailure; refreshSession reports the outcome later.
                    refreshSession(apiRequestHandler);
                    return;
                case 403:
                    LoginManager.getInstance().navigateToLogin();
                    break;
                case 407:
                    LoginManager.getInstance().navigateToLogin();
                    break;
                case 501:
                    message = apiException.getMessage();
                    break;
                default:
                    break;
            }
            //交给调用方处理
            apiRequestHandler.getApiRequestCallback().onFailure(apiException.getErrorCode(), message);
            return;
        }
        //IO Exception
        if (throwable instanceof IOException) {
            String errorMsg = throwable.getMessage();
            // Cancelled calls and closed sockets are logged with the request URL and produce no
            // callback at all.
            if ("Canceled".equals(errorMsg)) {
                com.orhanobut.logger.Logger.i(errorMsg + " error url " + apiRequestHandler.getRetrofitCall().request().url().toString());
                return;
            }
            if ("Socket closed".equals(errorMsg)) {
                com.orhanobut.logger.Logger.i(errorMsg + " error url " + apiRequestHandler.getRetrofitCall().request().url().toString());
                return;
            }
            showErrorToast();
            apiRequestHandler.getApiRequestCallback().onFailure(203, MApplication.getInstance().getString(R.string.TxtDefaultNetworkFailHint));
            return;
        }

        //其他异常,交给调用方处理
        showErrorToast();
        apiRequestHandler.getApiRequestCallback().onFailure(203, MApplication.getInstance().getString(R.string.TxtDefaultNetworkFailHint));
    }
}
