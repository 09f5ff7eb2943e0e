/*
 * Turns an HTTP response body into the target type through a Gson TypeAdapter. When the JSON
 * envelope has a true "encrypted" flag, its Base64 "data" string is decoded into an AesData holder
 * and AES-decrypted with a fixed key and the holder's IV. The decrypted JSON object then replaces
 * "data" before the adapter parses the whole envelope.
 */
package com.caltenor.base.module.api.converter;

import android.text.TextUtils;

import app.action.AesUtil;

import com.caltenor.base.net.util.ResponseUtils;
import com.caltenor.base.util.Base64Util;
import com.caltenor.kaoji.bean.AesData;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.TypeAdapter;

import java.io.IOException;

import okhttp3.ResponseBody;

import retrofit2.Converter;

final class JsonResponseBodyConverter<T> implements Converter<ResponseBody, T> {
    private final Gson gson;
    private final TypeAdapter<T> adapter;
    private final JsonParser jsonParser;
    private AesData aesData;
    private static final String AES_KEY="YOUR_AES_KEY";
    public JsonResponseBodyConverter(Gson gson, TypeAdapter<T> adapter) {
        this.gson = gson;
        this.adapter = adapter;
        jsonParser = new JsonParser();
    }

    @Override
    public T convert(ResponseBody value) throws IOException {
        try {
            // Reads the whole body and decodes it with the platform default charset. A non-JSON
            // body goes to the adapter unchanged.
            byte[] headers = value.bytes();
            String body = new String(headers);
            if (ResponseUtils.isJson(body)) {
                JsonElement bodyRoot = jsonParser.parse(body);
                JsonObject bodyJson = bodyRoot.getAsJsonObject();
                // A missing or false "encrypted" flag leaves the body as it is. A null or empty
                // "data" skips decryption, but the envelope is still re-serialized.
                if (bodyJson.has("encrypted") && bodyJson.get("encrypted").getAsBoolean()) {
                    String dataValue = null;
                    if (bodyJson.has("data")) {
                        dataValue = bodyJson.get("data").getAsString();
                    }
                    if (!TextUtils.isEmpty(dataValue)) {
                        // "data" holds Base64-encoded JSON with the AES-encrypted payload and its IV
                        byte[] dataB=Base64Util.decode(dataValue);
                        AesData aesData=gson.fromJson(new String(dataB),AesData.class);
                        this.aesData=aesData;
                        String content=AesUtil.decryptAes(aesData.getValue(),AES_KEY,aesData.getIv());
                        // The decrypted text must be a JSON object, or getAsJsonObject throws and
                        // the exception leaves convert.
                        JsonElement contentRoot = jsonParser.parse(content);
                        JsonObject contentJson = contentRoot.getAsJsonObject();
                        bodyJson.add("data", contentJson);
                    }
                    // The adapter then sees "data" as a nested object. For example,
                    // {"encrypted":true,"data":"..."} becomes {"encrypted":true,"data":{...}}.
                    body = gson.toJson(bodyJson);
                }
            }
            return adapter.fromJson(body);
        } finally {
            // Closes the body even when parsing or decryption throws.
            value.close();
        }
    }


}
