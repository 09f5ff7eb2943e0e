/*
 * Stand-in for the app's backend server (the real one can't be had): part of the small test
 * server under stubs/server.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.UnsupportedEncodingException;
import java.math.BigInteger;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Base64;
import java.util.Map;

/**
 * Small JSON helpers shared by the endpoint groups.
 */
public final class Json {

    private Json() {
    }

    /**
     * An action (bean ActionBean: type, action_target, params). params is sent as a string
     * holding JSON, as the app reads it; null gives "{}".
     */
    public static JsonObject action(String type, String target, JsonObject params) {
        JsonObject a = new JsonObject();
        a.addProperty("type", type);
        a.addProperty("action_target", target);
        a.addProperty("params", params == null ? "{}" : params.toString());
        return a;
    }

    /** A "page" action opening an ARouter route, e.g. "/pages/path/user/login". */
    public static JsonObject page(String route) {
        return action("page", route, null);
    }

    /** A "page" action opening url in the app's web page (its route takes the url in Base64). */
    public static JsonObject webPage(String url) {
        String base64 = Base64.getEncoder().encodeToString(url.getBytes(StandardCharsets.UTF_8));
        try {
            return page("/pages/path/webview?url=" + URLEncoder.encode(base64, "UTF-8"));
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Sets "unikey" to a hash of the object's content. Screens skip redrawing an answer whose
     * unikey equals the last one, so it must change exactly when the content does.
     */
    public static JsonObject withUnikey(JsonObject o) {
        o.remove("unikey");
        try {
            byte[] d = MessageDigest.getInstance("MD5").digest(o.toString().getBytes(StandardCharsets.UTF_8));
            o.addProperty("unikey", String.format("%032x", new BigInteger(1, d)));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        return o;
    }

    /**
     * Action objects in data files may write params as a JSON object; the app wants a string.
     * Every object with "type" and "action_target" gets its params turned into a string.
     */
    static void fixActions(JsonElement e) {
        if (e.isJsonArray()) {
            for (JsonElement x : e.getAsJsonArray()) {
                fixActions(x);
            }
        } else if (e.isJsonObject()) {
            JsonObject o = e.getAsJsonObject();
            for (Map.Entry<String, JsonElement> en : o.entrySet()) {
                fixActions(en.getValue());
            }
            if (o.has("type") && o.has("action_target")) {
                JsonElement p = o.get("params");
                if (p == null || p.isJsonNull()) {
                    o.addProperty("params", "{}");
                } else if (!p.isJsonPrimitive()) {
                    o.addProperty("params", p.toString());
                }
            }
        }
    }

    /** A copy without the keys beginning with "_" (notes and handler hints in data files). */
    static JsonElement stripNotes(JsonElement e) {
        if (e.isJsonArray()) {
            JsonArray a = new JsonArray();
            for (JsonElement x : e.getAsJsonArray()) {
                a.add(stripNotes(x));
            }
            return a;
        }
        if (e.isJsonObject()) {
            JsonObject o = new JsonObject();
            for (Map.Entry<String, JsonElement> en : e.getAsJsonObject().entrySet()) {
                if (!en.getKey().startsWith("_")) {
                    o.add(en.getKey(), stripNotes(en.getValue()));
                }
            }
            return o;
        }
        return e;
    }
}
