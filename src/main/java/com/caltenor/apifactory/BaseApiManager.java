/*
 * Base for groups of API calls: setApiFactory, called by ApiFactory.registerApiManager, stores the
 * factory and runs initApi, which fills mService; mayI forwards the factory's enable and network
 * checks.
 */
package com.caltenor.apifactory;

public abstract class BaseApiManager<T> {
    /**
     * 默认的列表请求个数
     */
    protected static final int DEFAULT_LIST_REQUEST_COUNT = 20;
    public ApiFactory mApiFactory;
    protected T mService;

    protected abstract void initApi();

    public void setApiFactory(ApiFactory apiFactory) {
        this.mApiFactory = apiFactory;
        initApi();
    }

    public boolean isOk() {
        return mApiFactory != null;
    }

    protected void mayI() {
        this.mApiFactory.mayI();
    }
    public T getService() {
        return mService;
    }
}
