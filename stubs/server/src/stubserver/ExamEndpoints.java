/*
 * Stand-in for the app's backend server (the real one can't be had): exam home, exam sign-up,
 * registration detail and fee, registration steps, exam room, certificates, the preparation tab
 * and the older exam home.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Registrations and certificate photos are kept here per account (sign-up needs a logged-in
 * user). The fee of a registration is never paid: pay tokens are handed out, but the payment
 * status always answers unpaid.
 */
public final class ExamEndpoints {

    /** One exam registration: the submitted form values (key -> shown name) and the chosen ids. */
    static final class Registration {
        final long examId;
        final int uid;
        final Map<String, String> values = new LinkedHashMap<>();
        String majorId;
        String levelId;
        int fee;

        Registration(long examId, int uid) {
            this.examId = examId;
            this.uid = uid;
        }
    }

    /** The certificate state of one account: the uploaded photo (URL) and whether it was confirmed. */
    static final class Certificate {
        String photo = "";
        boolean confirmed;
    }

    private static final List<Registration> REGISTRATIONS = new ArrayList<>();
    private static final Map<Integer, Certificate> CERTIFICATES = new LinkedHashMap<>();
    /** The postal address of each account (Data.Address: province, city, street). */
    private static final Map<Integer, JsonObject> ADDRESSES = new LinkedHashMap<>();
    private static long nextExamId;

    private ExamEndpoints() {
    }

    public static void register(StubServer s) {
        // a reset forgets the accounts and gives their uids out again: forget their registrations too
        State.get().onReset(() -> {
            synchronized (REGISTRATIONS) {
                REGISTRATIONS.clear();
                CERTIFICATES.clear();
                ADDRESSES.clear();
                nextExamId = 3001;
            }
        });
        s.on("/index/exam/music/register-config", ExamEndpoints::registerConfig);
        s.on("/index/exam/music/register/levels", ExamEndpoints::levels);
        s.on("/index/exam/music/register/check", ExamEndpoints::check);
        s.on("/index/exam/music/register", ExamEndpoints::submit);
        s.on("/index/exam/music/register/detail", ExamEndpoints::detail);
        s.on("/index/exam/music/pay/token", ExamEndpoints::payToken);
        s.on("/index/exam/music/pay/result", ExamEndpoints::payResult);
        s.on("/index/exam/register/route", ExamEndpoints::steps);
        s.on("/index/exam/music/room/detail", ExamEndpoints::room);
        s.on("/index/certificate/get-info", ExamEndpoints::certificateInfo);
        s.on("/index/certificate/config", ExamEndpoints::certificateConfig);
        s.on("/index/certificate/commit", ExamEndpoints::certificateCommit);
        s.on("/index/certificate/confirm", ExamEndpoints::certificateConfirm);
        s.on("/index/certificate/confirm/submit", ExamEndpoints::certificateConfirmSubmit);
        s.on("/beikao/banners", r -> Json.withUnikey(Data.object("exam-preparation.json").getAsJsonObject("banners")));
        s.on("/beikao/course/list", ExamEndpoints::courses);
        s.on("/index/banner/banner-list", r -> Json.withUnikey(Data.object("exam-old-main.json").getAsJsonObject("banners")));
        s.on("/index/notice/latest-alert-notice", r -> new JsonObject());
        s.on("/index/exam/music/all-exam", ExamEndpoints::allExams);
        s.on("/index/pay-price-gap/repairpay-token", ExamEndpoints::repairPayToken);
        s.on("/index/student/set-address", ExamEndpoints::setAddress);
        s.on("/index/pay-price-gap/repairpay-result", r -> unpaid());
    }

    // ---- sign-up ----

    /** RegisterExamResp: the form definition, its actions pointing at this server. */
    static Object registerConfig(Request r) {
        if (r.user() == null) {
            return needLogin();
        }
        JsonObject config = Data.object("exam-register.json").getAsJsonObject("config");
        return Json.withUnikey(withRoot(config, r).getAsJsonObject());
    }

    /** SignChildData: the levels of the posted major ({id, name}). */
    static Object levels(Request r) {
        JsonArray list = new JsonArray();
        String major = r.str("id");
        JsonObject levels = Data.object("exam-register.json").getAsJsonObject("_levels");
        if (major != null && levels.has(major)) {
            for (JsonElement e : levels.getAsJsonArray(major)) {
                JsonObject level = new JsonObject();
                level.addProperty("id", e.getAsJsonObject().get("id").getAsString());
                level.addProperty("name", e.getAsJsonObject().get("name").getAsString());
                list.add(level);
            }
        }
        JsonObject d = new JsonObject();
        d.add("list", list);
        return d;
    }

    /**
     * AdditionalParamsResp for the extra check: the repertoire section (target) when the chosen
     * major needs one, else no target (the app then hides the sections named in appendData).
     */
    static Object check(Request r) {
        JsonObject data = Data.object("exam-register.json");
        JsonObject resp = new JsonObject();
        resp.add("additionalParams", data.getAsJsonObject("config").getAsJsonObject("additionalParams"));
        String major = idOf(checked(r.body, "major"));
        resp.add("target", needsRepertoire(data, major) ? data.getAsJsonObject("_repertoire") : JsonNull.INSTANCE);
        return withRoot(resp, r);
    }

    /**
     * Stores the registration of the posted form ({key: {name, ...}}) after the same checks the
     * form makes (required values) and the formats of id card and phone; answers with the action
     * that opens its registration detail in place of the form.
     */
    static Object submit(Request r) {
        State.Account user = r.user();
        if (user == null) {
            return needLogin();
        }
        JsonObject data = Data.object("exam-register.json");
        Map<String, String> values = new LinkedHashMap<>();
        for (Map.Entry<String, JsonElement> e : r.body.entrySet()) {
            String name = nameOf(e.getValue());
            if (name != null && !e.getKey().equals("postman")) {
                values.put(e.getKey(), name);
            }
        }
        for (Map.Entry<String, JsonElement> e : data.getAsJsonObject("_required").entrySet()) {
            if (isEmpty(values.get(e.getKey()))) {
                return Reply.fail(400, e.getValue().getAsString());
            }
        }
        for (Map.Entry<String, JsonElement> e : data.getAsJsonObject("_patterns").entrySet()) {
            JsonArray rule = e.getValue().getAsJsonArray();
            if (!values.get(e.getKey()).matches(rule.get(0).getAsString())) {
                return Reply.fail(400, rule.get(1).getAsString());
            }
        }
        String majorId = idOf(r.body.get("major"));
        String levelId = idOf(r.body.get("level"));
        JsonObject level = findLevel(data, majorId, levelId);
        if (level == null) {
            return Reply.fail(400, "报考级别不存在");
        }
        if (needsRepertoire(data, majorId) && isEmpty(values.get("song"))) {
            return Reply.fail(400, "请填写演唱曲目");
        }
        Registration reg;
        synchronized (REGISTRATIONS) {
            reg = new Registration(nextExamId++, user.uid);
            reg.values.putAll(values);
            reg.majorId = majorId;
            reg.levelId = levelId;
            reg.fee = level.get("fee").getAsInt();
            REGISTRATIONS.add(reg);
        }
        JsonObject resp = new JsonObject();
        resp.addProperty("examId", reg.examId);
        JsonObject closeTop = new JsonObject();
        closeTop.addProperty("closeTop", true);
        return Reply.ok(resp, Json.action("page", "/pages/path/exam/check?examId=" + reg.examId, closeTop));
    }

    // ---- registration detail and fee ----

    /** RegisterExamDetailResp of one of the caller's registrations (examId; 0 = the latest). */
    static Object detail(Request r) {
        Registration reg = find(r);
        if (reg == null) {
            return Reply.fail(404, "没有找到报名信息");
        }
        JsonObject d = new JsonObject();
        JsonObject header = new JsonObject();
        header.addProperty("position", "top");
        header.addProperty("title", reg.values.get("major") + " " + reg.values.get("level"));
        header.addProperty("titleColor", "#4B5369");
        header.addProperty("desc", "报名编号 " + reg.examId + " · 待缴费");
        header.addProperty("descColor", "#FF9F2E");
        header.addProperty("img", "");
        d.add("examInfoHeader", header);
        JsonArray list = new JsonArray();
        list.add(section("考生信息", cells(reg, "stuName", "考生姓名", "idCard", "身份证号", "mobile", "联系电话", "teacher", "指导老师")));
        JsonArray exam = cells(reg, "major", "报考专业", "level", "报考级别", "song", "演唱曲目");
        exam.add(cell("考试费用", "¥" + reg.fee));
        list.add(section("报考信息", exam));
        d.add("list", list);
        JsonObject bottom = new JsonObject();
        JsonObject left = new JsonObject();
        left.addProperty("btnName", "报名流程");
        left.addProperty("textColor", "#7BC5F1");
        left.addProperty("bgColor", "#FFFFFF");
        left.addProperty("weight", 5);
        left.add("action", Json.page("/pages/path/exam/register/steps"));
        bottom.add("left", left);
        JsonObject right = new JsonObject();
        right.addProperty("btnName", "缴纳考试费 ¥" + reg.fee);
        right.addProperty("textColor", "#FFFFFF");
        right.addProperty("bgColor", "#7BC5F1");
        right.addProperty("weight", 5);
        JsonObject params = new JsonObject();
        params.addProperty("method", "LOCAL");
        JsonObject options = new JsonObject();
        options.addProperty("examId", String.valueOf(reg.examId));
        params.add("options", options);
        right.add("action", Json.action("url", r.rootUrl() + "index/exam/music/pay/token", params));
        bottom.add("right", right);
        d.add("bottomBtns", bottom);
        JsonObject resp = new JsonObject();
        resp.addProperty("pageTitle", "报名信息");
        resp.add("detail", d);
        return Json.withUnikey(resp);
    }

    /**
     * PayTokenResp for the fee of a registration: a WeChat pay action (channel "1") with a fresh
     * trade id, and a dialog that asks this server for the payment status.
     */
    static Object payToken(Request r) {
        Registration reg = find(r);
        if (reg == null) {
            return Reply.fail(404, "没有找到报名信息");
        }
        String tradeId = "T" + reg.examId + "-" + System.nanoTime() % 1000000;
        JsonObject token = new JsonObject();
        token.addProperty("partnerid", "1900000109");
        token.addProperty("prepayid", "wx" + tradeId);
        token.addProperty("noncestr", Long.toHexString(System.nanoTime()));
        token.addProperty("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
        token.addProperty("packageValue", "Sign=WXPay");
        token.addProperty("sign", Integer.toHexString(tradeId.hashCode()));
        JsonObject payParams = new JsonObject();
        payParams.addProperty("tradeId", tradeId);
        payParams.add("payToken", token);
        JsonObject pay = new JsonObject();
        pay.addProperty("channel", "1");
        pay.add("payParams", payParams);
        JsonObject resp = new JsonObject();
        resp.add("payAction", Json.action("pay", "", pay));
        JsonObject dialog = new JsonObject();
        dialog.addProperty("title", "支付结果");
        dialog.addProperty("msg", "请确认是否已完成支付");
        JsonObject done = new JsonObject();
        done.addProperty("btnName", "已完成支付");
        JsonObject post = new JsonObject();
        post.addProperty("method", "POST");
        JsonObject options = new JsonObject();
        options.addProperty("tradeId", tradeId);
        post.add("options", options);
        done.add("action", Json.action("url", r.rootUrl() + "index/exam/music/pay/result", post));
        dialog.add("postiveBtn", done);
        JsonObject cancel = new JsonObject();
        cancel.addProperty("btnName", "取消");
        dialog.add("nagetiveBtn", cancel);
        resp.add("checkPayResultDialog", Json.action("dialog", "", dialog));
        return resp;
    }

    /** The payment status: always unpaid, told by a toast action. */
    static Object payResult(Request r) {
        JsonObject toast = new JsonObject();
        toast.addProperty("title", "订单尚未支付");
        return Reply.ok(unpaid(), Json.action("toast", "", toast));
    }

    // ---- steps and exam room ----

    /** ExamRegisterSteps: each step done, current or later for the caller's latest registration. */
    static Object steps(Request r) {
        JsonObject data = Data.object("exam-steps.json");
        State.Account user = r.user();
        Registration reg = user == null ? null : latest(user.uid);
        Certificate cert = user == null ? null : certificate(user.uid, false);
        boolean confirmed = cert != null && cert.confirmed;
        JsonArray items = new JsonArray();
        int i = 0;
        for (JsonElement e : data.getAsJsonArray("steps")) {
            JsonObject step = e.getAsJsonObject();
            // Step 1 is current until the first registration; the later steps open with it, and
            // the certificate step is done once confirmed.
            String state;
            if (i == 0) {
                state = reg == null ? "_current" : "_done";
            } else if (reg == null) {
                state = "_later";
            } else {
                state = i == 3 && confirmed ? "_done" : "_current";
            }
            JsonObject style = data.getAsJsonObject(state);
            JsonObject item = new JsonObject();
            item.addProperty("title", step.get("title").getAsString());
            item.addProperty("titleColor", "#4B5369");
            item.addProperty("desc", step.get("desc").getAsString());
            item.addProperty("descColor", "#9AA0AE");
            item.addProperty("icon", "");
            JsonObject btn = new JsonObject();
            btn.addProperty("btnName", step.get("btnName").getAsString() + (style.has("suffix") ? "（" + style.get("suffix").getAsString() + "）" : ""));
            btn.addProperty("btnEnable", style.get("btnEnable").getAsBoolean());
            btn.addProperty("btnColor", style.get("btnColor").getAsString());
            btn.addProperty("btnDisableColor", "#C8CCD4");
            btn.addProperty("btnTxtColor", style.get("btnTxtColor").getAsString());
            btn.addProperty("btnTxtSize", 13);
            btn.addProperty("btnRadius", 14);
            btn.addProperty("btnWidth", 88);
            btn.addProperty("btnHeight", 28);
            String target = step.get("target").getAsString().replace("{examId}", reg == null ? "0" : String.valueOf(reg.examId));
            btn.add("btnAction", Json.page(target));
            item.add("btn", btn);
            items.add(item);
            i++;
        }
        JsonObject resp = new JsonObject();
        resp.addProperty("pageTitle", data.get("pageTitle").getAsString());
        resp.add("header", data.getAsJsonObject("header"));
        resp.add("items", items);
        return Json.withUnikey(resp);
    }

    /** ExamDetailResp: the exam room of one of the caller's registrations. */
    static Object room(Request r) {
        Registration reg = find(r);
        if (reg == null) {
            return Reply.fail(404, "没有找到考试信息");
        }
        JsonObject d = new JsonObject();
        JsonObject header = new JsonObject();
        header.addProperty("bgColor", "#7BC5F1");
        header.addProperty("icon", "");
        JsonObject desc = new JsonObject();
        desc.addProperty("title", reg.values.get("major") + " " + reg.values.get("level"));
        desc.addProperty("titleColor", "#FFFFFF");
        desc.addProperty("desc", "考生 " + reg.values.get("stuName") + " · 考试费未缴");
        desc.addProperty("descColor", "#FFFFFF");
        header.add("resultDesc", desc);
        d.add("examHeader", header);
        JsonObject block = new JsonObject();
        block.addProperty("title", "报名信息");
        block.addProperty("titleColor", "#4B5369");
        block.addProperty("hint", "查看与缴费");
        block.addProperty("hintColor", "#9AA0AE");
        block.addProperty("bgColor", "#FFFFFF");
        block.addProperty("showBottomDivider", true);
        block.addProperty("dividerColor", "#F2F3F5");
        block.addProperty("arrow", "");
        block.add("action", Json.page("/pages/path/exam/check?examId=" + reg.examId));
        d.add("block", block);
        JsonObject info = new JsonObject();
        info.addProperty("position", "top");
        info.addProperty("title", "报名编号 " + reg.examId);
        info.addProperty("titleColor", "#4B5369");
        info.addProperty("desc", "缴费后可进入考场");
        info.addProperty("descColor", "#9AA0AE");
        info.addProperty("img", "");
        d.add("examInfoHeader", info);
        JsonObject guide = new JsonObject();
        guide.addProperty("title", "考试说明");
        guide.addProperty("titleColor", "#4B5369");
        guide.addProperty("desc", "请按报名专业准备考试曲目，考试时全程录像");
        guide.addProperty("descColor", "#9AA0AE");
        guide.addProperty("descIcon", "");
        JsonObject guideBtn = new JsonObject();
        guideBtn.addProperty("icon", r.rootUrl() + "img/exam-guide-steps.png");
        guideBtn.add("action", Json.page("/pages/path/exam/register/steps"));
        guide.add("guideBtnIcon", guideBtn);
        d.add("examGuide", guide);
        JsonObject resp = new JsonObject();
        resp.addProperty("pageTitle", "考场详情");
        resp.add("detail", d);
        return Json.withUnikey(resp);
    }

    // ---- certificates ----

    /** CertificateInfoBean: the certificate rows from the latest registration and the photo state. */
    static Object certificateInfo(Request r) {
        State.Account user = r.user();
        if (user == null) {
            return needLogin();
        }
        JsonObject info = Data.object("exam-certificate.json").getAsJsonObject("info");
        Registration reg = latest(user.uid);
        Certificate cert = certificate(user.uid, false);
        String photo = cert == null ? "" : cert.photo;
        boolean confirmed = cert != null && cert.confirmed;
        JsonObject config = info.getAsJsonObject("config");
        config.addProperty("img", photo);
        JsonArray form = new JsonArray();
        form.add(formRow("考生姓名：" + (reg == null ? nullToEmpty(user.nickname) : reg.values.get("stuName")), ""));
        form.add(formRow("报考专业：" + (reg == null ? "未报名" : reg.values.get("major") + " " + reg.values.get("level")), ""));
        form.add(formRow("证件照：" + (photo.isEmpty() ? "未上传" : confirmed ? "已确认" : "已上传，待确认"), ""));
        config.add("form", form);
        JsonObject btn = new JsonObject();
        btn.addProperty("btnName", photo.isEmpty() ? "上传证件照" : confirmed ? "证书信息已确认" : "确认证书信息");
        btn.addProperty("btnColor", "#7BC5F1");
        btn.addProperty("btnEnable", !confirmed);
        btn.add("btnAction", Json.page(photo.isEmpty() ? "/pages/path/certificate/commit" : "/pages/path/certificate/confirm"));
        info.add("btn", btn);
        return Json.withUnikey(info);
    }

    /** CertificateConfigBean: photo rules and the current photo, the submit action at this server. */
    static Object certificateConfig(Request r) {
        State.Account user = r.user();
        if (user == null) {
            return needLogin();
        }
        JsonObject config = withRoot(Data.object("exam-certificate.json").getAsJsonObject("config"), r).getAsJsonObject();
        Certificate cert = certificate(user.uid, false);
        config.getAsJsonObject("idCardAvatarImgInfo").addProperty("imgUrl", cert == null ? "" : cert.photo);
        return Json.withUnikey(config);
    }

    /** Stores the uploaded photo (form value "photo", a URL) and opens the confirmation in place of the upload page. */
    static Object certificateCommit(Request r) {
        State.Account user = r.user();
        if (user == null) {
            return needLogin();
        }
        String photo = r.str("photo");
        if (isEmpty(photo) || !photo.startsWith("http")) {
            return Reply.fail(400, "请先上传证件照");
        }
        synchronized (REGISTRATIONS) {
            Certificate cert = certificate(user.uid, true);
            cert.photo = photo;
            cert.confirmed = false;
        }
        JsonObject closeTop = new JsonObject();
        closeTop.addProperty("closeTop", true);
        return Reply.ok(new JsonObject(), Json.action("page", "/pages/path/certificate/confirm", closeTop));
    }

    /** CertificateConfirm: the rows the certificate will carry, photo first. */
    static Object certificateConfirm(Request r) {
        State.Account user = r.user();
        if (user == null) {
            return needLogin();
        }
        JsonObject confirm = withRoot(Data.object("exam-certificate.json").getAsJsonObject("confirm"), r).getAsJsonObject();
        Registration reg = latest(user.uid);
        Certificate cert = certificate(user.uid, false);
        JsonArray form = new JsonArray();
        JsonObject photo = new JsonObject();
        photo.addProperty("title", "证件照");
        photo.addProperty("value", cert == null ? "" : cert.photo);
        photo.addProperty("width", 300);
        photo.addProperty("height", 400);
        form.add(photo);
        form.add(formRow("考生姓名：" + (reg == null ? nullToEmpty(user.nickname) : reg.values.get("stuName")), ""));
        if (reg != null) {
            form.add(formRow("报考专业：" + reg.values.get("major") + " " + reg.values.get("level"), ""));
        }
        confirm.add("form", form);
        return Json.withUnikey(confirm);
    }

    /** Confirms the certificate rows; needs an uploaded photo. Opens the certificate info in place of the confirmation. */
    static Object certificateConfirmSubmit(Request r) {
        State.Account user = r.user();
        if (user == null) {
            return needLogin();
        }
        synchronized (REGISTRATIONS) {
            Certificate cert = certificate(user.uid, false);
            if (cert == null || cert.photo.isEmpty()) {
                return Reply.fail(400, "请先上传证件照");
            }
            cert.confirmed = true;
        }
        JsonObject closeTop = new JsonObject();
        closeTop.addProperty("closeTop", true);
        return Reply.ok(new JsonObject(), Json.action("page", "/pages/path/certificate/info", closeTop));
    }

    // ---- preparation tab ----

    /** Preparation: the courses whose tags match every posted selection (0 or missing = any). */
    static Object courses(Request r) {
        JsonObject d = Data.object("exam-preparation.json");
        JsonObject all = d.getAsJsonObject("all");
        for (JsonElement group : all.getAsJsonArray("selections")) {
            for (JsonElement e : group.getAsJsonArray()) {
                JsonObject s = e.getAsJsonObject();
                s.addProperty("selected", r.num(s.get("key").getAsString(), 0) == s.get("value").getAsLong());
            }
        }
        JsonArray shown = new JsonArray();
        for (JsonElement e : all.getAsJsonArray("courses")) {
            JsonObject course = e.getAsJsonObject();
            boolean match = true;
            for (Map.Entry<String, JsonElement> tag : course.getAsJsonObject("_tags").entrySet()) {
                long want = r.num(tag.getKey(), 0);
                match &= want == 0 || want == tag.getValue().getAsLong();
            }
            if (match) {
                shown.add(course);
            }
        }
        all.add("courses", shown);
        d.remove("banners");
        return Json.withUnikey(d);
    }

    // ---- older exam home ----

    /** FetchExamRecordsResp: the records button and the caller's exam cards. */
    static Object allExams(Request r) {
        JsonObject resp = new JsonObject();
        resp.add("btn", Data.object("exam-old-main.json").getAsJsonObject("recordsBtn"));
        resp.add("exams", cards(r.user()));
        return Json.withUnikey(resp);
    }

    /**
     * Student.FetchProfileResp: the caller's student profile (empty when logged out), with the
     * name from the latest registration. Not registered here: the task part's profile answer
     * builds on it.
     */
    static Object profile(Request r) {
        State.Account user = r.user();
        JsonObject student = new JsonObject();
        if (user != null) {
            Registration reg = latest(user.uid);
            student.addProperty("sid", user.uid);
            student.addProperty("nickName", nullToEmpty(user.nickname));
            student.addProperty("headPortrait", nullToEmpty(user.avatar));
            student.addProperty("mobile", nullToEmpty(user.phone));
            student.addProperty("name", reg == null ? "" : reg.values.get("stuName"));
        }
        JsonObject resp = new JsonObject();
        resp.add("student", student);
        return resp;
    }

    /** Pay.PayTokenResp for the price gap of an exam (targetId), for the asked channel. */
    static Object repairPayToken(Request r) {
        State.Account user = r.user();
        if (user == null) {
            return needLogin();
        }
        JsonObject resp = new JsonObject();
        resp.addProperty("channel", r.num("channel", 1));
        resp.addProperty("tradeId", "G" + r.str("targetId") + "-" + System.nanoTime() % 1000000);
        resp.addProperty("token", "");
        return resp;
    }

    /** Pay.GetPayResultResp: 2 = not paid. */
    static JsonObject unpaid() {
        JsonObject resp = new JsonObject();
        resp.addProperty("status", 2);
        return resp;
    }

    // ---- postal address (multi-step sign-up, InputRegionActivity) ----

    /**
     * Stores the posted region (province, city) and street as the caller's postal address;
     * Student.SetAddressResp carries nothing further.
     */
    static Object setAddress(Request r) {
        State.Account user = r.user();
        if (user == null) {
            return needLogin();
        }
        JsonElement region = r.body.get("region");
        String street = r.str("address");
        if (region == null || !region.isJsonObject() || isEmpty(text(region.getAsJsonObject(), "province"))
                || isEmpty(text(region.getAsJsonObject(), "city"))) {
            return Reply.fail(400, "请选择所在地区");
        }
        if (isEmpty(street)) {
            return Reply.fail(400, "请填写详细地址");
        }
        JsonObject address = new JsonObject();
        address.addProperty("province", text(region.getAsJsonObject(), "province"));
        address.addProperty("city", text(region.getAsJsonObject(), "city"));
        address.addProperty("street", street.trim());
        synchronized (REGISTRATIONS) {
            ADDRESSES.put(user.uid, address);
        }
        return new JsonObject();
    }

    /** The caller's stored postal address, or null (for tests). */
    public static JsonObject address(int uid) {
        synchronized (REGISTRATIONS) {
            return ADDRESSES.get(uid);
        }
    }

    private static String text(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    // ---- exam cards for the exam home (StartEndpoints.examCards) ----

    /** The registrations of an account, oldest first (its orders, exam pages and tickets: OrderEndpoints). */
    static List<Registration> registrations(int uid) {
        List<Registration> mine = new ArrayList<>();
        synchronized (REGISTRATIONS) {
            for (Registration reg : REGISTRATIONS) {
                if (reg.uid == uid) {
                    mine.add(reg);
                }
            }
        }
        return mine;
    }

    /** ExamsBean cards, newest first, each opening its registration detail. */
    static JsonArray cards(State.Account user) {
        JsonArray cards = new JsonArray();
        if (user == null) {
            return cards;
        }
        List<Registration> mine = new ArrayList<>();
        synchronized (REGISTRATIONS) {
            for (Registration reg : REGISTRATIONS) {
                if (reg.uid == user.uid) {
                    mine.add(0, reg);
                }
            }
        }
        for (Registration reg : mine) {
            JsonObject card = new JsonObject();
            card.addProperty("examNo", "报名编号 " + reg.examId);
            card.addProperty("studentName", reg.values.get("stuName"));
            card.addProperty("studentNameColor", "#4B5369");
            card.addProperty("levelName", reg.values.get("major") + " " + reg.values.get("level"));
            card.addProperty("levelNameColor", "#4B5369");
            card.addProperty("orgName", "音乐考级委员会");
            card.addProperty("orgNameColor", "#9AA0AE");
            card.addProperty("descName", "待缴费");
            card.addProperty("descNameColor", "#FFFFFF");
            card.addProperty("descBgColor", "#FF9F2E");
            card.addProperty("timeText", "");
            card.addProperty("timeTextColor", "#9AA0AE");
            card.addProperty("cardBgColor", "#FFFFFF");
            card.addProperty("insideImg", "");
            card.addProperty("addBtnIcon", "");
            card.add("action", Json.page("/pages/path/exam/check?examId=" + reg.examId));
            cards.add(card);
        }
        return cards;
    }

    // ---- helpers ----

    private static Reply needLogin() {
        return Reply.fail(401, "请先登录");
    }

    /** The caller's registration named by examId, or the latest when examId is 0; null if none. */
    private static Registration find(Request r) {
        State.Account user = r.user();
        if (user == null) {
            return null;
        }
        long examId = r.num("examId", 0);
        if (examId == 0) {
            return latest(user.uid);
        }
        synchronized (REGISTRATIONS) {
            for (Registration reg : REGISTRATIONS) {
                if (reg.examId == examId && reg.uid == user.uid) {
                    return reg;
                }
            }
        }
        return null;
    }

    private static Registration latest(int uid) {
        synchronized (REGISTRATIONS) {
            for (int i = REGISTRATIONS.size() - 1; i >= 0; i--) {
                if (REGISTRATIONS.get(i).uid == uid) {
                    return REGISTRATIONS.get(i);
                }
            }
        }
        return null;
    }

    private static Certificate certificate(int uid, boolean create) {
        synchronized (REGISTRATIONS) {
            Certificate cert = CERTIFICATES.get(uid);
            if (cert == null && create) {
                cert = new Certificate();
                CERTIFICATES.put(uid, cert);
            }
            return cert;
        }
    }

    private static JsonObject findLevel(JsonObject data, String majorId, String levelId) {
        JsonObject levels = data.getAsJsonObject("_levels");
        if (majorId == null || levelId == null || !levels.has(majorId)) {
            return null;
        }
        for (JsonElement e : levels.getAsJsonArray(majorId)) {
            if (levelId.equals(e.getAsJsonObject().get("id").getAsString())) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private static boolean needsRepertoire(JsonObject data, String majorId) {
        for (JsonElement e : data.getAsJsonArray("_needsRepertoire")) {
            if (e.getAsString().equals(majorId)) {
                return true;
            }
        }
        return false;
    }

    /** checkParams.key of an extra check body, or null. */
    private static JsonElement checked(JsonObject body, String key) {
        JsonElement params = body.get("checkParams");
        return params != null && params.isJsonObject() ? params.getAsJsonObject().get(key) : null;
    }

    /** The "name" of a form value ({name: ...}), or null. */
    private static String nameOf(JsonElement value) {
        if (value == null || !value.isJsonObject() || !value.getAsJsonObject().has("name")) {
            return null;
        }
        JsonElement name = value.getAsJsonObject().get("name");
        return name.isJsonNull() ? null : name.getAsString().trim();
    }

    private static String idOf(JsonElement value) {
        if (value == null || !value.isJsonObject() || !value.getAsJsonObject().has("id")) {
            return null;
        }
        return value.getAsJsonObject().get("id").getAsString();
    }

    private static JsonObject section(String title, JsonArray cells) {
        JsonObject header = new JsonObject();
        header.addProperty("title", title);
        header.addProperty("titleColor", "#4B5369");
        JsonObject item = new JsonObject();
        item.addProperty("bgColor", "#FFFFFF");
        item.addProperty("padding", true);
        item.add("cells", cells);
        JsonArray items = new JsonArray();
        items.add(item);
        JsonObject section = new JsonObject();
        section.add("header", header);
        section.add("items", items);
        return section;
    }

    /** Value cells for the given (key, title) pairs that the registration has a value for. */
    private static JsonArray cells(Registration reg, String... keysAndTitles) {
        JsonArray cells = new JsonArray();
        for (int i = 0; i + 1 < keysAndTitles.length; i += 2) {
            String value = reg.values.get(keysAndTitles[i]);
            if (!isEmpty(value)) {
                cells.add(cell(keysAndTitles[i + 1], value));
            }
        }
        return cells;
    }

    private static JsonObject cell(String title, String value) {
        JsonObject cell = new JsonObject();
        cell.addProperty("title", title);
        cell.addProperty("titleColor", "#9AA0AE");
        cell.addProperty("value", value);
        cell.addProperty("valueColor", "#4B5369");
        return cell;
    }

    /** A FromBean row: its title is the text shown, a non-empty value the image shown. */
    private static JsonObject formRow(String title, String value) {
        JsonObject row = new JsonObject();
        row.addProperty("title", title);
        row.addProperty("titleColor", "#4B5369");
        row.addProperty("value", value);
        row.addProperty("type", "text");
        return row;
    }

    /** A copy of e with "{root}" in every string replaced by the server root. */
    static JsonElement withRoot(JsonElement e, Request r) {
        if (e.isJsonObject()) {
            JsonObject o = new JsonObject();
            for (Map.Entry<String, JsonElement> en : e.getAsJsonObject().entrySet()) {
                o.add(en.getKey(), withRoot(en.getValue(), r));
            }
            return o;
        }
        if (e.isJsonArray()) {
            JsonArray a = new JsonArray();
            for (JsonElement x : e.getAsJsonArray()) {
                a.add(withRoot(x, r));
            }
            return a;
        }
        if (e.isJsonPrimitive() && e.getAsJsonPrimitive().isString()) {
            return new JsonPrimitive(e.getAsString().replace("{root}", r.rootUrl()));
        }
        return e;
    }

    private static boolean isEmpty(String s) {
        return s == null || s.trim().isEmpty();
    }

    private static String nullToEmpty(String s) {
        return s == null ? "" : s;
    }
}
