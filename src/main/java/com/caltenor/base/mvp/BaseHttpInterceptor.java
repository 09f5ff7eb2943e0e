/*
 * Base request interactor: cancelling with a handler destroys that handler, while the no-argument
 * cancel is an empty default for subclasses to override.
 */
package com.caltenor.base.mvp;

import com.caltenor.base.module.api.ApiRequestHandler;

public abstract class BaseHttpInterceptor implements HttpInterceptor {

    @Override
    public void cancelRequest(ApiRequestHandler apiRequestHandler) {
        // A null handler is ignored, so callers may pass a handler that was never created.
        if (apiRequestHandler != null) {
            apiRequestHandler.destroy();
        }
    }

    @Override
    public void cancelRequest() {
    }
}
