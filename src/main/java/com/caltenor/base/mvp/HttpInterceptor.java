/*
 * Contract for cancelling requests, either all at once or one given request handler.
 */
package com.caltenor.base.mvp;

import com.caltenor.base.module.api.ApiRequestHandler;

public interface HttpInterceptor {

    void cancelRequest();

    void cancelRequest(ApiRequestHandler apiRequestHandler);
}
