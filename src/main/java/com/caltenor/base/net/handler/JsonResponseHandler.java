/*
 * Turns raw HTTP bodies into Gson JsonObjects and routes them to subclass callbacks.
 * decodeResponse inflates or decodes the bytes and parses them. onSuccess then decrypts an
 * encrypted "data" field, maps "data" to T, dispatches the response's params as actions and calls
 * onData, while onFailure passes the body to ApiRetCodeExceptionHandler and then to onResponse.
 * Both paths may show the server message through one rate-limited toast, and both end by
 * cancelling a unique request. The request, interceptor and data class are set by chaining before
 * the handler is used.
 */
package com.caltenor.base.net.handler;

import android.text.TextUtils;

import app.action.ActionDispatcher;
import app.action.AesUtil;
import com.caltenor.afdl.util.Preferences;
import com.caltenor.base.module.api.ApiRetCodeExceptionHandler;
import com.caltenor.base.request.RequestManager;
import com.caltenor.base.request.core.callback.ErrorHandler;
import com.caltenor.base.request.core.params.RequestParams;
import com.caltenor.base.net.util.ResponseUtils;
import com.caltenor.base.toast.ToastManager;
import com.caltenor.base.util.Base64Util;
import com.caltenor.kaoji.bean.ActionBean;
import com.caltenor.kaoji.bean.AesData;
import com.caltenor.kaoji.bean.BaseResp;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.util.Map;
import java.util.zip.GZIPInputStream;

public abstract class JsonResponseHandler<T> implements
        ResponseHandler<JsonObject> {
    private final Gson gson = new Gson();
    private final JsonParser jsonParser = new JsonParser();
    ErrorHandler interceptor;
    /**
     * Supplies the unique key and the requester hash that actions and ret-code errors are tied to;
     * when it is null or the hash is 0, this handler's hashCode is used instead.
     */
    RequestParams request;
    /**
     * dataClass wins over dataType in onSuccess; with neither set, onData gets null.
     */
    Class<T> dataClass;
    TypeToken<T> dataType;

    boolean enabled = true;

    /**
     * Also called with a null response and status -12 when onSuccess throws.
     */
    public abstract void onResponse(JsonObject response, int stateCode, String msg) throws Exception;

    public abstract void onData(JsonObject response, T data) throws Exception;


    /**
     * Only requests flagged unique are cancelled, by their key, through RequestManager.
     */
    private void releaseRequest() {
        if (request != null && request.isUnique()) {
            RequestManager.getInstance().cancel(request.getKey());
        }
    }

    /**
     * Returns null for non-JSON text, for a JSON array (getAsJsonObject throws and the exception
     * is caught) or on a parse error; header and charset may be null.
     */
    public static JsonObject decodeResponse(byte[] data, Map<String, String> header, String charset) {
        StringBuilder html = new StringBuilder();
        if (header != null) {
            // The body is inflated only when the header named by GZIP_HEADER[0] contains
            // GZIP_HEADER[1]; readLine drops line breaks from the joined text.
            String gzip = header.get(RequestManager.GZIP_HEADER[0]);
            if (!TextUtils.isEmpty(gzip)) {
                if (gzip.indexOf(RequestManager.GZIP_HEADER[1]) != -1) {
                    try {
                        GZIPInputStream gis = new GZIPInputStream(
                                new ByteArrayInputStream(data));
                        InputStreamReader isr = new InputStreamReader(gis);
                        BufferedReader br = new BufferedReader(isr);

                        String tmpStr = null;
                        while ((tmpStr = br.readLine()) != null) {
                            html.append(tmpStr);
                        }
                        isr.close();
                        br.close();
                        gis.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        // Still empty means the body was not gzip, inflating raised an IOException, or the body
        // was empty. Charset order is the argument, then the Content-Type charset (ISO-8859-1 if
        // absent), then the platform default, which also covers an unsupported charset name.
        if (html.length() == 0) {
            try {
                if (null != charset) {
                    html.append(new String(data, charset));
                } else if (header != null) {
                    html.append(new String(data, ResponseUtils.getCharset(header)));
                } else {
                    html.append(new String(data));
                }
            } catch (UnsupportedEncodingException e) {
                html.append(new String(data));
            }
        }
        JsonObject json = null;
        try {
            if (ResponseUtils.isJson(html.toString())) {
                JsonParser parser = new JsonParser();
                JsonElement element = parser.parse(html.toString());
                json = element.getAsJsonObject();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return json;
    }

    /**
     * The second argument is the request's requesterHash when nonzero, otherwise this handler's
     * hashCode.
     */
    private void handleBaseResp(JsonObject response) throws Exception {
        if (response == null) return;
        BaseResp baseResp = gson.fromJson(response, BaseResp.class);

        if (!TextUtils.isEmpty(baseResp.getMessage()))
            showAlert(baseResp);
        if (request != null && request.getRequesterHash() != 0) {
            ApiRetCodeExceptionHandler.getInstance().handleApiRetCodeException(baseResp, request.getRequesterHash());
        } else {
            ApiRetCodeExceptionHandler.getInstance().handleApiRetCodeException(baseResp, this.hashCode());
        }
    }

    private void handleParams(JsonObject response) throws Exception {
        // No null check here: onSuccess has already called response.has, so response is non-null
        // on this path.
        BaseResp baseResp = gson.fromJson(response, BaseResp.class);

        if (!TextUtils.isEmpty(baseResp.getMessage()))
            showAlert(baseResp);

        if (request != null && request.getRequesterHash() != 0) {
            ActionDispatcher.dispatchAction(baseResp.getParams(), request.getRequesterHash());
        } else {
            ActionDispatcher.dispatchAction(baseResp.getParams(), this.hashCode());
        }
    }

    private AesData aesData;

    private void showAlert(BaseResp resp) {
        if (resp == null) return;
        // One global Preferences entry, so all handlers share the pause; it is 0 when never set,
        // which lets the first message through.
        long beginTime = Preferences.getInstance().getLong("ALERT_TIME__KEY", 0L);
        long currentTime = System.currentTimeMillis();
        // Whole seconds must exceed the pause. With a pause of 30, 30.9 s elapsed gives 30 and no
        // toast, while 31 s shows the toast and stores the new time.
        if ((currentTime - beginTime) / 1000 > resp.getAlertPauseSecond() && !TextUtils.isEmpty(resp.getMessage())) {
            ToastManager.getInstance().showMessage(resp.getMessage());
            Preferences.getInstance().putLong("ALERT_TIME__KEY", currentTime);
        }
    }

    @Override
    public void onFailure(JsonObject data, int statusCode, String msg) {
        try {
            handleBaseResp(data);
            onResponse(data, statusCode, msg);
        } catch (Exception e) {
            e.printStackTrace();
        }
        releaseRequest();
    }

    @Override
    public void onSuccess(JsonObject response) {
        try {
            // A non-primitive "encrypted" value throws here and ends in the failure path below.
            if (response.has("encrypted") && response.get("encrypted").getAsBoolean()) {
                String dataJson = response.has("data") ? response.get("data").getAsString() : null;
                if (!TextUtils.isEmpty(dataJson)) {
                    // "data" holds Base64 of an AesData JSON; its value is AES-decrypted with its
                    // IV, and the result must be a JSON object to replace "data".
                    byte[] decodeBase64 = Base64Util.decode(dataJson);
                    aesData = gson.fromJson(new String(decodeBase64), AesData.class);
                    dataJson = AesUtil.decryptAes(aesData.getValue(), "YOUR_AES_KEY", aesData.getIv());
                    response.add("data", jsonParser.parse(dataJson).getAsJsonObject());
                }
            }
            // data stays null when "data" is absent or no type is set, and onData still runs.
            T data = null;
            if (response.has("data")) {
                if (dataClass != null) {
                    data = gson.fromJson(response.get("data"), dataClass);
                } else if (dataType != null) {
                    data = gson.fromJson(response.get("data"), dataType.getType());
                }
            }
            // Params are dispatched before onData, so their actions run even if onData throws.
            handleParams(response);
            onData(response, data);
        } catch (Exception e) {
            // Any exception, including one from onData, becomes a failure with a null body:
            // handleBaseResp returns early and onResponse gets null and -12. onFailure also
            // releases the request, so release runs twice on this path.
            onFailure(null, -12, "");
            e.printStackTrace();
        }
        releaseRequest();
    }


    @Override
    public ResponseHandler setRequest(RequestParams request) {
        return withRequest(request);
    }

    @Override
    public boolean intercept(JsonObject response, int stateCode, String msg) {
        // With no interceptor, or with enabled false, errors are never intercepted.
        if (enabled && interceptor != null) {
            return interceptor.handleError(response, stateCode, msg);
        }
        return false;
    }

    @Override
    public void onResult(Object result) {

    }

    @Override
    public ResponseHandler setInterceptor(ErrorHandler interceptor) {
        return withInterceptor(interceptor);
    }

    @Override
    public boolean isEnabled() {
        return enabled;
    }

    public JsonResponseHandler setDataClass(Class<T> dataClass) {
        this.dataClass = dataClass;
        return this;
    }

    public JsonResponseHandler withRequest(RequestParams request) {
        this.request = request;
        return this;
    }


    public JsonResponseHandler withInterceptor(ErrorHandler interceptor) {
        this.interceptor = interceptor;
        return this;
    }

}
