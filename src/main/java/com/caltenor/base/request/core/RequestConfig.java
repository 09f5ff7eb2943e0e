/*
 * Static settings: createClient inits and returns the OkHttpRequestClient singleton with the
 * Application given to setApplication, which must run first; gzipEnabled controls the
 * Accept-Encoding headers.
 */
package com.caltenor.base.request.core;

import android.app.Application;

import com.caltenor.base.request.core.client.OkHttpRequestClient;

public class RequestConfig {
	private static Application application;
	public static boolean gzipEnabled = true;

	public static RequestClient createClient(){
		RequestClient client;
		client = OkHttpRequestClient.getInstance();
		client.init(application);
		return client;
	}

	public static void setApplication(Application app){
		application = app;
	}
}
