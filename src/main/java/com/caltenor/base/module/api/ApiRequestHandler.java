/*
 * Wraps one Retrofit call that returns BaseResp<T> and turns its outcome into callbacks. go
 * enqueues the call, cloning it if it has already run, or, when ApiFactory is disabled, reports an
 * ApiException after a short delay without sending anything. A reply with HTTP 200 may show a
 * rate-limited toast, then calls success or failure on both optional callbacks and passes the
 * params to ActionDispatcher or ApiRetCodeExceptionHandler, keyed by this handler's hashCode.
 * Transport errors and other HTTP statuses go to ApiExceptionHandler.
 */
package com.caltenor.base.module.api;

import android.os.Handler;
import android.text.TextUtils;

import app.action.ActionDispatcher;

import com.caltenor.afdl.util.Preferences;
import com.caltenor.apifactory.ApiCallback;
import com.caltenor.apifactory.ApiCallbackWithData;
import com.caltenor.apifactory.ApiException;
import com.caltenor.base.toast.ToastManager;
import com.caltenor.config.MApplication;
import com.caltenor.kaoji.bean.BaseResp;
import com.caltenor.kaoji.bean.ConfigResp;

import java.io.IOException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * API 请求处理类
 */
public class ApiRequestHandler<T> {
    /**
     * Read from the app config when the handler is built; when non-empty it replaces the default
     * message that go reports while requests are disabled.
     */
    private String forceUpdateMsg;

    /**
     * 弹窗通知间隔key
     */
    public static final String ALERT_TIME__KEY = "ALERT_TIME__KEY";

    private Handler mHandler;

    /**
     * Api请求接口
     */
    private Call<BaseResp<T>> mRetrofitCall;


    private ApiCallback<T> mApiRequestCallback;

    private ApiCallbackWithData<T> mApiNormalRequestCallback;

    private Callback<BaseResp<T>> mCallback = new Callback<BaseResp<T>>() {

        @Override
        public void onFailure(Call<BaseResp<T>> call, Throwable t) {
            try {
                t.printStackTrace();
                // Transport errors go straight to ApiExceptionHandler; the try stops an exception
                // thrown by the handler from escaping into Retrofit's callback.
                ApiExceptionHandler.getInstance().handleApiException(ApiRequestHandler.this, t);
            } catch (Exception ne) {
                ne.printStackTrace();
            }
        }

        @Override
        public void onResponse(Call<BaseResp<T>> call, Response<BaseResp<T>> response) {
            // Only the HTTP status is checked here; the code inside the body decides whether the
            // request succeeded or failed.
            if (response.code() == 200) {
                if (!TextUtils.isEmpty(response.body().getMessage())) {
                    showNormalToast(response.body());
                }
                if (response.body().getCode() == RetCodeConstants.RET_OK) {//请求成功
                    if (mApiRequestCallback != null) {
                        // Each callback has its own try, so if one throws, the other callback and
                        // the action dispatch still run.
                        try {
                            mApiRequestCallback.onSuccess(response.body().getData());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    if (mApiNormalRequestCallback != null) {
                        try {
                            mApiNormalRequestCallback.onSuccess(response.body().getData());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    // The hashCode tells ActionDispatcher which handler the params came from.
                    ActionDispatcher.dispatchAction(response.body().getParams(), ApiRequestHandler.this.hashCode());
                } else {//请求失败
                    if (mApiRequestCallback != null) {
                        try {
                            mApiRequestCallback.onFailure(response.body().getCode(), response.body().getMessage());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    if (mApiNormalRequestCallback != null) {
                        try {
                            mApiNormalRequestCallback.onFailureWithData(response.body().getCode(), response.body().getMessage(), response.body().getData());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    ApiRetCodeExceptionHandler.getInstance().handleApiRetCodeException(response.body(), ApiRequestHandler.this.hashCode());
                }
            } else {
                //HTTP返回异常
                try {
                    // string() reads and closes the error body, and the text is not passed
                    // anywhere.
                    String v = "onResponse: " + response.errorBody().string().toString();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                ApiException apiException = new ApiException(response.message(), response.code());
                try {
                    reportException(apiException);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    };

    public ApiRequestHandler(Call<BaseResp<T>> call) {
        // new Handler() binds to the Looper of the constructing thread, so a handler must be
        // created on a thread that has one; the delayed report in go runs on that thread.
        mHandler = new Handler();
        mRetrofitCall = call;
        initMsg();
    }

    /**
     * 上报异常
     */
    private void reportException(ApiException apiException) {
        ApiExceptionHandler.getInstance().handleApiException(this, apiException);
    }

    /**
     * 拷贝一个Retrofit call，在call被调用过后，直接调用execute或者enqueue 重新请求会报错
     * Already executed.
     */
    private Call<BaseResp<T>> cloneCall() {
        return mRetrofitCall.clone();
    }

    private void initMsg() {
        if (MApplication.getInstance().configBean != null) {
            ConfigResp.ConfigBean.AppBean appBean = MApplication.getInstance().configBean.getApp();
            if (appBean != null) {
                forceUpdateMsg = appBean.getForceUpdateAppAlert();
            }
        }
    }

    /**
     * 弹窗提示
     */
    private void showNormalToast(BaseResp baseResp) {
        if (baseResp == null) {
            return;
        }
        // All handlers share this key, so the limit applies app-wide. With alertPauseSecond 60, a
        // message 30 seconds after the last toast gives 30 > 60, which is false, so no toast is
        // shown; after 90 seconds it is shown and the time is saved.
        long oldTime = Preferences.getInstance().getLong(ALERT_TIME__KEY, 0);
        long now = System.currentTimeMillis();
        long duration = (now - oldTime) / 1000;
        //长度大于服务器指定的错误码暂停时长控制间隔 才能弹出通知
        if (duration > baseResp.getAlertPauseSecond()) {
            ToastManager.getInstance().showMessage(baseResp.getMessage());
            Preferences.getInstance().putLong(ALERT_TIME__KEY, now);
        }
    }

    /**
     * 取消后台接口请求
     */
    public ApiRequestHandler<T> cancel() {
        mHandler.removeCallbacksAndMessages(null);
        mRetrofitCall.cancel();
        return this;
    }

    /**
     * 销毁
     */
    public void destroy() {
        cancel();
        mHandler.removeCallbacksAndMessages(null);
        // After destroy the call and callbacks are null, so this handler must not be used again.
        mCallback = null;
        mRetrofitCall = null;
        mApiRequestCallback = null;
        mApiNormalRequestCallback = null;
    }

    public ApiCallback<T> getApiRequestCallback() {
        return mApiRequestCallback;
    }

    public Call<BaseResp<T>> getRetrofitCall() {
        return mRetrofitCall;
    }

    /**
     * 发送网络请求
     */
    public ApiRequestHandler<T> go() {
        //API被禁用时延迟上报异常，不发出请求
        if (ApiFactory.getInstance().isEnable()) {
            // A call that has already run cannot be enqueued again, so a fresh clone replaces it.
            if (isExecuted()) {
                mRetrofitCall = cloneCall();
            }
            mRetrofitCall.enqueue(mCallback);
        } else {
            String msg;
            if (!TextUtils.isEmpty(forceUpdateMsg)) {
                msg = forceUpdateMsg;
            } else {
                msg = "当前禁止使用";
            }
            // The report is posted, so it runs after go returns, 100 ms later on this handler's
            // looper.
            final ApiException apiException = new ApiException(msg, 1203);
            mHandler.postDelayed(() -> {
                reportException(apiException);
            }, 100);
        }
        return this;
    }

    public boolean isCanceled() {
        return mRetrofitCall.isCanceled();
    }

    public boolean isExecuted() {
        return mRetrofitCall.isExecuted();
    }

    /**
     * 设置标准通用数据请求返回接口
     */
    public ApiRequestHandler<T> setApiNormalRequestCallback(ApiCallbackWithData<T> mApiNormalRequestCallback) {
        this.mApiNormalRequestCallback = mApiNormalRequestCallback;
        return this;
    }

    public ApiRequestHandler<T> setApiRequestCallback(ApiCallback<T> mApiRequestCallback) {
        this.mApiRequestCallback = mApiRequestCallback;
        return this;
    }

    public ApiRequestHandler<T> setRetrofitCall(Call<BaseResp<T>> mRetrofitCall) {
        this.mRetrofitCall = mRetrofitCall;
        return this;
    }
}
