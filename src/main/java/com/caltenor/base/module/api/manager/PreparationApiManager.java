/*
 * Singleton manager for the preparation endpoints. initApi creates the service proxy through
 * createApi, and each public method passes one service call to a new ApiRequestHandler that it
 * returns to the caller. banner sends no input. init turns a map of integer settings into one JSON
 * object and sends it as a plain-text request body.
 */
package com.caltenor.base.module.api.manager;

import com.caltenor.base.module.api.ApiRequestHandler;
import com.caltenor.base.module.api.service.PreparationApiService;
import com.caltenor.kaoji.bean.Preparation;
import com.caltenor.kaoji.bean.PreparationBanner;
import com.google.gson.JsonObject;

import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class PreparationApiManager extends BaseApiManager<PreparationApiService> {
    private static PreparationApiManager ourInstance = new PreparationApiManager();

    public static PreparationApiManager getInstance() {
        return ourInstance;
    }

    @Override
    protected void initApi() {
        mService = createApi(PreparationApiService.class);
    }

    public ApiRequestHandler<PreparationBanner> banner() {
        return new ApiRequestHandler(mService.banner());
    }

    public ApiRequestHandler<Preparation> init(Map<String, Integer> infos) {
        JsonObject jsonObject = new JsonObject();
        // A null or empty map still sends a request, and its body is the empty JSON object "{}".
        if (infos != null && infos.size() > 0) {
            for (Map.Entry<String, Integer> entry : infos.entrySet()) {
                // Each entry becomes a numeric JSON property, so a map of "a"→1 and "b"→2 becomes
                // {"a":1,"b":2}. Gson writes a null value as JSON null.
                jsonObject.addProperty(entry.getKey(), entry.getValue());
            }
        }
        // The JSON goes out as a text/plain string rather than as form fields or a protocol
        // message object.
        RequestBody body = RequestBody.create(MediaType.parse("text/plain"), jsonObject.toString());
        return new ApiRequestHandler(mService.init(body));
    }
}
