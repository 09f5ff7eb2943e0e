/*
 * Singleton manager for two diagnostic endpoints that both return a TestActionContainer. Unlike
 * the other managers, it extends BaseApiManager without a type argument and keeps its service in
 * its own field, which initApi assigns. checkAction and retTest both read that field, so initApi
 * must run before either of them is called.
 */
package com.caltenor.base.module.api.manager;

import com.caltenor.base.module.api.ApiRequestHandler;
import com.caltenor.base.module.api.service.TestApiService;
import com.caltenor.kaoji.bean.TestActionContainer;

public class TestApiManager extends BaseApiManager {
    private static TestApiManager ourInstance = new TestApiManager();

    /**
     * This is the manager's own service reference, assigned only in initApi and null until then.
     */
    private TestApiService mTestApiService;

    public static TestApiManager getInstance() {
        return ourInstance;
    }

    private TestApiManager() {

    }

    @Override
    public void initApi() {
        mTestApiService = mApiFactory.getRetrofit().create(TestApiService.class);
    }

    //测试action ret用法
    public ApiRequestHandler<TestActionContainer> checkAction() {
        return new ApiRequestHandler<TestActionContainer>(mTestApiService.actionCheck());
    }


    /**
     * Has the same shape as checkAction but calls the service's retTest method.
     */
    public ApiRequestHandler<TestActionContainer> retTest() {
        return new ApiRequestHandler<TestActionContainer>(mTestApiService.retTest());
    }
}
