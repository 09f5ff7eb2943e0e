/*
 * Generic base of the API managers. It holds the ApiFactory and one Retrofit service of type T,
 * which subclasses build in initApi from the factory's Retrofit.
 */
package com.caltenor.base.module.api.manager;

import com.caltenor.apifactory.ApiException;
import com.caltenor.base.module.api.ApiFactory;
import com.google.protobuf.nano.MessageNano;

import okhttp3.RequestBody;

import retrofit2.Retrofit;

public abstract class BaseApiManager<T> {
    public ApiFactory mApiFactory;
    protected T mService;


    protected static final int DEFAULT_LIST_REQUEST_COUNT = 20;

    public boolean isOk() {
        return mApiFactory != null;
    }

    public void setApiFactory(ApiFactory apiFactory) {
        // Each call re-runs initApi, so setting a new factory rebuilds the service.
        mApiFactory = apiFactory;
        initApi();
    }

    protected T createApi(Class<T> clazz) {
        return getRetrofit().create(clazz);
    }

    protected abstract void initApi();

    protected Retrofit getRetrofit() {
        // Throws NullPointerException if no factory has been set.
        return mApiFactory.getRetrofit();
    }

    public RequestBody getRequestBody(MessageNano message) {
        // Fails with ApiException when no factory is set, then hands protobuf serialization to the
        // factory.
        if (!isOk()) throw new ApiException("please set ApiFactory first");
        return mApiFactory.getRequestBody(message);
    }
}
