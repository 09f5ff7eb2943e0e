/*
 * Stand-in for the app's backend server (the real one can't be had): part of the small test
 * server under stubs/server.
 */
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.File;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * The server's state, in memory: accounts, sessions and SMS codes. StubServer.start resets it
 * (accounts from data/accounts.json). Methods are synchronized: requests run on several threads.
 */
public final class State {

    /** One user account. uid is the int the app keeps as its user id. */
    public static final class Account {
        public final int uid;
        public String phone;
        public String password;
        public String nickname;
        public String avatar;
        /** Server notices this user has not read (badge on the Mine tab). */
        public int unreadNotices;
        /** Account part: ID card the account is registered under, bound teacher (0 = none), student name and gender. */
        public String idCard = "";
        public int teacherId;
        public String studentName = "";
        public int gender;
        /** Paid columns this user has unlocked (by exchange code). */
        public final java.util.Set<Integer> columns = new java.util.LinkedHashSet<>();
        /** Free danmaku service grants left; danmakuService: the service is active. */
        public int danmakuFree;
        public boolean danmakuService;
        /** The book chosen per exam id. */
        public final Map<Integer, String> books = new HashMap<>();
        /** WeChat account bound to this user ("" = none). */
        public String wechatOpenId = "";
        /** QQ user (openid) this account signs in as ("" = none). */
        public String qqOpenId = "";
        /** The exam photo (file url) the account's registrations use. */
        public String examPhoto = "";

        Account(int uid) {
            this.uid = uid;
        }
    }

    private static final State INSTANCE = new State();

    private final Map<Integer, Account> accounts = new LinkedHashMap<>();
    private final Map<String, Integer> sessions = new HashMap<>();
    private final Map<String, String> smsCodes = new HashMap<>();
    private final SecureRandom random = new SecureRandom();
    private int nextUid;
    private final List<Runnable> seeds = new ArrayList<>();

    private State() {
        reset();
    }

    public static State get() {
        return INSTANCE;
    }

    /** Forgets everything, then adds the accounts of data/accounts.json (if the file is there) and the parts' seeds. */
    public synchronized void reset() {
        accounts.clear();
        sessions.clear();
        smsCodes.clear();
        nextUid = 10001;
        if (!new File(Data.dir(), "accounts.json").isFile()) {
            return;
        }
        for (JsonElement e : Data.load("accounts.json").getAsJsonArray()) {
            JsonObject o = e.getAsJsonObject();
            Account a = addAccount(text(o, "phone"), text(o, "password"), text(o, "nickname"));
            a.avatar = text(o, "avatar");
            a.unreadNotices = o.has("unreadNotices") ? o.get("unreadNotices").getAsInt() : 0;
        }
        for (Runnable seed : seeds) {
            seed.run();
        }
    }

    /** Runs seed now and after each reset (a part's own additions to the seed accounts). */
    public synchronized void onReset(Runnable seed) {
        seeds.add(seed);
        seed.run();
    }

    private static String text(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : "";
    }

    public synchronized Account addAccount(String phone, String password, String nickname) {
        Account a = new Account(nextUid++);
        a.phone = phone;
        a.password = password;
        a.nickname = nickname;
        a.avatar = "";
        accounts.put(a.uid, a);
        return a;
    }

    public synchronized Account byUid(int uid) {
        return accounts.get(uid);
    }

    public synchronized Account byPhone(String phone) {
        for (Account a : accounts.values()) {
            if (a.phone != null && a.phone.equals(phone)) {
                return a;
            }
        }
        return null;
    }

    public synchronized List<Account> accounts() {
        return new ArrayList<>(accounts.values());
    }

    /** Opens a session for a; the returned sessid is what the app sends back in its sessid header. */
    public synchronized String openSession(Account a) {
        String sessid = UUID.randomUUID().toString().replace("-", "");
        sessions.put(sessid, a.uid);
        return sessid;
    }

    public synchronized void closeSession(String sessid) {
        sessions.remove(sessid);
    }

    /** The account whose session the call carries (sessid header; userid header, if sent, must match), or null. */
    public synchronized Account currentUser(Request r) {
        String sessid = r.header("sessid");
        Integer uid = sessid == null ? null : sessions.get(sessid);
        if (uid == null) {
            return null;
        }
        String userid = r.header("userid");
        if (userid != null && !userid.isEmpty() && !userid.equals(String.valueOf(uid))) {
            return null;
        }
        return accounts.get(uid);
    }

    /** Makes a 6-digit code for phone and "sends" it: the log line stands for the SMS gateway. */
    public synchronized String sendSmsCode(String phone) {
        String code = String.format("%06d", random.nextInt(1000000));
        smsCodes.put(phone, code);
        System.out.println("SMS to " + phone + ": " + code);
        return code;
    }

    /** The last code sent to phone and not yet used, or null (for tests). */
    public synchronized String lastSmsCode(String phone) {
        return smsCodes.get(phone);
    }

    /** True if code is the one last sent to phone; a right code is used up. */
    public synchronized boolean checkSmsCode(String phone, String code) {
        String sent = smsCodes.get(phone);
        if (sent != null && sent.equals(code)) {
            smsCodes.remove(phone);
            return true;
        }
        return false;
    }

    public synchronized int unreadNotices(Account a) {
        return a == null ? 0 : a.unreadNotices;
    }
}
