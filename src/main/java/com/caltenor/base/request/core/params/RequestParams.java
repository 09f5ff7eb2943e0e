/*
 * Mutable, chainable holder for one request's inputs. It holds URL and query, form fields, JSON
 * body and request type, and the key, unique and canceled values that RequestManager and the
 * handlers read. Fields live in an ArrayMap, so addParam with an existing name replaces its value.
 */
package com.caltenor.base.request.core.params;

import android.support.v4.util.ArrayMap;

import java.util.Map;

public class RequestParams {
    private Map<String, String> params = new ArrayMap<String, String>();
    private String key;
    private String query;
    private boolean canceled = false;
    private boolean unique = false;
    private int requestType;
    private int requesterHash;
    private String jsonBody;
    private String url;

    public String getKey() {
        return key;
    }

    public String getQuery() {
        return query;
    }

    public int getRequestType() {
        return requestType;
    }

    public Map<String, String> getParams() {
        return params;
    }

    public int getRequesterHash() {
        return requesterHash;
    }

    public String getJsonBody() {
        return jsonBody;
    }

    /**
     * Fields are sent as a form body only for POST with request type 0, PUT and PATCH; GET sends
     * none of them.
     */
    public RequestParams addParam(String key,String value){
        this.params.put(key,value);
        return this;
    }

    public RequestParams setRequestType(int requestType) {
        this.requestType = requestType;
        return this;
    }

    public void setRequesterHash(int requesterHash) {
        this.requesterHash = requesterHash;
    }

    public RequestParams setFlag(int flag) {
        return this;
    }

    public RequestParams setJsonBody(String jsonBody){
        this.jsonBody = jsonBody;
        return this;
    }

    public RequestParams setUrl(String url){
        this.url = url;
        return this;
    }

    public String getUrl() {
        return url;
    }

    public boolean isUnique() {
        return unique;
    }

    public boolean isCanceled() {
        return canceled;
    }
}
