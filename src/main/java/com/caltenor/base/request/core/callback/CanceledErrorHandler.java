/*
 * ErrorHandler that RequestManager attaches to an enabled listener, holding that request's params.
 * handleError calls params.isCanceled() and returns false for every response, code and message.
 */
package com.caltenor.base.request.core.callback;

import com.caltenor.base.net.handler.ResponseHandler;
import com.caltenor.base.request.core.params.RequestParams;
import com.google.gson.JsonObject;

import java.lang.ref.WeakReference;

public class CanceledErrorHandler implements ErrorHandler{
    private RequestParams params;

    public CanceledErrorHandler(RequestParams params,ResponseHandler handler) {
        this.params = params;
        WeakReference<ResponseHandler> subscriber = new WeakReference<ResponseHandler>(handler);
    }

    @Override
    public boolean handleError(JsonObject response,int code, String msg) {
        params.isCanceled();
        return false;
    }
}
