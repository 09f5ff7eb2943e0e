/*
 * Stand-in for the app's backend server (the real one can't be had): a small JDK HTTP server
 * that speaks the app's protocol (POST, JSON bodies, the BaseResp envelope) on 127.0.0.1.
 */
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The app's base URL is baseUrl() ("http://127.0.0.1:port/app/"): relative service paths arrive
 * as /app/common/get-config and are routed as "common/get-config"; absolute ones
 * (/index/..., /beikao/...) are routed as they are. The query string does not take part in
 * routing. Each endpoint group registers its handlers with on(key, handler).
 */
public final class StubServer {

    private static final String BASE = "/app/";
    private static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

    private final Map<String, Handler> handlers = new ConcurrentHashMap<>();
    private HttpServer http;
    private ExecutorService pool;

    private StubServer() {
    }

    /** Starts on 127.0.0.1:port (0 = a free port) with fresh State and every endpoint group. */
    public static StubServer start(int port) throws IOException {
        StubServer s = new StubServer();
        State.get().reset();
        // One line a group.
        StartEndpoints.register(s);
        AccountEndpoints.register(s);
        FrameworkEndpoints.register(s);
        ExamEndpoints.register(s);
        SharedEndpoints.register(s);
        ExamRoomEndpoints.register(s);
        TaskEndpoints.register(s);
        OrderEndpoints.register(s);
        ConcertEndpoints.register(s);
        FileEndpoints.register(s);
        s.http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        s.pool = Executors.newFixedThreadPool(4, r -> {
            Thread t = new Thread(r, "stubserver");
            t.setDaemon(true);
            return t;
        });
        s.http.setExecutor(s.pool);
        s.http.createContext("/", s::serve);
        s.http.start();
        return s;
    }

    public static void main(String[] args) throws IOException {
        StubServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8089);
        System.out.println("stub server at " + s.baseUrl());
    }

    /** Adds an endpoint; key as routed: "common/get-config" or "/index/home/tabs". */
    public void on(String key, Handler handler) {
        handlers.put(key, handler);
    }

    public int getPort() {
        return http.getAddress().getPort();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + getPort() + BASE;
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    static String routeKey(String path) {
        return path.startsWith(BASE) ? path.substring(BASE.length()) : path;
    }

    private void serve(HttpExchange ex) throws IOException {
        String key = routeKey(ex.getRequestURI().getPath());
        int status = 200;
        Reply reply;
        try {
            Handler h = handlers.get(key);
            if (h == null) {
                // a file area ("/qr/"): every path under it
                h = handlers.get(key.substring(0, key.indexOf('/', 1) + 1));
            }
            if (h == null) {
                status = 404;
                reply = Reply.fail(404, "no such endpoint: " + key);
            } else {
                Request r = new Request(this, ex.getRequestMethod(), key, query(ex.getRequestURI().getRawQuery()),
                        body(ex.getRequestBody(), ex.getRequestHeaders().getFirst("Content-Type")), ex.getRequestHeaders());
                Object out = h.handle(r);
                if (out instanceof FileEndpoints) {
                    send(ex, 200, ((FileEndpoints) out).type, ((FileEndpoints) out).bytes);
                    return;
                }
                reply = out instanceof Reply ? (Reply) out : Reply.ok(out);
            }
        } catch (IllegalArgumentException e) {
            reply = Reply.fail(400, "bad request: " + e.getMessage());
        } catch (Exception e) {
            e.printStackTrace();
            reply = Reply.fail(500, "server error: " + e);
        }
        if (!"false".equals(System.getProperty("stubserver.log"))) {
            System.out.println(ex.getRequestMethod() + " " + ex.getRequestURI() + " -> " + status + "/" + reply.code);
        }
        send(ex, status, "application/json; charset=UTF-8", ascii(GSON.toJson(reply.toJson())).getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(bytes);
        }
    }

    /**
     * Non-ASCII characters (only ever inside strings) as JSON unicode escapes: the app decodes the
     * answer with the platform's default charset, so the bytes must read the same in any.
     */
    static String ascii(String json) {
        StringBuilder sb = new StringBuilder(json.length());
        for (int i = 0; i < json.length(); i++) {
            char c = json.charAt(i);
            if (c < 0x80) {
                sb.append(c);
            } else {
                sb.append(String.format("\\u%04x", (int) c));
            }
        }
        return sb.toString();
    }

    private static Map<String, String> query(String raw) throws IOException {
        Map<String, String> q = new LinkedHashMap<>();
        if (raw == null || raw.isEmpty()) {
            return q;
        }
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            q.put(URLDecoder.decode(k, "UTF-8"), URLDecoder.decode(v, "UTF-8"));
        }
        return q;
    }

    /**
     * The body as a JSON object (sent as application/json or text/plain; a form's fields become
     * string members); empty = {}.
     */
    private static JsonObject body(InputStream in, String contentType) throws IOException {
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        byte[] b = new byte[4096];
        for (int n; (n = in.read(b)) > 0; ) {
            buf.write(b, 0, n);
        }
        String text = new String(buf.toByteArray(), StandardCharsets.UTF_8).trim();
        if (text.isEmpty()) {
            return new JsonObject();
        }
        if (contentType != null && contentType.startsWith("application/x-www-form-urlencoded")) {
            JsonObject form = new JsonObject();
            for (Map.Entry<String, String> field : query(text).entrySet()) {
                form.addProperty(field.getKey(), field.getValue());
            }
            return form;
        }
        JsonElement e;
        try {
            e = JsonParser.parseString(text);
        } catch (RuntimeException ex) {
            throw new IllegalArgumentException("body is not JSON");
        }
        if (!e.isJsonObject()) {
            throw new IllegalArgumentException("body is not a JSON object");
        }
        return e.getAsJsonObject();
    }
}
