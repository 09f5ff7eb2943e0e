/*
 * Stand-in for the app's backend server (the real one can't be had): identity check, orders,
 * refunds, payment result, exam result, exam preparation and admission ticket.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The identity check a user submitted is kept here per account. Orders are the caller's
 * registrations (ExamEndpoints), one order each for the exam fee, with id ORDER_BASE + examId;
 * they are never paid, so a payment result always ends unpaid. A registration cancelled here (by
 * its order or by the exam cancel page) stays cancelled.
 */
public final class OrderEndpoints {

    static final long ORDER_BASE = 900000;

    /** The values a user submitted for the identity check, the photos as their uploaded URLs. */
    static final class Identity {
        final Map<String, String> values = new LinkedHashMap<>();
        final String submittedAt;

        Identity(String submittedAt) {
            this.submittedAt = submittedAt;
        }
    }

    private static final Map<Integer, Identity> IDENTITIES = new HashMap<>();
    private static final Set<Long> CANCELLED = new HashSet<>();

    private OrderEndpoints() {
    }

    public static void register(StubServer s) {
        // a reset forgets the accounts and gives their uids out again: forget their checks and
        // cancellations (of registrations the reset forgets) too
        State.get().onReset(() -> {
            synchronized (IDENTITIES) {
                IDENTITIES.clear();
                CANCELLED.clear();
            }
        });
        s.on("/index/authority/get-info2", OrderEndpoints::identityStatus);
        s.on("/index/authority/config2", r -> identityConfig(r, false));
        s.on("/index/authority/config3", r -> identityConfig(r, true));
        s.on("/index/authority/check-info", OrderEndpoints::checkIdentity);
        s.on("/index/authority/update-items", OrderEndpoints::updateItems);
        s.on("/index/authority/set-info2", OrderEndpoints::submitIdentity);
        s.on("/index/authority/set-info3", OrderEndpoints::submitIdentity);
        s.on("/index/economy/order/tabs", OrderEndpoints::tabs);
        s.on("/index/economy/order/list", OrderEndpoints::list);
        s.on("/index/economy/order/detail", OrderEndpoints::detail);
        s.on("/index/economy/order/check-refund", OrderEndpoints::checkOrderRefund);
        s.on("/index/economy/order/cancel", OrderEndpoints::cancelOrder);
        s.on("/index/pay/get-pay-result", OrderEndpoints::payResult);
        s.on("/index/exam/pay/check-refund", OrderEndpoints::checkExamRefund);
        s.on("/index/exam/pay/cancel", OrderEndpoints::cancelExam);
        s.on("/index/exam/music/result", OrderEndpoints::examResult);
        s.on("/index/exam/test/prepare", OrderEndpoints::prepare);
        s.on("/index/exam/ticket", OrderEndpoints::ticket);
    }

    // ---- identity check ----

    /** AuthStatusBean: not yet submitted, or the submitted values waiting for review. */
    static Object identityStatus(Request r) {
        State.Account user = r.user();
        if (user == null) {
            return needLogin();
        }
        JsonObject data = Data.object("orders-identity.json");
        Identity identity;
        synchronized (IDENTITIES) {
            identity = IDENTITIES.get(user.uid);
        }
        JsonObject status = data.getAsJsonObject("_status").getAsJsonObject(identity == null ? "none" : "submitted");
        status.addProperty("pageTitle", text(data.getAsJsonObject("config"), "pageTitle"));
        status.getAsJsonObject("btn").add("action", Json.page(text(data, "_formRoute")));
        if (identity != null) {
            JsonObject config = status.getAsJsonObject("config");
            config.getAsJsonObject("remark").addProperty("text", identity.submittedAt);
            JsonArray form = new JsonArray();
            for (JsonElement e : data.getAsJsonObject("config").getAsJsonObject("idInfo").getAsJsonArray("items")) {
                String key = text(e.getAsJsonObject(), "key");
                String value = identity.values.get(key);
                form.add(formRow(text(e.getAsJsonObject(), "title"), key.equals("idCard") ? masked(value) : value));
            }
            config.add("form", form);
            config.getAsJsonObject("idCardImgInfo").addProperty("demoImg", identity.values.get("idCardImg"));
            config.getAsJsonObject("idCardAvatarImgInfo").addProperty("demoImg", identity.values.get("avatar"));
        }
        return Json.withUnikey(status);
    }

    /** AuthTextInfo: the form; the v2 form has no input check actions. */
    static Object identityConfig(Request r, boolean v3) {
        if (r.user() == null) {
            return needLogin();
        }
        JsonObject config = Data.object("orders-identity.json").getAsJsonObject("config");
        if (!v3) {
            for (JsonElement e : config.getAsJsonObject("idInfo").getAsJsonArray("items")) {
                e.getAsJsonObject().remove("checkInputAction");
            }
        }
        return ExamEndpoints.withRoot(config, r);
    }

    /** The base info with the ID card photo (step 1 of the form): {} when it passes, else why not. */
    static Object checkIdentity(Request r) {
        if (r.user() == null) {
            return needLogin();
        }
        String error = identityError(r, "idCardImg");
        return error == null ? new JsonObject() : Reply.fail(400, error);
    }

    /** UpdateItemsBean: gender and birthday read from the ID card number, none for an invalid one. */
    static Object updateItems(Request r) {
        JsonArray items = new JsonArray();
        String idCard = r.str("idCard");
        if (idCard != null && idCardError(idCard) == null) {
            JsonObject gender = new JsonObject();
            gender.addProperty("key", "gender");
            gender.addProperty("type", "selector");
            gender.addProperty("value", genderOf(idCard));
            items.add(gender);
            JsonObject birthday = new JsonObject();
            birthday.addProperty("key", "birthday");
            birthday.addProperty("type", "time");
            birthday.addProperty("value", birthdayOf(idCard));
            items.add(birthday);
        }
        JsonObject resp = new JsonObject();
        resp.add("updateItems", items);
        return resp;
    }

    /** Stores the whole form after the checks; the answer opens the status page in its place. */
    static Object submitIdentity(Request r) {
        State.Account user = r.user();
        if (user == null) {
            return needLogin();
        }
        String error = identityError(r, "idCardImg", "avatar");
        if (error != null) {
            return Reply.fail(400, error);
        }
        Identity identity = new Identity(new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date()));
        JsonObject data = Data.object("orders-identity.json");
        for (String key : identityKeys(data)) {
            identity.values.put(key, r.str(key));
        }
        synchronized (IDENTITIES) {
            IDENTITIES.put(user.uid, identity);
        }
        return Reply.ok(new JsonObject(), Json.action("redirectto", "/pages/path/auth/detail", null));
    }

    /** Why the posted identity values fail the data file's checks (images: the photos needed), or null. */
    private static String identityError(Request r, String... images) {
        JsonObject data = Data.object("orders-identity.json");
        for (Map.Entry<String, JsonElement> e : data.getAsJsonObject("_required").entrySet()) {
            if (isEmpty(r.str(e.getKey()))) {
                return e.getValue().getAsString();
            }
        }
        for (Map.Entry<String, JsonElement> e : data.getAsJsonObject("_patterns").entrySet()) {
            JsonArray rule = e.getValue().getAsJsonArray();
            if (!r.str(e.getKey()).trim().matches(rule.get(0).getAsString())) {
                return rule.get(1).getAsString();
            }
        }
        String idCard = r.str("idCard").trim();
        String error = idCardError(idCard);
        if (error != null) {
            return error;
        }
        if (!genderOf(idCard).equals(r.str("gender")) || !birthdayOf(idCard).equals(r.str("birthday"))) {
            return "性别或出生日期与身份证号不一致";
        }
        for (String key : images) {
            String url = r.str(key);
            // an uploaded photo is known by its URL; a local path means the upload did not happen
            if (url == null || !url.startsWith("http")) {
                return data.getAsJsonObject("_images").get(key).getAsString();
            }
        }
        return null;
    }

    /** The keys of the form: its items and the two photos. */
    private static List<String> identityKeys(JsonObject data) {
        List<String> keys = new ArrayList<>();
        for (JsonElement e : data.getAsJsonObject("config").getAsJsonObject("idInfo").getAsJsonArray("items")) {
            keys.add(text(e.getAsJsonObject(), "key"));
        }
        keys.addAll(data.getAsJsonObject("_images").keySet());
        return keys;
    }

    /** The ID card number's own checks: a real birth date and the GB 11643 check digit. */
    private static String idCardError(String idCard) {
        if (!idCard.matches("^[0-9]{17}[0-9Xx]$")) {
            return "身份证号格式不正确";
        }
        SimpleDateFormat day = new SimpleDateFormat("yyyyMMdd");
        day.setLenient(false);
        try {
            if (day.parse(idCard.substring(6, 14)).after(new Date())) {
                return "身份证号中的出生日期不正确";
            }
        } catch (java.text.ParseException e) {
            return "身份证号中的出生日期不正确";
        }
        int[] weights = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (idCard.charAt(i) - '0') * weights[i];
        }
        char check = "10X98765432".charAt(sum % 11);
        return Character.toUpperCase(idCard.charAt(17)) == check ? null : "身份证号校验位不正确";
    }

    private static String genderOf(String idCard) {
        return (idCard.charAt(16) - '0') % 2 == 1 ? "男" : "女";
    }

    private static String birthdayOf(String idCard) {
        return idCard.substring(6, 10) + "-" + idCard.substring(10, 12) + "-" + idCard.substring(12, 14);
    }

    private static String masked(String idCard) {
        return idCard == null || idCard.length() < 8 ? idCard
                : idCard.substring(0, 4) + "**********" + idCard.substring(idCard.length() - 4);
    }

    // ---- orders ----

    /** OrderTabsBean: each tab lists its orders through the list endpoint, from page 0. */
    static Object tabs(Request r) {
        if (r.user() == null) {
            return needLogin();
        }
        JsonObject data = Data.object("orders-list.json");
        JsonObject resp = new JsonObject();
        resp.addProperty("pageTitle", text(data, "pageTitle"));
        resp.add("tabColor", data.get("tabColor"));
        JsonArray tabs = new JsonArray();
        for (JsonElement e : data.getAsJsonArray("tabs")) {
            JsonObject tab = e.getAsJsonObject();
            tab.addProperty("selected", tabs.size() == 0);
            tab.add("action", listAction(r, text(tab, "tid"), 0));
            tabs.add(tab);
        }
        resp.add("tabs", tabs);
        return Json.withUnikey(resp);
    }

    /** OrderListBean: one page of the tab's orders, newest first, and the action of the next page. */
    static Object list(Request r) {
        State.Account user = r.user();
        if (user == null) {
            return needLogin();
        }
        JsonObject data = Data.object("orders-list.json");
        String tab = r.str("tab") == null ? "all" : r.str("tab");
        List<ExamEndpoints.Registration> orders = new ArrayList<>();
        for (ExamEndpoints.Registration reg : ExamEndpoints.registrations(user.uid)) {
            if (tab.equals("all") || tab.equals(state(reg))) {
                orders.add(reg);
            }
        }
        Collections.reverse(orders);
        int size = data.get("_pageSize").getAsInt();
        int page = (int) r.num("page", 0);
        JsonArray list = new JsonArray();
        for (int i = page * size; i < Math.min(orders.size(), (page + 1) * size); i++) {
            list.add(orderRow(data, orders.get(i)));
        }
        boolean more = (page + 1) * size < orders.size();
        JsonObject resp = new JsonObject();
        resp.addProperty("curPage", page);
        resp.addProperty("hasMore", more);
        resp.add("list", list);
        if (more) {
            resp.add("nextAction", listAction(r, tab, page + 1));
        }
        return resp;
    }

    /** OrderDetailBean of the order the screen's json names. */
    static Object detail(Request r) {
        ExamEndpoints.Registration reg = orderOf(r);
        if (reg == null) {
            return Reply.fail(404, "订单不存在");
        }
        JsonObject data = Data.object("orders-list.json");
        JsonObject look = data.getAsJsonObject("_detail");
        JsonObject stateLook = data.getAsJsonObject("_states").getAsJsonObject(state(reg));
        long orderId = ORDER_BASE + reg.examId;
        JsonObject header = new JsonObject();
        header.addProperty("title", text(stateLook, "status"));
        header.addProperty("titleColor", text(stateLook, "color"));
        if (!isCancelled(reg)) {
            JsonObject pay = look.getAsJsonObject("payBtn");
            pay.add("action", Json.page("/pages/path/pay/result?tradeId=" + orderId));
            header.add("actionBtn", pay);
        }
        JsonArray cells = new JsonArray();
        cells.add(detailCell(look, "订单编号", String.valueOf(orderId)));
        cells.add(detailCell(look, "商品", orderTitle(reg)));
        cells.add(detailCell(look, "考生", reg.values.get("stuName")));
        cells.add(detailCell(look, "金额", "¥" + reg.fee));
        cells.add(detailCell(look, "状态", text(stateLook, "status")));
        JsonObject item = new JsonObject();
        item.addProperty("bgColor", "#FFFFFF");
        item.add("cells", cells);
        JsonArray items = new JsonArray();
        items.add(item);
        JsonObject refund = look.getAsJsonObject("refundBtn");
        refund.add("action", Json.page("/pages/path/order/refund?json=" + orderId));
        JsonArray btns = new JsonArray();
        btns.add(refund);
        JsonObject serviceBtn = new JsonObject();
        serviceBtn.addProperty("handleIt", true);
        serviceBtn.add("btns", btns);
        JsonObject resp = new JsonObject();
        resp.addProperty("pageTitle", text(look, "pageTitle"));
        resp.add("serviceBtn", serviceBtn);
        resp.add("header", header);
        resp.add("items", items);
        return Json.withUnikey(resp);
    }

    /** RefundResp of the order the screen's json names: an unpaid order can be cancelled. */
    static Object checkOrderRefund(Request r) {
        ExamEndpoints.Registration reg = orderOf(r);
        if (reg == null) {
            return Reply.fail(404, "订单不存在");
        }
        JsonObject page = Data.object("orders-list.json").getAsJsonObject("_refund").getAsJsonObject(state(reg));
        if (!isCancelled(reg)) {
            page.getAsJsonObject("btnConfig").add("action", post(r, "index/economy/order/cancel", "orderId", ORDER_BASE + reg.examId));
        }
        return page;
    }

    /** Cancels the posted order (orderId); the answer shows its refund page again. */
    static Object cancelOrder(Request r) {
        State.Account user = r.user();
        long orderId = r.num("orderId", 0);
        ExamEndpoints.Registration reg = user == null ? null : registration(user.uid, orderId - ORDER_BASE);
        if (reg == null) {
            return Reply.fail(404, "订单不存在");
        }
        cancel(reg);
        return Reply.ok(new JsonObject(), Json.action("redirectto", "/pages/path/order/refund?json=" + orderId, null));
    }

    /**
     * PayResultResp of a trade (an order id): asked _rounds times while "checking", then unpaid
     * (payments never arrive here); a cancelled order says so at once.
     */
    static Object payResult(Request r) {
        State.Account user = r.user();
        long tradeId = r.num("tradeId", 0);
        ExamEndpoints.Registration reg = user == null ? null : registration(user.uid, tradeId - ORDER_BASE);
        if (reg == null) {
            return Reply.fail(404, "支付订单不存在");
        }
        JsonObject pay = Data.object("orders-list.json").getAsJsonObject("_pay");
        boolean checking = !isCancelled(reg) && r.num("triedTimes", 1) < pay.get("_rounds").getAsInt();
        JsonObject resp = pay.getAsJsonObject(isCancelled(reg) ? "cancelled" : checking ? "checking" : "unpaid");
        resp.addProperty("nextRoundIn", checking ? pay.get("_nextRoundIn").getAsInt() : 0);
        return resp;
    }

    // ---- the exam of a registration ----

    /** RefundResp of the exam (examId): an unpaid registration can be cancelled. */
    static Object checkExamRefund(Request r) {
        ExamEndpoints.Registration reg = examOf(r);
        if (reg == null) {
            return Reply.fail(404, "没有找到报名信息");
        }
        JsonObject page = Data.object("orders-exam.json").getAsJsonObject("_cancel").getAsJsonObject(state(reg));
        if (!isCancelled(reg)) {
            page.getAsJsonObject("btnConfig").add("action", post(r, "index/exam/pay/cancel", "examId", reg.examId));
        }
        return page;
    }

    /** Cancels the posted registration (examId); the answer shows its cancel page again. */
    static Object cancelExam(Request r) {
        ExamEndpoints.Registration reg = examOf(r);
        if (reg == null) {
            return Reply.fail(404, "没有找到报名信息");
        }
        cancel(reg);
        return Reply.ok(new JsonObject(), Json.action("redirectto", "/pages/path/exam/cancel?examId=" + reg.examId, null));
    }

    /** ExamResultResp: the registration's exam and subjects; no exam was taken, so no scores. */
    static Object examResult(Request r) {
        ExamEndpoints.Registration reg = examOf(r);
        if (reg == null) {
            return Reply.fail(404, "没有找到报名信息");
        }
        JsonObject data = Data.object("orders-exam.json");
        JsonObject look = data.getAsJsonObject("_result");
        JsonObject state = look.getAsJsonObject(state(reg));
        JsonObject detail = new JsonObject();
        detail.add("examHeader", examHeader(reg));
        JsonObject info = new JsonObject();
        info.addProperty("title", "考生 " + reg.values.get("stuName"));
        info.addProperty("titleColor", text(look, "titleColor"));
        info.addProperty("desc", text(state, "desc"));
        info.addProperty("descColor", text(look, "descColor"));
        info.addProperty("bgColor", text(look, "bgColor"));
        detail.add("examInfoHeader", info);
        JsonObject result = new JsonObject();
        result.addProperty("title", text(state, "title"));
        result.addProperty("titleColor", text(look, "titleColor"));
        result.addProperty("bgColor", text(look, "bgColor"));
        detail.add("examResultHeader", result);
        JsonArray subjects = new JsonArray();
        for (JsonElement e : subjectsOf(data, reg)) {
            JsonObject s = e.getAsJsonObject();
            JsonObject subject = new JsonObject();
            subject.addProperty("subjectName", text(s, "subjectName"));
            subject.addProperty("subjectNameColor", text(look, "titleColor"));
            subject.addProperty("subjectDesc", text(state, "subject"));
            subject.addProperty("subjectDescColor", text(look, "descColor"));
            subject.addProperty("bgColor", text(look, "bgColor"));
            subjects.add(subject);
        }
        detail.add("subjectList", subjects);
        JsonObject resp = new JsonObject();
        resp.addProperty("pageTitle", text(look, "pageTitle"));
        resp.add("detail", detail);
        return Json.withUnikey(resp);
    }

    /**
     * ExamPrepareData: the exam, a subject card each with its music and a trial recording
     * (takevideo), the way into the room (closed while the fee is unpaid) and the alert saying so.
     */
    static Object prepare(Request r) {
        ExamEndpoints.Registration reg = examOf(r);
        if (reg == null || isCancelled(reg)) {
            return Reply.fail(404, "没有找到报名信息");
        }
        JsonObject data = Data.object("orders-exam.json");
        JsonObject look = data.getAsJsonObject("_prepare");
        JsonObject video = look.getAsJsonObject("video");
        JsonObject resp = new JsonObject();
        resp.addProperty("pageTitle", text(look, "pageTitle"));
        resp.add("examHeader", examHeader(reg));
        JsonObject notice = look.getAsJsonObject("notice");
        notice.addProperty("desc", "报名编号 " + reg.examId + " · " + orderTitle(reg));
        resp.add("examNotice", notice);
        resp.add("examGuide", look.get("guide"));
        JsonArray subjects = new JsonArray();
        for (JsonElement e : subjectsOf(data, reg)) {
            JsonObject s = e.getAsJsonObject();
            int index = subjects.size();
            JsonObject take = new JsonObject();
            take.addProperty("maxSeconds", video.get("maxSeconds").getAsInt());
            take.addProperty("minSeconds", video.get("minSeconds").getAsInt());
            take.addProperty("quality", text(video, "quality"));
            take.addProperty("resolution", text(video, "resolution"));
            take.addProperty("index", index);
            take.addProperty("examId", reg.examId);
            take.addProperty("subjectKey", s.get("subjectKey").getAsInt());
            take.addProperty("needCancelBtn", true);
            JsonObject btn = new JsonObject();
            btn.addProperty("btnName", text(video, "btnName"));
            btn.add("action", Json.action("takevideo", "", take));
            JsonArray btns = new JsonArray();
            btns.add(btn);
            JsonObject videoBean = new JsonObject();
            videoBean.addProperty("status", 0);
            videoBean.add("btns", btns);
            String musicName = text(s, "musicName").isEmpty() ? nullToEmpty(reg.values.get("song")) : text(s, "musicName");
            JsonObject music = new JsonObject();
            music.addProperty("mid", s.get("mid").getAsInt());
            music.addProperty("musicName", musicName);
            music.addProperty("show", !musicName.isEmpty());
            music.add("video", videoBean);
            JsonObject subject = new JsonObject();
            subject.addProperty("index", index);
            subject.addProperty("subjectKey", s.get("subjectKey").getAsInt());
            subject.addProperty("subjectName", text(s, "subjectName"));
            subject.addProperty("subjectDesc", text(s, "subjectDesc"));
            subject.add("music", music);
            subjects.add(subject);
        }
        resp.add("subjects", subjects);
        JsonObject left = look.getAsJsonObject("left");
        left.add("action", Json.page("/pages/path/exam/test/intro?examId=" + reg.examId));
        JsonObject right = look.getAsJsonObject("right");
        right.addProperty("disable", true);
        right.add("action", Json.page("/pages/path/exam/test/room?examId=" + reg.examId));
        JsonObject bottom = new JsonObject();
        bottom.add("left", left);
        bottom.add("right", right);
        resp.add("bottomBtns", bottom);
        JsonObject alert = look.getAsJsonObject("alert");
        alert.add("action", Json.page("/pages/path/exam/check?examId=" + reg.examId));
        resp.add("examAlert", alert);
        return resp;
    }

    /** CustomerResp: the admission ticket of the registration, its QR code and the student. */
    static Object ticket(Request r) {
        ExamEndpoints.Registration reg = examOf(r);
        if (reg == null || isCancelled(reg)) {
            return Reply.fail(404, "没有找到报名信息");
        }
        JsonObject look = Data.object("orders-exam.json").getAsJsonObject("_ticket");
        int qr = look.get("qrSize").getAsInt();
        String src = r.rootUrl() + "qr/ticket-" + reg.examId + ".png";
        JsonObject img = new JsonObject();
        img.addProperty("src", src);
        img.addProperty("width", qr);
        img.addProperty("height", qr);
        JsonObject save = new JsonObject();
        save.addProperty("imgUrl", src);
        save.addProperty("hint", text(look, "saveHint"));
        JsonObject btn = look.getAsJsonObject("saveBtn");
        btn.add("action", Json.action("saveimg", src, save));
        JsonObject code = new JsonObject();
        code.addProperty("title", "准考证号 " + reg.examId);
        code.addProperty("titleColor", text(look, "titleColor"));
        code.add("img", img);
        code.add("btn", btn);
        code.addProperty("showDivider", true);
        JsonObject student = new JsonObject();
        student.addProperty("title", reg.values.get("stuName") + " · " + orderTitle(reg));
        student.addProperty("titleColor", text(look, "titleColor"));
        JsonArray items = new JsonArray();
        items.add(code);
        items.add(student);
        JsonObject resp = new JsonObject();
        resp.addProperty("pageTitle", text(look, "pageTitle"));
        resp.add("items", items);
        return resp;
    }

    // ---- helpers ----

    private static Reply needLogin() {
        return Reply.fail(401, "请先登录");
    }

    private static String state(ExamEndpoints.Registration reg) {
        return isCancelled(reg) ? "cancelled" : "unpaid";
    }

    private static boolean isCancelled(ExamEndpoints.Registration reg) {
        synchronized (IDENTITIES) {
            return CANCELLED.contains(reg.examId);
        }
    }

    private static void cancel(ExamEndpoints.Registration reg) {
        synchronized (IDENTITIES) {
            CANCELLED.add(reg.examId);
        }
    }

    private static ExamEndpoints.Registration registration(int uid, long examId) {
        for (ExamEndpoints.Registration reg : ExamEndpoints.registrations(uid)) {
            if (reg.examId == examId) {
                return reg;
            }
        }
        return null;
    }

    /** The caller's registration named by examId (a body or query value). */
    private static ExamEndpoints.Registration examOf(Request r) {
        State.Account user = r.user();
        return user == null ? null : registration(user.uid, r.num("examId", 0));
    }

    /**
     * The caller's registration whose order the screen's json names: the order id (a JSON number,
     * which the app appends to its requests as it is).
     */
    private static ExamEndpoints.Registration orderOf(Request r) {
        State.Account user = r.user();
        String json = r.query.get("json");
        if (user == null || json == null || !json.trim().matches("[0-9]+")) {
            return null;
        }
        return registration(user.uid, Long.parseLong(json.trim()) - ORDER_BASE);
    }

    private static String orderTitle(ExamEndpoints.Registration reg) {
        return reg.values.get("major") + " " + reg.values.get("level");
    }

    private static JsonObject orderRow(JsonObject data, ExamEndpoints.Registration reg) {
        JsonObject state = data.getAsJsonObject("_states").getAsJsonObject(state(reg));
        long orderId = ORDER_BASE + reg.examId;
        JsonObject row = new JsonObject();
        row.addProperty("header", "订单编号 " + orderId);
        row.addProperty("headerColor", "#9AA0AE");
        row.addProperty("title", "考级报名费 · " + orderTitle(reg));
        row.addProperty("titleColor", "#4B5369");
        row.addProperty("desc", "¥" + reg.fee + " · " + text(state, "status"));
        row.addProperty("descColor", text(state, "color"));
        row.addProperty("arrow", "");
        row.add("action", Json.page("/pages/path/order/detail?json=" + orderId));
        return row;
    }

    private static JsonObject detailCell(JsonObject look, String title, String value) {
        JsonObject cell = new JsonObject();
        cell.addProperty("title", title);
        cell.addProperty("titleColor", text(look, "cellTitleColor"));
        cell.addProperty("value", value);
        cell.addProperty("valueColor", text(look, "cellValueColor"));
        return cell;
    }

    private static JsonObject formRow(String title, String value) {
        JsonObject row = new JsonObject();
        row.addProperty("type", "text");
        row.addProperty("title", title);
        row.addProperty("value", value);
        return row;
    }

    /** The url action listing a tab's page (posted as options). */
    private static JsonObject listAction(Request r, String tab, int page) {
        JsonObject options = new JsonObject();
        options.addProperty("tab", tab);
        options.addProperty("page", String.valueOf(page));
        JsonObject params = new JsonObject();
        params.addProperty("method", "POST");
        params.add("options", options);
        return Json.action("url", r.rootUrl() + "index/economy/order/list", params);
    }

    /** A url action posting key = value to this server's path. */
    private static JsonObject post(Request r, String path, String key, long value) {
        JsonObject options = new JsonObject();
        options.addProperty(key, String.valueOf(value));
        JsonObject params = new JsonObject();
        params.addProperty("method", "POST");
        params.add("options", options);
        return Json.action("url", r.rootUrl() + path, params);
    }

    private static JsonObject examHeader(ExamEndpoints.Registration reg) {
        JsonObject desc = new JsonObject();
        desc.addProperty("title", orderTitle(reg));
        desc.addProperty("titleColor", "#FFFFFF");
        desc.addProperty("desc", "报名编号 " + reg.examId);
        desc.addProperty("descColor", "#FFFFFF");
        JsonObject header = new JsonObject();
        header.addProperty("bgColor", "#7BC5F1");
        header.add("resultDesc", desc);
        return header;
    }

    private static JsonArray subjectsOf(JsonObject data, ExamEndpoints.Registration reg) {
        JsonObject subjects = data.getAsJsonObject("_subjects");
        return reg.majorId != null && subjects.has(reg.majorId) ? subjects.getAsJsonArray(reg.majorId) : new JsonArray();
    }

    private static String text(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    private static boolean isEmpty(String s) {
        return s == null || s.trim().isEmpty();
    }

    private static String nullToEmpty(String s) {
        return s == null ? "" : s;
    }
}
