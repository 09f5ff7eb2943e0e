/*
 * Stand-in for the app's backend server (the real one can't be had): part of the small test
 * server under stubs/server.
 */
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;

/**
 * The page data files (stubs/server/data/*.json). The folder is taken relative to the working
 * directory (the project root) unless the system property stubserver.data names another. Files
 * are read on every request, so a fresh copy comes back each time and edits show at once. A test
 * may put a replacement for a file in memory with put(name, json) and drop them with clear().
 */
public final class Data {

    private static final Map<String, JsonElement> OVERRIDES = new HashMap<>();

    private Data() {
    }

    public static File dir() {
        return new File(System.getProperty("stubserver.data", "stubs/server/data"));
    }

    /** A fresh copy of data file name (e.g. "home-tabs.json"), actions' params made strings. */
    public static JsonElement load(String name) {
        JsonElement e;
        synchronized (OVERRIDES) {
            e = OVERRIDES.get(name);
            e = e == null ? null : e.deepCopy();
        }
        if (e == null) {
            File f = new File(dir(), name);
            try {
                e = JsonParser.parseString(new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8));
            } catch (IOException ex) {
                throw new IllegalStateException("data file missing: " + f.getAbsolutePath(), ex);
            }
        }
        Json.fixActions(e);
        return e;
    }

    public static JsonObject object(String name) {
        return load(name).getAsJsonObject();
    }

    /** Tests: answer with json instead of the file's content until clear(). */
    public static void put(String name, JsonElement json) {
        synchronized (OVERRIDES) {
            OVERRIDES.put(name, json.deepCopy());
        }
    }

    public static void clear() {
        synchronized (OVERRIDES) {
            OVERRIDES.clear();
        }
    }
}
