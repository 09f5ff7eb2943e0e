/*
 * Stand-in for the app's backend server (the real one can't be had): the endpoints of the shared
 * services (uploads, payments, push ids), and the upload host the upload tokens point at.
 */
package stubserver;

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
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.zip.CRC32;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * Uploads: /index/upload/token gives a Qiniu-style upload token for a file type, the address of
 * the upload host (on this machine, at the host the app called, on the upload port) and the
 * domain files are served from. The upload host takes Qiniu form uploads (POST / as
 * multipart/form-data with token, key and file), checks the token's signature, deadline, size
 * limit and file type (from the file's first bytes), keeps the file in memory and serves it back
 * at domain/key; a refusal answers as Qiniu does, with an HTTP error and {"error": ...}.
 * Payments are never made: tokens are handed out and kept as unpaid trades (the payment result
 * of an order is OrderEndpoints' /index/pay/get-pay-result).
 */
public final class SharedEndpoints {

    /** One upload type: the MIME family its files must be, and their largest size in bytes. */
    private static final class UploadRule {
        final String mime;
        final long maxBytes;

        UploadRule(String mime, long maxBytes) {
            this.mime = mime;
            this.maxBytes = maxBytes;
        }
    }

    /** File types the app asks tokens for: 2 video, 3 photo, 4 avatar. */
    private static final Map<Integer, UploadRule> RULES = new HashMap<>();

    static {
        RULES.put(2, new UploadRule("video/", 200L * 1024 * 1024));
        RULES.put(3, new UploadRule("image/", 10L * 1024 * 1024));
        RULES.put(4, new UploadRule("image/", 5L * 1024 * 1024));
    }

    /** One trade handed out by get-pay-token. */
    public static final class Trade {
        public final String tradeId;
        public final int uid;
        public final int channel;
        public final int targetType;
        public final String targetId;

        Trade(String tradeId, int uid, int channel, int targetType, String targetId) {
            this.tradeId = tradeId;
            this.uid = uid;
            this.channel = channel;
            this.targetType = targetType;
            this.targetId = targetId;
        }
    }

    private static final Map<String, Stored> FILES = new ConcurrentHashMap<>();
    private static final Map<String, Trade> TRADES = new ConcurrentHashMap<>();
    private static final Map<Integer, String> PUSH_IDS = new ConcurrentHashMap<>();
    private static final SecureRandom RANDOM = new SecureRandom();
    private static final byte[] SECRET = new byte[20];
    private static HttpServer uploadHost;
    private static long nextTrade = 100001;

    private static final class Stored {
        final byte[] bytes;
        final String mime;

        Stored(byte[] bytes, String mime) {
            this.bytes = bytes;
            this.mime = mime;
        }
    }

    private SharedEndpoints() {
    }

    public static void register(StubServer s) throws IOException {
        FILES.clear();
        TRADES.clear();
        State.get().onReset(PUSH_IDS::clear);
        // A fresh random secret is drawn at each register, so any upload token signed before a
        // later register fails the check in policyOf; Qiniu instead signs with a fixed secret key
        // that belongs to an access key.
        RANDOM.nextBytes(SECRET);
        startUploadHost();
        s.on("/index/upload/token", SharedEndpoints::uploadToken);
        s.on("/index/supplymentray/pay/get-pay-token", SharedEndpoints::payToken);
        s.on("user/set-push-id", SharedEndpoints::setPushId);
    }

    // ---- for tests ----

    /** The bytes stored under key on the upload host, or null. */
    public static byte[] uploaded(String key) {
        Stored f = FILES.get(key);
        return f == null ? null : f.bytes;
    }

    public static int uploadCount() {
        return FILES.size();
    }

    public static Map<String, Trade> trades() {
        return new LinkedHashMap<>(TRADES);
    }

    /** The push id the account with uid last reported, or null. */
    public static String pushId(int uid) {
        return PUSH_IDS.get(uid);
    }

    // ---- upload token ----

    /**
     * FileUpload.uploadTokenResp {token, domain, upHost} for fileType; the token's policy carries
     * the type's limits and holds for an hour.
     */
    static Object uploadToken(Request r) {
        State.Account a = r.user();
        if (a == null) {
            return Reply.fail(401, "请先登录");
        }
        int fileType = (int) r.num("fileType", 0);
        UploadRule rule = RULES.get(fileType);
        if (rule == null) {
            return Reply.fail(400, "不支持的文件类型");
        }
        JsonObject policy = new JsonObject();
        policy.addProperty("scope", "kaoji-" + fileType);
        policy.addProperty("deadline", System.currentTimeMillis() / 1000 + 3600);
        policy.addProperty("fsizeLimit", rule.maxBytes);
        policy.addProperty("mimeLimit", rule.mime + "*");
        policy.addProperty("uid", a.uid);
        String encoded = base64(policy.toString().getBytes(StandardCharsets.UTF_8));
        String upHost = "http://" + requestHost(r) + ":" + uploadHost.getAddress().getPort();
        JsonObject resp = new JsonObject();
        // Laid out like a Qiniu upload token (name, URL-safe Base64 HMAC-SHA1 of the encoded
        // policy, encoded policy), but the first part is the fixed word standin rather than an
        // access key, and policyOf never reads it.
        resp.addProperty("token", "standin:" + base64(sign(encoded)) + ":" + encoded);
        resp.addProperty("domain", upHost + "/files");
        resp.addProperty("upHost", upHost);
        return resp;
    }

    /** The host name the app called this server by (the Host header without the port). */
    private static String requestHost(Request r) {
        String host = r.header("Host");
        if (host == null || host.isEmpty()) {
            return "127.0.0.1";
        }
        int colon = host.lastIndexOf(':');
        return colon > 0 && !host.endsWith("]") ? host.substring(0, colon) : host;
    }

    private static synchronized void startUploadHost() throws IOException {
        if (uploadHost != null) {
            return;
        }
        uploadHost = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        uploadHost.setExecutor(Executors.newFixedThreadPool(2, r -> {
            Thread t = new Thread(r, "stubserver-upload");
            t.setDaemon(true);
            return t;
        }));
        uploadHost.createContext("/", SharedEndpoints::serveUploadHost);
        uploadHost.start();
    }

    private static void serveUploadHost(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            if ("GET".equals(ex.getRequestMethod()) && path.startsWith("/files/")) {
                Stored f = FILES.get(path.substring("/files/".length()));
                if (f == null) {
                    send(ex, 404, "application/json", error("no such file"));
                } else {
                    send(ex, 200, f.mime, f.bytes);
                }
            } else if ("POST".equals(ex.getRequestMethod()) && path.equals("/")) {
                formUpload(ex);
            } else {
                send(ex, 404, "application/json", error("not found"));
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 400, "application/json", error("bad request: " + e.getMessage()));
        } finally {
            ex.close();
        }
    }

    /** A Qiniu form upload: fields token, key (optional), crc32 (optional) and file. */
    private static void formUpload(HttpExchange ex) throws IOException {
        Map<String, byte[]> form = multipart(readAll(ex.getRequestBody()), ex.getRequestHeaders().getFirst("Content-Type"));
        String token = text(form.get("token"));
        byte[] file = form.get("file");
        JsonObject policy = policyOf(token);
        int status;
        String answer;
        if (policy == null) {
            status = 401;
            answer = error("bad token");
        } else if (policy.get("deadline").getAsLong() < System.currentTimeMillis() / 1000) {
            status = 401;
            answer = error("expired token");
        } else if (file == null || file.length == 0) {
            status = 400;
            answer = error("file is empty");
        } else if (form.containsKey("crc32") && !text(form.get("crc32")).equals(String.valueOf(crc32(file)))) {
            status = 406;
            answer = error("crc32 not match");
        } else if (file.length > policy.get("fsizeLimit").getAsLong()) {
            status = 413;
            answer = error("file exceeds FsizeLimit");
        } else {
            // Only the handful of formats in sniff are recognised; any other file comes out as
            // application/octet-stream and so fails every image/ or video/ limit, where Qiniu
            // detects many more types.
            String mime = sniff(file);
            String limit = policy.get("mimeLimit").getAsString();
            if (!mime.startsWith(limit.substring(0, limit.length() - 1))) {
                status = 403;
                answer = error("limited mimeType: this file type (" + mime + ") is forbidden to upload");
            } else {
                // The default key is the plain SHA-1 of the whole file in URL-safe Base64; Qiniu's
                // etag hash puts a leading marker byte before the SHA-1 and hashes files over 4 MB
                // block by block, so keys and hashes here differ from the ones Qiniu would return.
                String hash = base64(digest(file));
                String key = form.containsKey("key") ? text(form.get("key")) : hash;
                FILES.put(key, new Stored(file, mime));
                JsonObject ok = new JsonObject();
                ok.addProperty("hash", hash);
                ok.addProperty("key", key);
                status = 200;
                answer = ok.toString();
            }
        }
        if (!"false".equals(System.getProperty("stubserver.log"))) {
            System.out.println("UPLOAD " + (file == null ? 0 : file.length) + " bytes -> " + status);
        }
        send(ex, status, "application/json", answer.getBytes(StandardCharsets.UTF_8));
    }

    /** The token's policy if its signature is this server's, else null. */
    private static JsonObject policyOf(String token) {
        String[] parts = token == null ? new String[0] : token.split(":");
        if (parts.length != 3 || !MessageDigest.isEqual(base64(sign(parts[2])).getBytes(StandardCharsets.UTF_8),
                parts[1].getBytes(StandardCharsets.UTF_8))) {
            return null;
        }
        try {
            return JsonParser.parseString(new String(Base64.getUrlDecoder().decode(parts[2]), StandardCharsets.UTF_8))
                    .getAsJsonObject();
        } catch (RuntimeException e) {
            return null;
        }
    }

    /** The MIME type the file's first bytes show; application/octet-stream if none fits. */
    static String sniff(byte[] b) {
        if (starts(b, 0, 0xFF, 0xD8, 0xFF)) {
            return "image/jpeg";
        }
        if (starts(b, 0, 0x89, 'P', 'N', 'G')) {
            return "image/png";
        }
        if (starts(b, 0, 'G', 'I', 'F', '8')) {
            return "image/gif";
        }
        if (starts(b, 0, 'R', 'I', 'F', 'F') && starts(b, 8, 'W', 'E', 'B', 'P')) {
            return "image/webp";
        }
        if (starts(b, 0, 'B', 'M')) {
            return "image/bmp";
        }
        if (starts(b, 4, 'f', 't', 'y', 'p')) {
            return "video/mp4";
        }
        if (starts(b, 0, 0x1A, 0x45, 0xDF, 0xA3)) {
            return "video/webm";
        }
        return "application/octet-stream";
    }

    private static boolean starts(byte[] b, int offset, int... magic) {
        if (b.length < offset + magic.length) {
            return false;
        }
        for (int i = 0; i < magic.length; i++) {
            if ((b[offset + i] & 0xFF) != magic[i]) {
                return false;
            }
        }
        return true;
    }

    /** The fields of a multipart/form-data body, by name. */
    static Map<String, byte[]> multipart(byte[] body, String contentType) {
        Map<String, byte[]> fields = new LinkedHashMap<>();
        int b = contentType == null ? -1 : contentType.indexOf("boundary=");
        if (b < 0) {
            throw new IllegalArgumentException("not multipart");
        }
        String boundary = contentType.substring(b + "boundary=".length()).replace("\"", "").split(";")[0].trim();
        byte[] delimiter = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delimiter, 0);
        while (pos >= 0) {
            int start = pos + delimiter.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') {
                break;
            }
            start += 2;
            int headersEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            int next = indexOf(body, delimiter, headersEnd);
            if (headersEnd < 0 || next < 0) {
                break;
            }
            String headers = new String(body, start, headersEnd - start, StandardCharsets.UTF_8);
            int n = headers.indexOf("name=\"");
            if (n >= 0) {
                String name = headers.substring(n + 6, headers.indexOf('"', n + 6));
                int contentStart = headersEnd + 4;
                int contentEnd = next - 2;
                byte[] value = new byte[Math.max(0, contentEnd - contentStart)];
                System.arraycopy(body, contentStart, value, 0, value.length);
                fields.put(name, value);
            }
            pos = next;
        }
        return fields;
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        if (from < 0) {
            return -1;
        }
        outer:
        for (int i = from; i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }

    // ---- payments ----

    /**
     * Pay.PayTokenResp {channel, token, tradeId, payToken} for Pay.PayTokenReq {channel (1 WeChat,
     * 2 Alipay), targetType, targetId}: token is the Base64 of the nano Pay.WxToken or
     * Pay.AliToken; payToken repeats the WeChat token as plain fields. A danmaku service
     * (targetType 2) must be one data/account-pages.json offers.
     */
    static Object payToken(Request r) {
        State.Account a = r.user();
        if (a == null) {
            return Reply.fail(401, "请先登录");
        }
        int channel = (int) r.num("channel", 0);
        int targetType = (int) r.num("targetType", 0);
        String targetId = r.str("targetId");
        if ((channel != 1 && channel != 2) || targetId == null || targetId.trim().isEmpty()) {
            return Reply.fail(400, "支付参数错误");
        }
        if (targetType == 2 && !isDanmakuService(targetId.trim())) {
            return Reply.fail(404, "没有这个服务");
        }
        String tradeId;
        synchronized (TRADES) {
            tradeId = String.valueOf(nextTrade++);
        }
        TRADES.put(tradeId, new Trade(tradeId, a.uid, channel, targetType, targetId.trim()));
        JsonObject resp = new JsonObject();
        resp.addProperty("channel", channel);
        resp.addProperty("tradeId", tradeId);
        String nonce = Long.toHexString(RANDOM.nextLong());
        // This sign is the first 16 characters of an HMAC-SHA1 over tradeId and nonce, not the
        // MD5/HMAC-SHA256 sign a WeChat payment needs or the RSA signature an Alipay order string
        // carries, so only this server's own tests can use these tokens.
        String sign = base64(sign(tradeId + nonce)).substring(0, 16);
        if (channel == 1) {
            String[] wx = {"1900000109", "wx" + tradeId, nonce, String.valueOf(System.currentTimeMillis() / 1000),
                    sign, "Sign=WXPay"};
            resp.addProperty("token", Base64.getEncoder().encodeToString(nanoStrings(wx)));
            JsonObject plain = new JsonObject();
            String[] names = {"partnerid", "prepayid", "noncestr", "timestamp", "sign", "packageValue"};
            for (int i = 0; i < names.length; i++) {
                plain.addProperty(names[i], wx[i]);
            }
            resp.add("payToken", plain);
        } else {
            String order = "out_trade_no=\"" + tradeId + "\"&subject=\"" + targetId.trim() + "\"&nonce=\"" + nonce + "\"";
            resp.addProperty("token", Base64.getEncoder().encodeToString(nanoStrings(new String[]{order, sign, "RSA"})));
        }
        return resp;
    }

    private static boolean isDanmakuService(String id) {
        for (JsonElement e : Data.object("account-pages.json").getAsJsonObject("danmakuServices").getAsJsonArray("info")) {
            if (id.equals(e.getAsJsonObject().get("serviceId").getAsString())) {
                return true;
            }
        }
        return false;
    }

    /** A protobuf message whose fields 1, 2, ... are the given strings (empty ones left out). */
    static byte[] nanoStrings(String[] values) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (int i = 0; i < values.length; i++) {
            byte[] v = values[i].getBytes(StandardCharsets.UTF_8);
            if (v.length == 0) {
                continue;
            }
            varint(out, ((i + 1) << 3) | 2);
            varint(out, v.length);
            out.write(v, 0, v.length);
        }
        return out.toByteArray();
    }

    private static void varint(ByteArrayOutputStream out, int value) {
        while ((value & ~0x7F) != 0) {
            out.write((value & 0x7F) | 0x80);
            value >>>= 7;
        }
        out.write(value);
    }

    // ---- push id ----

    /** User.UserSetPushIdReq {pushId}: kept for the caller's account. */
    static Object setPushId(Request r) {
        State.Account a = r.user();
        if (a == null) {
            return Reply.fail(401, "请先登录");
        }
        String pushId = r.str("pushId");
        if (pushId == null || pushId.trim().isEmpty()) {
            return Reply.fail(400, "推送id为空");
        }
        PUSH_IDS.put(a.uid, pushId.trim());
        return new JsonObject();
    }

    // ---- helpers ----

    private static byte[] sign(String data) {
        try {
            Mac mac = Mac.getInstance("HmacSHA1");
            mac.init(new SecretKeySpec(SECRET, "HmacSHA1"));
            return mac.doFinal(data.getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static byte[] digest(byte[] data) {
        try {
            return MessageDigest.getInstance("SHA-1").digest(data);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static long crc32(byte[] data) {
        CRC32 crc = new CRC32();
        crc.update(data);
        return crc.getValue();
    }

    private static String base64(byte[] data) {
        return Base64.getUrlEncoder().encodeToString(data);
    }

    private static String text(byte[] value) {
        return value == null ? null : new String(value, StandardCharsets.UTF_8);
    }

    private static String error(String message) {
        JsonObject o = new JsonObject();
        o.addProperty("error", message);
        return o.toString();
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        byte[] b = new byte[8192];
        for (int n; (n = in.read(b)) > 0; ) {
            buf.write(b, 0, n);
        }
        return buf.toByteArray();
    }

    private static void send(HttpExchange ex, int status, String type, String body) throws IOException {
        send(ex, status, type, body.getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.getResponseHeaders().set("X-Reqid", UUID.randomUUID().toString().replace("-", ""));
        ex.sendResponseHeaders(status, body.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(body);
        }
    }
}
