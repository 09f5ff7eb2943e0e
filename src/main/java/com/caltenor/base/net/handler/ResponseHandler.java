/*
 * Callback contract for a response body of type T: success or failure, an optional ErrorHandler
 * consulted through intercept, and setters that return the handler for chaining.
 */
package com.caltenor.base.net.handler;

import com.caltenor.base.request.core.callback.ErrorHandler;
import com.caltenor.base.request.core.params.RequestParams;
import com.google.gson.JsonObject;

public interface ResponseHandler<T> {
    ResponseHandler setRequest(RequestParams request);

    boolean intercept(JsonObject object, int statusCode, String msg);

    void onResult(Object data);

    ResponseHandler setInterceptor(ErrorHandler interceptor);

    void onFailure(T data, int statusCode, String msg);

    void onSuccess(T data);

    boolean isEnabled();
}
