/*
 * Stand-in for the app's backend server (the real one can't be had): part of the small test
 * server under stubs/server.
 */
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.Headers;

import java.util.Map;

/**
 * One call from the app, as a handler sees it.
 */
public final class Request {
    /** Routing key: "common/get-config" for a relative service path, "/index/home/tabs" for an absolute one. */
    public final String path;
    public final String method;
    /** Query parameters (huisb, json, withMultiInputAction, ...). */
    public final Map<String, String> query;
    /** The JSON body; an empty object when there was none. */
    public final JsonObject body;
    final Headers headers;
    final StubServer server;

    Request(StubServer server, String method, String path, Map<String, String> query, JsonObject body,
            Headers headers) {
        this.server = server;
        this.method = method;
        this.path = path;
        this.query = query;
        this.body = body;
        this.headers = headers;
    }

    /** A header the app sent (userid, sessid, uuid, appver, vercode, ...), or null. */
    public String header(String name) {
        return headers.getFirst(name);
    }

    /** The logged-in account of this call (headers userid + sessid), or null. */
    public State.Account user() {
        return State.get().currentUser(this);
    }

    /** A body value as text (a query parameter of that name if the body lacks it), or null. */
    public String str(String key) {
        JsonElement e = body.get(key);
        if (e != null && !e.isJsonNull()) {
            return e.isJsonPrimitive() ? e.getAsString() : e.toString();
        }
        return query.get(key);
    }

    public long num(String key, long def) {
        String s = str(key);
        try {
            return s == null ? def : Long.parseLong(s.trim());
        } catch (NumberFormatException e) {
            return def;
        }
    }

    /** The server root, e.g. "http://127.0.0.1:8089/", for computed links. */
    public String rootUrl() {
        return "http://127.0.0.1:" + server.getPort() + "/";
    }
}
