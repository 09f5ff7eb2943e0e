/*
 * Hook given a failed response's JSON, code and message; returns a boolean.
 */
package com.caltenor.base.request.core.callback;

import com.google.gson.JsonObject;

public interface ErrorHandler {
	public boolean handleError(JsonObject response,int code, String msg);
}
