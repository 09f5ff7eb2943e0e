/*
 * Stand-in for the app's backend server (the real one can't be had): part of the small test
 * server under stubs/server.
 */
package stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

/**
 * The app's answer envelope (bean BaseResp):
 * {"code":200,"message":"","data":...,"params":null,"duration":0,"alertPauseSecond":0,
 * "encrypted":false}. The app toasts any non-empty message, and dispatches params (an action
 * object, see Json.action) after a successful answer.
 */
public final class Reply {
    public static final int OK = 200;

    private static final Gson GSON = new Gson();

    final int code;
    final String message;
    final JsonElement data;
    final JsonElement params;

    private Reply(int code, String message, JsonElement data, JsonElement params) {
        this.code = code;
        this.message = message;
        this.data = data;
        this.params = params;
    }

    public static Reply ok(Object data) {
        return new Reply(OK, "", tree(data), JsonNull.INSTANCE);
    }

    /** params: an action object (Json.action) the app runs after handling the data. */
    public static Reply ok(Object data, Object params) {
        return new Reply(OK, "", tree(data), tree(params));
    }

    /** An error answer: another code, a message the app shows, no data. */
    public static Reply fail(int code, String message) {
        return new Reply(code, message, JsonNull.INSTANCE, JsonNull.INSTANCE);
    }

    /** An error answer that still carries data (e.g. which item was refused). */
    public static Reply fail(int code, String message, Object data) {
        return new Reply(code, message, tree(data), JsonNull.INSTANCE);
    }

    static JsonElement tree(Object o) {
        if (o == null) {
            return JsonNull.INSTANCE;
        }
        if (o instanceof JsonElement) {
            return (JsonElement) o;
        }
        return GSON.toJsonTree(o);
    }

    /** The envelope; keys beginning with "_" (notes in data files) are left out of data. */
    JsonObject toJson() {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("message", message);
        o.add("data", Json.stripNotes(data));
        o.add("params", params);
        o.addProperty("duration", 0);
        o.addProperty("alertPauseSecond", 0);
        o.addProperty("encrypted", false);
        return o;
    }
}
