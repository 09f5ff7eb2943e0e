/*
 * Singleton wrapper over the course service that fetches a CourseDetail as an ApiRequestHandler.
 */
package com.caltenor.base.module.api.manager;

import com.caltenor.base.module.api.ApiRequestHandler;
import com.caltenor.base.module.api.service.CourseApiService;
import com.caltenor.kaoji.bean.CourseDetail;

public class CourseApiManager extends BaseApiManager<CourseApiService> {
    private static CourseApiManager ourInstance = new CourseApiManager();

    public static CourseApiManager getInstance() {
        return ourInstance;
    }

    @Override
    protected void initApi() {
        mService = createApi(CourseApiService.class);
    }

    /**
     * Despite its name, this only builds a request handler. initApi must already have run through
     * setApiFactory.
     */
    public ApiRequestHandler<CourseDetail> init() {
        return new ApiRequestHandler<>(mService.init());
    }
}
