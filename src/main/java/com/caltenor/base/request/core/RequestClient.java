package com.caltenor.base.request.core;

import android.app.Application;

import com.caltenor.base.net.request.RequestBuilder;
import com.caltenor.base.net.handler.ResponseHandler;
import com.google.gson.JsonObject;

import okhttp3.OkHttpClient;

/**
 * newCall builds one request and enqueue sends it asynchronously. init must run before enqueue.
 */
public interface RequestClient<T extends RequestBuilder> {
	T newCall(int method,String url,ResponseHandler<JsonObject> listener);
	void enqueue(T call);
	boolean isNetworkAvailable();
	void init(Application app);
	OkHttpClient getOkHttpClient();
}
