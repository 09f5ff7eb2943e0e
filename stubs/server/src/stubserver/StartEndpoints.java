/*
 * Stand-in for the app's backend server (the real one can't be had): the endpoints the start of
 * the app calls (job S1): config, update check, home tabs, badges, exam home, announcement, Mine.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.Map;

public final class StartEndpoints {

    private StartEndpoints() {
    }

    public static void register(StubServer s) {
        s.on("common/get-config", StartEndpoints::config);
        s.on("config/update-app", StartEndpoints::updateApp);
        s.on("/index/home/tabs", r -> Json.withUnikey(Data.object("home-tabs.json")));
        s.on("/index/alert/badge-info2", StartEndpoints::badges);
        s.on("/index/alert/badge-info", StartEndpoints::badge);
        s.on("/index/user/kaoji", StartEndpoints::kaoji);
        s.on("/index/notice/latest-announcement", r -> Json.withUnikey(Data.object("announcement.json")));
        s.on("/index/user/mine2", StartEndpoints::mine);
    }

    /** ConfigResp: {config: {app, feedback, loginPage, resources}}. */
    static Object config(Request r) {
        JsonObject d = Data.object("config.json");
        JsonObject app = d.getAsJsonObject("config").getAsJsonObject("app");
        if (text(app, "protocolUrl").isEmpty()) {
            app.addProperty("protocolUrl", r.rootUrl() + "h5/agreement.html");
        }
        return d;
    }

    /**
     * Config.CheckAppUpdateInfoResp: {info: {versionCode, versionName, desc, downloadUrl,
     * forceUpdate}} when data/update.json has a newer versionCode than the caller's, else {}
     * (info null = up to date).
     */
    static Object updateApp(Request r) {
        JsonObject u = Data.object("update.json");
        long header;
        try {
            header = Long.parseLong(r.header("vercode"));
        } catch (RuntimeException e) {
            header = 0;
        }
        long current = r.num("vercode", header);
        JsonObject resp = new JsonObject();
        if (u.get("versionCode").getAsLong() > current) {
            JsonObject info = new JsonObject();
            info.addProperty("versionCode", u.get("versionCode").getAsLong());
            info.addProperty("versionName", text(u, "versionName"));
            info.addProperty("desc", text(u, "desc"));
            String url = text(u, "downloadUrl");
            info.addProperty("downloadUrl", url.isEmpty() ? r.rootUrl() + "download/app-" + text(u, "versionName") + ".apk" : url);
            info.addProperty("forceUpdate", u.has("forceUpdate") && u.get("forceUpdate").getAsBoolean());
            resp.add("info", info);
        }
        return resp;
    }

    /** BadgeInfo: mine = unread notices of the caller (none at 0); beikao, home as in the data file. */
    static Object badges(Request r) {
        JsonObject d = Data.object("badges.json");
        int unread = State.get().unreadNotices(r.user());
        if (unread > 0) {
            JsonObject mine = d.getAsJsonObject("_numberStyle").deepCopy();
            mine.addProperty("title", String.valueOf(unread));
            d.add("mine", mine);
        }
        return Json.withUnikey(d);
    }

    /** BadgeInfoResp (the older exam main's call): badge = the badge-info2 badge of the position asked for (home, mine), none when it has none. */
    static Object badge(Request r) {
        JsonObject all = (JsonObject) badges(r);
        String position = r.str("position");
        JsonObject d = new JsonObject();
        if (position != null && all.has(position)) {
            d.add("badge", all.get(position));
        }
        return Json.withUnikey(d);
    }

    /** KaojiBean: latest, exams (the caller's exam cards, or the empty block), more. */
    static Object kaoji(Request r) {
        JsonObject d = Data.object("kaoji.json");
        State.Account user = r.user();
        JsonObject exams = d.getAsJsonObject("exams");
        JsonArray cards = examCards(user);
        if (cards.size() > 0) {
            exams.getAsJsonObject("content").add("items", cards);
            exams.remove("empty");
        } else {
            exams.remove("content");
            if (user == null) {
                exams.getAsJsonObject("empty").add("btn", exams.get("_loggedOutBtn"));
            }
        }
        return Json.withUnikey(d);
    }

    /** The caller's exam cards (ExamsBean objects) for the exam home page: one a registration. */
    static JsonArray examCards(State.Account user) {
        return ExamEndpoints.cards(user);
    }

    /** MineBean: profile header (login offer when logged out) and cells. */
    static Object mine(Request r) {
        JsonObject d = Data.object("mine.json");
        State.Account user = r.user();
        JsonObject profile;
        if (user == null) {
            profile = d.getAsJsonObject("_loggedOutProfile");
        } else {
            profile = d.getAsJsonObject("_loggedInProfile");
            for (Map.Entry<String, JsonElement> e : profile.entrySet()) {
                if (e.getValue().isJsonPrimitive() && e.getValue().getAsJsonPrimitive().isString()) {
                    e.setValue(new JsonPrimitive(e.getValue().getAsString()
                            .replace("{nickname}", nullToEmpty(user.nickname))
                            .replace("{phone}", nullToEmpty(user.phone))
                            .replace("{avatar}", nullToEmpty(user.avatar))
                            .replace("{uid}", String.valueOf(user.uid))));
                }
            }
        }
        d.add("profile", profile);
        int unread = State.get().unreadNotices(user);
        for (JsonElement e : d.getAsJsonArray("cells")) {
            JsonObject cell = e.getAsJsonObject();
            if (user == null && cell.has("_needLogin") && cell.get("_needLogin").getAsBoolean()) {
                cell.add("action", Json.page("/pages/path/user/login"));
            }
            String value = text(cell, "_value");
            if (value.equals("unreadNotices")) {
                cell.addProperty("value", unread > 0 ? unread + "条未读" : "");
            } else if (value.equals("version")) {
                String appver = r.header("appver");
                cell.addProperty("value", appver == null || appver.isEmpty() ? "" : "v" + appver);
            }
        }
        return Json.withUnikey(d);
    }

    private static String text(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    private static String nullToEmpty(String s) {
        return s == null ? "" : s;
    }
}
