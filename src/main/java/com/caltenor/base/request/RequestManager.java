/*
 * Singleton entry point that turns a RequestParams and a ResponseHandler into an asynchronous call
 * through the RequestClient that init creates. Until init runs, post and get only log and return
 * null. Both methods follow the same path. They reject a null listener, a missing client or no
 * network. They optionally refuse a key already pending and wire the params and an error handler
 * into the listener. Then they join URL and query and have the client create, tag, configure and
 * enqueue the call. The key is returned so it can be passed to cancel.
 */
package com.caltenor.base.request;

import android.app.Application;
import android.text.TextUtils;

import com.caltenor.base.request.core.RequestClient;
import com.caltenor.base.request.core.RequestConfig;
import com.caltenor.base.net.request.RequestBuilder;
import com.caltenor.base.request.core.client.OkHttpRequestClient;
import com.caltenor.base.net.handler.ResponseHandler;
import com.caltenor.base.request.core.params.RequestParams;
import com.caltenor.base.request.core.callback.CanceledErrorHandler;
import com.caltenor.config.MApplication;
import com.orhanobut.logger.Logger;

import java.util.HashSet;
import java.util.Set;

public class RequestManager {
	public final static String[] GZIP_HEADER = new String[] { "content-encoding",
			"gzip" };
	private  RequestClient client;
	/**
	 * Keys of accepted unique requests; only cancel removes one, so until then a later unique
	 * request with the same key is refused.
	 */
	private Set<String> pendingKeys = new HashSet<String>();

	private static class ManagerHolder {
		private final static RequestManager INSTANCE = new RequestManager();
	}

	public static RequestManager getInstance() {
		return ManagerHolder.INSTANCE;
	}

	@SuppressWarnings("rawtypes")
	public RequestClient getClient() {
		return client;
	}

	public void init(Application app){
		RequestConfig.setApplication(app);
		client = RequestConfig.createClient();
	}

	/**
	 * Only forgets the key so the same unique request may be sent again; the enqueued call keeps
	 * running. A null key is ignored.
	 */
	public void cancel(Object key) {
		if(key == null){
			return;
		}
		pendingKeys.remove(key);
	}

	public <T> Object post(RequestParams params, ResponseHandler<T> listener) {
		if (listener == null) {
			Logger.d("listener is null, return");
			return null;
		}

		if (getClient() == null) {
			Logger.d("request it not init");
			return null;
		}

		// Fails only when both the receiver-kept flag and a fresh connectivity query report no
		// network; the listener then gets -10 on the calling thread and nothing is enqueued.
		if(!getClient().isNetworkAvailable() && !OkHttpRequestClient.hasNetwork(MApplication.getInstance())){
			listener.onFailure(null,-10,"木有找到网络");
			return null;
		}

		String key = params.getKey();

		if(params.isUnique()){
			if(pendingKeys.contains(key)){
				Logger.d("当前有同样的请求正在执行，拒绝此次请求");
				return null;
			}else{
				pendingKeys.add(key);
			}
		}

		params.setFlag(2);
		listener.setRequest(params);
		if(listener.isEnabled()){
			listener.setInterceptor(new CanceledErrorHandler(params,listener));
		}

		String url = params.getUrl() + (TextUtils.isEmpty(params.getQuery()) ? "" : params.getQuery());
		// method code 1: POST
		RequestBuilder call = getClient().newCall(1, url, listener);
		// Tagging first lets the listener learn the key through onResult, and params must be
		// applied before enqueue, which builds the Request from the builder as it stands.
		call.applyTag(key);
		call.applyParams(params);
		getClient().enqueue(call);
		return key;
	}

	public <T> Object get(RequestParams params, ResponseHandler<T> listener) {
		if (listener == null) {
			Logger.d("listener is null, return");
			return null;
		}

		if (getClient() == null) {
			Logger.d("request it not init");
			return null;
		}

		if(!getClient().isNetworkAvailable() && !OkHttpRequestClient.hasNetwork(MApplication.getInstance())){
			listener.onFailure(null,-10,"木有找到网络");
			return null;
		}

		String key = params.getKey();

		if(params.isUnique()){
			if(pendingKeys.contains(key)){
				Logger.d("当前有同样的请求正在执行，拒绝此次请求");
				return null;
			}else{
				pendingKeys.add(key);
			}
		}
		params.setFlag(2);
		listener.setRequest(params);
		if(listener.isEnabled()){
			listener.setInterceptor(new CanceledErrorHandler(params, listener));
		}

		String url = params.getUrl() + (TextUtils.isEmpty(params.getQuery()) ? "" : params.getQuery());
		// method code 0: GET
		RequestBuilder call = getClient().newCall(0, url, listener);
		call.applyTag(key);
		call.applyParams(params);
		getClient().enqueue(call);
		return key;
	}
}
