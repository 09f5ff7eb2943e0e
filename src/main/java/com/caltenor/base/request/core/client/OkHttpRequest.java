/*
 * One asynchronous HTTP call: it builds an OkHttp Request and is also that call's OkHttp callback,
 * forwarding the outcome to a ResponseHandler on the main thread. The constructor fixes the URL,
 * attachTag sets the tag, and prepareRequest adds identity headers and picks the method and body.
 * OkHttpRequestClient.enqueue then builds and sends the request with this object as callback.
 * onResponse decodes a successful body into a JsonObject and routes it by its code field.
 * Transport failures, non-2xx replies and decoding problems go to notifyError. Success and
 * notifyError clear listener after calling it.
 */
package com.caltenor.base.request.core.client;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

import com.caltenor.afdl.util.DeviceUtil;
import com.caltenor.afdl.util.Preferences;
import com.caltenor.base.request.core.RequestConfig;
import com.caltenor.base.net.request.RequestBuilder;
import com.caltenor.base.net.handler.JsonResponseHandler;
import com.caltenor.base.net.handler.ResponseHandler;
import com.caltenor.base.request.core.params.RequestParams;
import com.caltenor.base.module.api.ApiFactory;
import com.caltenor.config.MApplication;
import com.caltenor.kaoji.bean.ActionUrl;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.orhanobut.logger.Logger;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

public class OkHttpRequest implements RequestBuilder, Callback {
    /**
     * Passed to decodeResponse for every response; being public and static, a change affects all
     * requests.
     */
    public static String charset = "utf-8";
    /**
     * Numeric method code from the caller, read only by the switch in prepareRequest.
     */
    private int method;
    private Request.Builder requestBuilder;
    public final static String[] ACCEPT_ENCODING_HEADER = new String[]{"Accept-Encoding",
            "gzip,deflate"};
    public final static String[] VARY_HEADER = new String[]{"Vary",
            "Accept-Encoding"};

    private ResponseHandler<JsonObject> listener;

    public OkHttpRequest(int method, String url, ResponseHandler<JsonObject> listener) {
        Logger.d(url);
        this.listener = listener;
        requestBuilder = new Request.Builder();

        if (!TextUtils.isEmpty(MApplication.getInstance().channel)) {

            if (url.contains("?")) {
                url += "&json=" + Uri.encode(MApplication.getInstance().channel);
            } else {
                url += "?json=" + Uri.encode(MApplication.getInstance().channel);
            }

        }

        requestBuilder.url(url);
        this.method = method;
    }

    /**
     * Returns a fixed literal when the app's manifest metadata bundle exists, otherwise an empty
     * string, which is also the result when the lookup throws.
     */
    private String getChannel() {
        String temp = null;
        try {
            ApplicationInfo info = MApplication.getInstance().getPackageManager()
                    .getApplicationInfo(MApplication.getInstance().getPackageName(), PackageManager.GET_META_DATA);
            if (info.metaData != null) {
                temp = "acmechannel";
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (temp == null) {
            temp = "";
        }
        return temp;
    }

    private String getCookie() {
        return Preferences.getInstance().getString(ApiFactory.getInstance().PROTOCOL_COOKIE_KEY, "");
    }

    /**
     * Null when the package lookup fails; OkHttp's addHeader throws on a null value, so
     * prepareRequest would fail there.
     */
    private String getVersionName() {
        String versionName = null;
        try {
            PackageInfo info = MApplication.getInstance().getPackageManager().getPackageInfo(MApplication.getInstance().getPackageName(), 0);
            versionName = info.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionName;
    }

    /**
     * Falls back to 0 if the package lookup fails, so the vercode header is then "0".
     */
    private int getVersionCode() {
        int versionCode = 0;
        try {
            PackageInfo info = MApplication.getInstance().getPackageManager().getPackageInfo(MApplication.getInstance().getPackageName(), 0);
            versionCode = info.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionCode;
    }

    /**
     * Stored user id, 0 when none; session id below defaults to "0" and cookie to "".
     */
    private int getUid() {

        return Preferences.getInstance().getInt(ApiFactory.getInstance().PROTOCOL_UID_KEY, 0);

    }

    private String getSessionId() {
        return Preferences.getInstance().getString(ApiFactory.getInstance().PROTOCOL_SESSION_KEY, "0");
    }

    /**
     * Height first: a portrait 1080x1920 screen gives "1920*1080". Any failure returns null, which
     * the resolution header cannot accept.
     */
    private String getScreenResolution() {
        try {
            DisplayMetrics dm = new DisplayMetrics();
            WindowManager wm = (WindowManager) MApplication.getInstance().getSystemService(Context.WINDOW_SERVICE);
            Display display = wm.getDefaultDisplay();
            display.getMetrics(dm);
            int width = dm.widthPixels;
            int heigth = dm.heightPixels;
            return heigth + "*" + width;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } catch (Throwable e) {
        }
        return null;
    }

    /**
     * One form field per params entry; an empty map yields an empty form body.
     */
    private FormBody buildFormBody(RequestParams params) {
        FormBody.Builder builder = new FormBody.Builder();
        for (Map.Entry entry : params.getParams().entrySet()) {
            builder.add((String) entry.getKey(), (String) entry.getValue());
        }
        Logger.w(builder.toString());
        return builder.build();
    }

    /**
     * The media type has no charset, so OkHttp encodes the JSON string as UTF-8.
     */
    private RequestBody buildJsonBody(RequestParams params) {
        return RequestBody.create(MediaType.parse("application/json"), params.getJsonBody());
    }

    /**
     * Called by OkHttpRequestClient.enqueue; without prepareRequest first, the builder still
     * defaults to GET with no headers.
     */
    public Request buildRequest() {
        return requestBuilder.build();
    }

    @Override
    public void onFailure(Call call, IOException e) {
        String hint = "";
        if (MApplication.getInstance().actionUrls.containsKey(call.request().url().url().toString())) {
            String url = call.request().url().url().toString();
            ActionUrl.AppendDataBean dataBean = MApplication.getInstance().actionUrls.get(url);
            if (dataBean != null) {
                hint = dataBean.getLoadingTimeoutHint();
            }
            MApplication.getInstance().actionUrls.remove(url);
        }

        if (call.isCanceled()) {
            listener = null;
            return;
        }
        Logger.d(e.getMessage());
        notifyError(-10, hint);
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        if (MApplication.getInstance().actionUrls.containsKey(call.request().url().url().toString())) {
            MApplication.getInstance().actionUrls.remove(call.request().url().url().toString());
        }

        // Headers are copied into a map for decoding; a repeated name keeps only its last value.
        Map<String, String> headers = new HashMap<>();
        Headers responseHeaders = response.headers();
        for (String s : responseHeaders.names()) {
            headers.put(s, responseHeaders.get(s));
        }
        // isSuccessful covers 200 to 299. A decode exception or a null result gives -12, and a
        // non-2xx reply closes the body and gives -10 with an empty message.
        if (response.isSuccessful()) {
            JsonObject result = null;
            try {
                result = JsonResponseHandler.decodeResponse(response.body().bytes(), headers, charset);
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (result != null) {
                dispatchResponse(result);
            } else {
                notifyError(-12, "");
            }
        } else {
            response.body().close();
            notifyError(-10, "");
        }
    }

    /**
     * A null message suppresses delivery. subscribeOn moves the just() emission to the main
     * thread, so onFailure runs there, and listener is nulled so dispatchResponse's success path
     * cannot follow.
     */
    private void notifyError(final int code, final String msg) {
        if (msg == null){
            return;
        }

        Observable.just(msg)
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<String>() {
                    @Override
                    public void call(String s) {
                        if (null != listener) {
                            listener.onFailure(null, code, s);
                            listener = null;
                        }
                    }
                });
    }

    /**
     * A failing device id lookup sends an empty uuid header rather than aborting the request.
     */
    public OkHttpRequest prepareRequest(RequestParams params) {
        String deviceId;
        try {
            deviceId = DeviceUtil.getHashedId(MApplication.getInstance());
        } catch (Exception e) {
            e.printStackTrace();
            deviceId = "";
        }
        requestBuilder
                .addHeader("appver", getVersionName())
                .addHeader("vercode", getVersionCode() + "")
                .addHeader("userid", String.valueOf(getUid()))
                .addHeader("sessid", getSessionId())
                .addHeader("network", OkHttpRequestClient.getInstance().getNetworkTypeName())
                .addHeader("channel", getChannel())
                .addHeader("uuid", deviceId)
                .addHeader("resolution", getScreenResolution())
                .addHeader("os", "Android " + Build.VERSION.RELEASE)
                .addHeader("Cookie", getCookie())
                .addHeader("supportV3", "true");
        if (RequestConfig.gzipEnabled) {
            requestBuilder.addHeader(ACCEPT_ENCODING_HEADER[0], ACCEPT_ENCODING_HEADER[1]);
            requestBuilder.addHeader(VARY_HEADER[0], VARY_HEADER[1]);
        }
        // Method codes: 0 GET, 1 POST, 2 PUT, 3 DELETE, 4 HEAD, 7 PATCH
        switch (method) {
            case 0:
                requestBuilder.get();
                break;
            case 7:
                requestBuilder.patch(buildFormBody(params));
                break;
            case 2:
                requestBuilder.put(buildFormBody(params));
                break;
            case 3:
                requestBuilder.delete();
                break;
            case 1:
                // request type 0 sends a form body, anything else a JSON body
                if (params.getRequestType() == 0) {
                    requestBuilder.post(buildFormBody(params));
                } else {
                    requestBuilder.post(buildJsonBody(params));
                }
                break;
            case 4:
                requestBuilder.head();
                break;
        }
        return this;
    }

    @Override
    public RequestBuilder applyParams(RequestParams params) {
        return prepareRequest(params);
    }

    /**
     * A missing or JSON-null "code" stays -100 and is treated as an error. Example: {"code":200}
     * calls onSuccess; {"code":401,"message":"m"} calls intercept, and onFailure only if intercept
     * returns false. A non-numeric code, or an exception thrown by these calls, ends in
     * notifyError with -12.
     */
    private void dispatchResponse(final JsonObject response) {
        if (response == null) return;
        Observable.just(response)
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<JsonObject>() {

                    @Override
                    public void call(JsonObject jsonObject) {
                        try {
                            int errno = -100;
                            if (jsonObject.has("code")) {
                                JsonElement elementCode = jsonObject.get("code");
                                if (null != elementCode && !elementCode.isJsonNull()) {
                                    errno = elementCode.getAsInt();
                                }
                            }
                            String msg = "";
                            if (jsonObject.has("message")) {
                                JsonElement elementMsg = jsonObject.get("message");
                                if (null != elementMsg && !elementMsg.isJsonNull()) {
                                    msg = elementMsg.getAsString();
                                }
                            }

                            if (errno == 200) {
                                if (null != listener) {
                                    listener.onSuccess(jsonObject);
                                    listener = null;
                                }
                            } else if (!listener.intercept(jsonObject, errno, msg)) {
                                listener.onFailure(jsonObject, errno, msg);
                            }
                        } catch (Exception exc) {
                            exc.printStackTrace();
                            notifyError(-12, "");
                        }
                    }
                });

    }

    /**
     * The listener receives the tag through onResult before the request is built; OkHttp keeps it
     * as the Request tag.
     */
    public OkHttpRequest attachTag(Object tag) {
        if (listener != null) {
            listener.onResult(tag);
        }
        requestBuilder.tag(tag);
        return this;
    }

    @Override
    public RequestBuilder applyTag(Object key) {
        return attachTag(key);
    }
}
