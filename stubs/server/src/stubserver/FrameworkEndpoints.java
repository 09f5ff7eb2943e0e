/*
 * Stand-in for the app's backend server (the real one can't be had): the framework's endpoints
 * (job S6): share info and share reports.
 */
package stubserver;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

public final class FrameworkEndpoints {

    /** One share the app reported (Share.ShareReportReq). */
    public static final class ShareReport {
        public final int sharePoint;
        public final String targetId;
        public final int platform;
        public final int uid;

        ShareReport(int sharePoint, String targetId, int platform, int uid) {
            this.sharePoint = sharePoint;
            this.targetId = targetId;
            this.platform = platform;
            this.uid = uid;
        }
    }

    private static final List<ShareReport> REPORTS = new ArrayList<>();

    private FrameworkEndpoints() {
    }

    public static void register(StubServer s) {
        synchronized (REPORTS) {
            REPORTS.clear();
        }
        s.on("share/share-info", FrameworkEndpoints::shareInfo);
        s.on("share/share-report", FrameworkEndpoints::shareReport);
    }

    /** The shares reported so far (for tests). */
    public static List<ShareReport> reports() {
        synchronized (REPORTS) {
            return new ArrayList<>(REPORTS);
        }
    }

    /**
     * Share.ShareInfoResp {text, imgsrc, url} for what the app shares: sharePoint (1 = an exam)
     * and extraParam (its id). The texts come from data/fw-share.json by share point.
     */
    static Object shareInfo(Request r) {
        long point = r.num("sharePoint", 0);
        String id = r.str("extraParam");
        JsonObject points = Data.object("fw-share.json");
        if (!points.has(String.valueOf(point)) || id == null || id.isEmpty()) {
            return Reply.fail(400, "nothing to share");
        }
        JsonObject p = points.getAsJsonObject(String.valueOf(point));
        JsonObject info = new JsonObject();
        info.addProperty("text", p.get("text").getAsString().replace("{id}", id));
        info.addProperty("imgsrc", r.rootUrl() + "share/" + point + "/" + id + ".png");
        info.addProperty("url", r.rootUrl() + "h5/share?point=" + point + "&id=" + id);
        return info;
    }

    /** Share.ShareReportReq {sharePoint, targetId, platform}: kept; the answer has no data. */
    static Object shareReport(Request r) {
        int point = (int) r.num("sharePoint", 0);
        int platform = (int) r.num("platform", 0);
        String target = r.str("targetId");
        if (point <= 0 || platform <= 0 || target == null || target.isEmpty()) {
            return Reply.fail(400, "bad share report");
        }
        State.Account user = r.user();
        synchronized (REPORTS) {
            REPORTS.add(new ShareReport(point, target, platform, user == null ? 0 : user.uid));
        }
        return new JsonObject();
    }
}
