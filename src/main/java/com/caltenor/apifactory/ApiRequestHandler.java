/*
 * Wraps one Retrofit call: go enqueues it, a reply with code 200 hands its body to the
 * ApiRequestCallback, and every other code or transport failure goes to the subclass's
 * invokeError. The handler can be rerun after execution because go swaps in a clone, while destroy
 * drops the callback, the call and the listener, which leaves the handler unusable.
 */
package com.caltenor.apifactory;

import android.os.Handler;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 请求接口的调用句柄
 */
public abstract class ApiRequestHandler<T> {
    /**
     * Bound to the Looper of the constructing thread, so the handler must be created on a thread
     * that has one.
     */
    private Handler mHandler = new Handler();
    private Callback<T> mCallback = new Callback<T>() {
        @Override
        public void onResponse(Call<T> call, Response<T> response) {
            // Only exactly 200 counts as success; 201 or 204 become an ApiException carrying the
            // HTTP message and code. A success with no callback set is dropped without notice.
            if (response.code() == 200) {
                if (mApiRequestCallback != null) {
                    mApiRequestCallback.onSuccess(response.body());
                }
            } else {
                ApiException error = new ApiException(response.message(), response.code());
                invokeError(ApiRequestHandler.this, error);
            }
        }

        @Override
        public void onFailure(Call<T> call, Throwable t) {
            invokeError(ApiRequestHandler.this, t);
        }
    };
    private Call<T> mRetrofitCall;
    private ApiRequestCallback<T> mApiRequestCallback;

    public ApiRequestHandler(Call<T> call) {
        mRetrofitCall = call;
    }

    public Call<T> getRetrofitCall() {
        return mRetrofitCall;
    }

    public ApiRequestHandler<T> setRetrofitCall(Call<T> retrofitCall) {
        this.mRetrofitCall = retrofitCall;
        return this;
    }

    public ApiRequestHandler<T> setApiRequestCallback(ApiRequestCallback<T> apiRequestCallback) {
        this.mApiRequestCallback = apiRequestCallback;
        return this;
    }

    public ApiRequestCallback<T> getApiRequestCallback() {
        return mApiRequestCallback;
    }

    public ApiRequestHandler<T> go() {
        if (isExecuted()) {
            // A Retrofit call can be enqueued only once, so a repeat go clones the finished call
            // and enqueues the fresh copy.
            this.mRetrofitCall = cloneCall();
        }
        mRetrofitCall.enqueue(mCallback);
        return this;
    }

    public boolean isExecuted() {
        return mRetrofitCall.isExecuted();
    }

    public ApiRequestHandler<T> cancel() {
        // Drops pending mHandler messages, then cancels the network call.
        mHandler.removeCallbacksAndMessages(null);
        mRetrofitCall.cancel();
        return this;
    }

    public boolean isCanceled() {
        return mRetrofitCall.isCanceled();
    }

    public void destroy() {
        cancel();
        mHandler.removeCallbacksAndMessages(null);
        mCallback = null;
        mRetrofitCall = null;
        mApiRequestCallback = null;
    }

    private Call<T> cloneCall() {
        return mRetrofitCall.clone();
    }

    public abstract void invokeError(ApiRequestHandler apiRequestHandler, Throwable t);
}
