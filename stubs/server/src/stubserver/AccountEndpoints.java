/*
 * Stand-in for the app's backend server (the real one can't be had): the endpoints of the account
 * part: log in by password, SMS, WeChat or QQ, register, passwords, accounts by ID
 * card, mobile check, help and customer pages, notices, teacher binding, feedback, exchange codes,
 * the danmaku service, the exam book and the happiness rank.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public final class AccountEndpoints {

    /** Feedback as the server received it: {uid, userType, content, contact}. */
    private static final List<JsonObject> FEEDBACK = Collections.synchronizedList(new ArrayList<>());
    /** Rank rewards taken: "uid/weekNo". */
    private static final Set<String> REWARDS_TAKEN = Collections.synchronizedSet(new HashSet<>());
    /** Exchange codes already used. */
    private static final Set<String> USED_CODES = Collections.synchronizedSet(new HashSet<>());

    private AccountEndpoints() {
    }

    public static void register(StubServer s) {
        FEEDBACK.clear();
        USED_CODES.clear();
        REWARDS_TAKEN.clear();
        State.get().onReset(AccountEndpoints::seed);
        // Log in, SMS, register, passwords
        s.on("/index/user/local-login", AccountEndpoints::localLogin);
        s.on("/index/account/request-sms", AccountEndpoints::requestLoginSms);
        s.on("/index/account/login-by-sms", AccountEndpoints::loginBySms);
        s.on("user/check-phone-register-state", AccountEndpoints::checkPhone);
        s.on("/index/sms/request-sms-code", AccountEndpoints::requestSmsCode);
        s.on("/index/sms/verify-sms-code", AccountEndpoints::verifySmsCode);
        s.on("/index/user/register", AccountEndpoints::registerAccount);
        s.on("/index/user/reset-phone-pwd", AccountEndpoints::resetPwd);
        s.on("/index/user/change-pwd", AccountEndpoints::changePwd);
        s.on("user/refresh-session", r -> new JsonObject());
        // WeChat
        s.on("/index/sns/login/wechat", AccountEndpoints::wechatLogin);
        s.on("/index/account/wechat/bind/config", AccountEndpoints::wechatBindPage);
        s.on("/index/sns/bind/wechat", AccountEndpoints::wechatBind);
        // QQ
        s.on("user/sns-login", AccountEndpoints::snsLogin);
        // Accounts by ID card, mobile check, about pages
        s.on("/index/account/find-by-idcard", AccountEndpoints::findByIdCard);
        s.on("/index/account/list", AccountEndpoints::accountList);
        s.on("/index/smsCode/config", AccountEndpoints::smsConfig);
        s.on("/index/smsCode/send", AccountEndpoints::verifySend);
        s.on("/index/smsCode/verify", AccountEndpoints::verifySubmit);
        s.on("/index/user/about/account", AccountEndpoints::aboutAccount);
        s.on("/index/user/about/app", AccountEndpoints::aboutApp);
        // Help, customer service
        s.on("/index/help/get-config", AccountEndpoints::helpConfig);
        s.on("/index/help/contact-customer-service", r -> page("customer", r));
        s.on("/index/customer/service/wechat", r -> Json.withUnikey(page("wechatHelper", r)));
        // Notices
        s.on("/index/notice/get-list", AccountEndpoints::notices);
        // Settings, avatar, teacher
        s.on("user/reward-item", AccountEndpoints::rewardItems);
        s.on("user/set-avatar", AccountEndpoints::setAvatar);
        // The exam photo
        s.on("/index/exam/check-avatar-req", AccountEndpoints::checkExamPhoto);
        s.on("exam/change-avatar", AccountEndpoints::changeExamPhoto);
        s.on("/index/student/find-teacher", AccountEndpoints::findTeacher);
        s.on("/index/student/bind-teacher", AccountEndpoints::bindTeacher);
        // Feedback
        s.on("/index/feedback/add-feedback", AccountEndpoints::addFeedback);
        // Rank
        s.on("/concert/rank/week", AccountEndpoints::rank);
        s.on("/concert/rank/total", AccountEndpoints::rank);
        // The rank reward a push message offers
        s.on("/concert/reward/recv-reward", AccountEndpoints::recvReward);
        // Exchange codes
        s.on("column/exchange", AccountEndpoints::exchange);
        // Danmaku service
        s.on("service/service-list", AccountEndpoints::serviceList);
        s.on("service/get-free", AccountEndpoints::getFreeService);
        // Exam book
        s.on("/index/exam/test/get-books", AccountEndpoints::books);
        s.on("/index/exam/test/set-book", AccountEndpoints::setBook);
    }

    /** Tests: the feedback received so far. */
    public static List<JsonObject> feedback() {
        synchronized (FEEDBACK) {
            return new ArrayList<>(FEEDBACK);
        }
    }

    /** The extra accounts and per-phone details of data/account-seed.json. */
    private static void seed() {
        JsonObject d = Data.object("account-seed.json");
        for (JsonElement e : d.getAsJsonArray("accounts")) {
            JsonObject o = e.getAsJsonObject();
            State.Account a = State.get().byPhone(text(o, "phone"));
            if (a == null) {
                a = State.get().addAccount(text(o, "phone"), text(o, "password"), text(o, "nickname"));
            }
            a.idCard = text(o, "idCard");
            a.studentName = text(o, "studentName");
            a.danmakuFree = o.has("danmakuFree") ? o.get("danmakuFree").getAsInt() : 0;
        }
    }

    private static JsonObject page(String name) {
        return Data.object("account-pages.json").getAsJsonObject(name);
    }

    /** A page whose action and image urls start with "{root}/", made absolute on this server. */
    private static JsonObject page(String name, Request r) {
        return JsonParser.parseString(page(name).toString().replace("{root}/", r.rootUrl())).getAsJsonObject();
    }

    private static JsonObject seedData() {
        return Data.object("account-seed.json");
    }

    // ---- log in, register, passwords ----

    /** UserLoginResp / UserPhoneRegisterResp: {profile: {phone, userId}, sessId} with a new session. */
    static JsonObject loginAnswer(State.Account a) {
        JsonObject profile = new JsonObject();
        profile.addProperty("phone", a.phone);
        profile.addProperty("userId", a.uid);
        JsonObject o = new JsonObject();
        o.add("profile", profile);
        o.addProperty("sessId", State.get().openSession(a));
        return o;
    }

    static Object localLogin(Request r) {
        State.Account a = State.get().byPhone(r.str("mobile"));
        if (a == null || a.password == null || !a.password.equals(r.str("passwd"))) {
            return Reply.fail(1001, "账号或密码错误");
        }
        return loginAnswer(a);
    }

    /** LoginSmsBean: the code goes to a registered phone only. */
    static Object requestLoginSms(Request r) {
        String mobile = r.str("mobile");
        if (mobile == null || mobile.isEmpty() || State.get().byPhone(mobile) == null) {
            return Reply.fail(1006, "该手机号未注册");
        }
        State.get().sendSmsCode(mobile);
        return object("successTitle", "验证码已发送至" + mask(mobile));
    }

    static Object loginBySms(Request r) {
        String mobile = r.str("mobile");
        State.Account a = State.get().byPhone(mobile);
        if (a == null || !State.get().checkSmsCode(mobile, r.str("smsCode"))) {
            return Reply.fail(1002, "验证码错误");
        }
        return loginAnswer(a);
    }

    static Object checkPhone(Request r) {
        JsonObject o = new JsonObject();
        o.addProperty("canRegister", State.get().byPhone(r.str("phoneNumber")) == null);
        return o;
    }

    /** target 1: register (phone must be new), 2: reset password (phone must be registered). */
    static Object requestSmsCode(Request r) {
        String phone = r.str("phoneNumber");
        if (phone == null || phone.isEmpty()) {
            return Reply.fail(400, "请输入手机号");
        }
        long target = r.num("target", 0);
        boolean known = State.get().byPhone(phone) != null;
        if (target == 1 && known) {
            return Reply.fail(1007, "该手机号已注册");
        }
        if (target == 2 && !known) {
            return Reply.fail(1006, "该手机号未注册");
        }
        State.get().sendSmsCode(phone);
        return new JsonObject();
    }

    /** Checks the code without using it up. */
    static Object verifySmsCode(Request r) {
        String sent = State.get().lastSmsCode(r.str("phoneNumber"));
        if (sent == null || !sent.equals(r.str("smsCode"))) {
            return Reply.fail(1002, "验证码错误");
        }
        return new JsonObject();
    }

    static Object registerAccount(Request r) {
        String mobile = r.str("mobile");
        String passwd = r.str("passwd");
        if (State.get().byPhone(mobile) != null) {
            return Reply.fail(1007, "该手机号已注册");
        }
        if (passwd == null || passwd.length() < 6) {
            return Reply.fail(1008, "密码至少6位");
        }
        if (!State.get().checkSmsCode(mobile, r.str("smsCode"))) {
            return Reply.fail(1002, "验证码错误");
        }
        return loginAnswer(State.get().addAccount(mobile, passwd, ""));
    }

    static Object resetPwd(Request r) {
        String mobile = r.str("mobile");
        State.Account a = State.get().byPhone(mobile);
        if (a == null) {
            return Reply.fail(1006, "该手机号未注册");
        }
        if (!State.get().checkSmsCode(mobile, r.str("smsCode"))) {
            return Reply.fail(1002, "验证码错误");
        }
        a.password = r.str("passwd");
        return new JsonObject();
    }

    static Object changePwd(Request r) {
        State.Account a = r.user();
        if (a == null) {
            return Reply.fail(401, "请先登录");
        }
        if (a.password == null || !a.password.equals(r.str("oldPwd"))) {
            return Reply.fail(1003, "原密码错误");
        }
        a.password = r.str("pwd");
        return new JsonObject();
    }

    // ---- WeChat ----

    /** The account bound to the WeChat user of code; a WeChat user seen first gets a new account. */
    static Object wechatLogin(Request r) {
        String openId = openId(r);
        if (openId == null) {
            return Reply.fail(1009, "微信授权失败");
        }
        for (State.Account a : State.get().accounts()) {
            if (openId.equals(a.wechatOpenId)) {
                return loginAnswer(a);
            }
        }
        State.Account a = State.get().addAccount("", null, "微信用户");
        a.wechatOpenId = openId;
        return loginAnswer(a);
    }

    static Object wechatBind(Request r) {
        State.Account a = r.user();
        if (a == null) {
            return Reply.fail(401, "请先登录");
        }
        String openId = openId(r);
        if (openId == null) {
            return Reply.fail(1009, "微信授权失败");
        }
        a.wechatOpenId = openId;
        return new JsonObject();
    }

    /** WeChatBindBean: an account with WeChat bound gets the disabled "bound" button in place of the bind button. */
    static Object wechatBindPage(Request r) {
        JsonObject d = page("wechatBind");
        State.Account a = r.user();
        if (a != null && !a.wechatOpenId.isEmpty()) {
            d.add("wechatBindBtn", d.get("_boundBtn"));
        }
        return Json.withUnikey(d);
    }

    /** The WeChat user an auth code stands for (the sign-in stand-in's code names it), or null. */
    private static String openId(Request r) {
        String code = r.str("code");
        return code == null || code.trim().isEmpty() ? null : "wx:" + code.trim();
    }

    // ---- QQ ----

    /**
     * User.UserSnsLoginReq of QQ's sign-in (thirdPlatform 2, thirdUid the QQ user's openid,
     * thirdToken its access token): the account of that QQ user; one seen first gets a new account.
     */
    static Object snsLogin(Request r) {
        String openId = r.str("thirdUid");
        String token = r.str("thirdToken");
        if (r.num("thirdPlatform", 0) != 2) {
            return Reply.fail(400, "不支持的登录方式");
        }
        if (openId == null || openId.trim().isEmpty() || token == null || token.trim().isEmpty()) {
            return Reply.fail(1009, "QQ授权失败");
        }
        for (State.Account a : State.get().accounts()) {
            if (openId.equals(a.qqOpenId)) {
                return loginAnswer(a);
            }
        }
        State.Account a = State.get().addAccount("", null, "QQ用户");
        a.qqOpenId = openId;
        return loginAnswer(a);
    }

    // ---- accounts by ID card, mobile check, about pages ----

    /** FindAccountBean: every account under the ID card; a row opens the SMS log-in for its phone. */
    static Object findByIdCard(Request r) {
        String idCard = r.str("idCard");
        JsonArray list = new JsonArray();
        for (State.Account a : byIdCard(idCard)) {
            JsonObject row = new JsonObject();
            row.addProperty("itemTitle", a.nickname == null || a.nickname.isEmpty() ? "账号" + a.uid : a.nickname);
            row.addProperty("itemMobile", mask(a.phone));
            row.addProperty("itemBtnName", "登录");
            row.add("itemAction", Json.page("/pages/path/account/login/bysms?mobile=" + a.phone));
            list.add(row);
        }
        if (list.size() == 0) {
            return Reply.fail(1010, "未找到该身份证下的账号");
        }
        JsonObject o = new JsonObject();
        o.addProperty("pageTitle", "找回账号");
        o.addProperty("findUserTitle", "该身份证下有" + list.size() + "个账号");
        o.add("list", list);
        return o;
    }

    /**
     * AccountListResp: the accounts sharing the caller's ID card, each with a button to log in to
     * it; the caller's own row has a disabled button and no action (a tap on it does nothing).
     */
    static Object accountList(Request r) {
        State.Account me = loggedIn(r);
        JsonObject d = page("accountList");
        JsonObject btnTemplate = d.getAsJsonObject("_btn");
        JsonArray list = new JsonArray();
        List<State.Account> accounts = me.idCard.isEmpty() ? Collections.singletonList(me) : byIdCard(me.idCard);
        for (State.Account a : accounts) {
            JsonArray cells = new JsonArray();
            cells.add(cell("账号", mask(a.phone)));
            cells.add(cell("昵称", a.nickname));
            JsonObject btn = btnTemplate.deepCopy();
            btn.addProperty("btnName", a == me ? "当前账号" : "登录此账号");
            btn.addProperty("btnEnable", a != me);
            if (a != me) {
                btn.add("btnAction", Json.page("/pages/path/account/login/bysms?mobile=" + a.phone));
            }
            JsonObject row = new JsonObject();
            row.add("cells", cells);
            row.add("btn", btn);
            list.add(row);
        }
        d.remove("_btn");
        d.add("list", list);
        return Json.withUnikey(d);
    }

    /** SmsConfig: the mobile field holds the caller's phone. */
    static Object smsConfig(Request r) {
        JsonObject d = page("smsConfig", r);
        State.Account a = r.user();
        JsonObject mobile = d.getAsJsonArray("items").get(0).getAsJsonObject();
        mobile.addProperty("value", a == null ? "" : a.phone);
        return Json.withUnikey(d);
    }

    static Object verifySend(Request r) {
        String mobile = r.str("mobile");
        if (mobile == null || mobile.isEmpty()) {
            return Reply.fail(400, "请输入手机号");
        }
        State.get().sendSmsCode(mobile);
        return new JsonObject();
    }

    /** A right code verifies the mobile: the account of that phone (a new one if none) is logged in. */
    static Object verifySubmit(Request r) {
        String mobile = r.str("mobile");
        if (!State.get().checkSmsCode(mobile, r.str("smsCode"))) {
            return Reply.fail(1002, "验证码错误");
        }
        State.Account a = State.get().byPhone(mobile);
        if (a == null) {
            a = r.user() != null ? r.user() : State.get().addAccount(mobile, null, "");
            a.phone = mobile;
        }
        return loginAnswer(a);
    }

    /** AboutAccountBean: the caller's phone, nickname and teacher, and a row to switch accounts. */
    static Object aboutAccount(Request r) {
        State.Account a = loggedIn(r);
        JsonObject d = page("aboutAccount");
        JsonArray cells = d.getAsJsonArray("cells");
        for (JsonElement e : cells) {
            JsonObject c = e.getAsJsonObject();
            String value = text(c, "_value");
            if (value.equals("phone")) {
                c.addProperty("value", mask(a.phone));
            } else if (value.equals("nickname")) {
                c.addProperty("value", a.nickname);
            } else if (value.equals("teacher")) {
                JsonObject t = teacher(a.teacherId);
                c.addProperty("value", t == null ? "未绑定" : text(t, "name"));
            }
        }
        return Json.withUnikey(d);
    }

    /**
     * AboutAccountBean of the app: the version row shows the caller's appver; the agreement row
     * opens the agreement page on this server (the web page route takes its url in Base64).
     */
    static Object aboutApp(Request r) {
        JsonObject d = page("aboutApp");
        for (JsonElement e : d.getAsJsonArray("cells")) {
            JsonObject c = e.getAsJsonObject();
            if (text(c, "_value").equals("version")) {
                String appver = r.header("appver");
                c.addProperty("value", appver == null || appver.isEmpty() ? "" : "v" + appver);
            } else if (text(c, "_value").equals("agreement")) {
                c.add("action", Json.webPage(r.rootUrl() + "h5/agreement.html"));
            }
        }
        return Json.withUnikey(d);
    }

    // ---- help ----

    /** HelpResp: the help page on this server, and the page's buttons. */
    static Object helpConfig(Request r) {
        JsonObject d = page("help");
        d.addProperty("helpUrl", r.rootUrl() + "h5/help.html");
        return d;
    }

    // ---- notices ----

    /**
     * MessageResp: the notices of data/account-seed.json, newest first, in pages (page from 0,
     * limit). Reading the first page marks them read.
     */
    static Object notices(Request r) {
        State.Account a = loggedIn(r);
        JsonArray all = seedData().getAsJsonArray("notices");
        int page = (int) r.num("page", 0);
        int limit = (int) Math.max(1, r.num("limit", 20));
        JsonArray list = new JsonArray();
        int unread = a.unreadNotices;
        for (int i = page * limit; i < Math.min(all.size(), (page + 1) * limit); i++) {
            JsonObject m = all.get(i).getAsJsonObject();
            m.addProperty("read", i < unread ? 0 : 1);
            m.addProperty("readed", i < unread ? 0 : 1);
            list.add(m);
        }
        if (page == 0) {
            a.unreadNotices = 0;
        }
        JsonObject o = new JsonObject();
        o.addProperty("pageTitle", "我的消息");
        o.addProperty("hasMore", all.size() > (page + 1) * limit);
        o.add("list", list);
        return o;
    }

    // ---- settings, avatar, teacher ----

    /** User.RewardItemResp: the rewards the caller can still earn: for an avatar (item 1), a nickname (item 2). */
    static Object rewardItems(Request r) {
        State.Account a = loggedIn(r);
        JsonObject amounts = seedData().getAsJsonObject("rewards");
        JsonArray info = new JsonArray();
        if (a.avatar.isEmpty()) {
            info.add(reward(1, amounts.get("avatar").getAsInt()));
        }
        if (a.nickname.isEmpty()) {
            info.add(reward(2, amounts.get("nickname").getAsInt()));
        }
        return object("info", info);
    }

    private static JsonObject reward(int item, int amount) {
        JsonObject o = new JsonObject();
        o.addProperty("item", item);
        o.addProperty("amount", amount);
        return o;
    }

    static Object setAvatar(Request r) {
        State.Account a = r.user();
        if (a == null) {
            return Reply.fail(401, "请先登录");
        }
        a.avatar = r.str("avatar");
        return new JsonObject();
    }

    /**
     * Exam.CheckAvatarResp: status 1 (change the photo) gives the upload page's texts and the
     * current photo; status 0 (keep it) gives an empty path, so no upload page opens.
     */
    static Object checkExamPhoto(Request r) {
        State.Account a = r.user();
        if (a == null) {
            return Reply.fail(401, "请先登录");
        }
        JsonObject d = page("examPhoto");
        if (r.num("status", 0) != 1) {
            return object("path", "");
        }
        d.addProperty("path", a.examPhoto);
        return d;
    }

    static Object changeExamPhoto(Request r) {
        State.Account a = r.user();
        if (a == null) {
            return Reply.fail(401, "请先登录");
        }
        String path = r.str("path");
        if (path == null || path.trim().isEmpty()) {
            return Reply.fail(400, "请先上传照片");
        }
        a.examPhoto = path.trim();
        return new JsonObject();
    }

    /** Data.Student of the account (TaskEndpoints' /index/student/get-profile adds these fields). */
    static JsonObject student(State.Account a) {
        JsonObject s = new JsonObject();
        s.addProperty("sid", a.uid);
        s.addProperty("nickName", a.studentName.isEmpty() ? a.nickname : a.studentName);
        s.addProperty("headPortrait", a.avatar);
        s.addProperty("gender", a.gender);
        s.addProperty("mobile", a.phone);
        s.addProperty("teacherId", a.teacherId);
        s.addProperty("name", a.studentName);
        return s;
    }

    /** StudentFindTeacherResp: by teacher number (teacherNo) or id (teacherId). */
    static Object findTeacher(Request r) {
        String no = r.str("teacherNo");
        String id = r.str("teacherId");
        if ((no == null || no.trim().isEmpty()) && (id == null || id.trim().isEmpty() || id.trim().equals("0"))) {
            // no teacher asked for (none bound yet)
            return new JsonObject();
        }
        for (JsonElement e : seedData().getAsJsonArray("teachers")) {
            JsonObject t = e.getAsJsonObject();
            if ((no != null && !no.isEmpty() && no.trim().equalsIgnoreCase(text(t, "teacherNumber")))
                    || (id != null && !id.isEmpty() && id.trim().equals(text(t, "tid")))) {
                return object("teacher", t);
            }
        }
        return Reply.fail(1011, "未找到该老师，请核对老师编号");
    }

    static Object bindTeacher(Request r) {
        State.Account a = r.user();
        if (a == null) {
            return Reply.fail(401, "请先登录");
        }
        int tid = (int) r.num("teacherId", 0);
        if (teacher(tid) == null) {
            return Reply.fail(1011, "未找到该老师，请核对老师编号");
        }
        String name = r.str("userName");
        if (name != null && !name.trim().isEmpty()) {
            a.studentName = name.trim();
            a.nickname = name.trim();
        }
        a.gender = (int) r.num("gender", a.gender);
        a.teacherId = tid;
        return new JsonObject();
    }

    private static JsonObject teacher(int tid) {
        for (JsonElement e : seedData().getAsJsonArray("teachers")) {
            JsonObject t = e.getAsJsonObject();
            if (t.get("tid").getAsInt() == tid) {
                return t;
            }
        }
        return null;
    }

    // ---- feedback ----

    static Object addFeedback(Request r) {
        String content = r.str("content");
        if (content == null || content.trim().isEmpty()) {
            return Reply.fail(400, "请填写反馈内容");
        }
        JsonObject f = new JsonObject();
        State.Account a = r.user();
        f.addProperty("uid", a == null ? 0 : a.uid);
        f.addProperty("userType", r.num("userType", 0));
        f.addProperty("content", content);
        f.addProperty("contact", r.str("contact"));
        FEEDBACK.add(f);
        System.out.println("feedback from " + (a == null ? "guest" : a.phone) + ": " + content);
        return new JsonObject();
    }

    // ---- rank ----

    /**
     * Concert.weekRankResp / totalRankResp: the ranks of data/account-seed.json by happiness, and
     * the caller's own row (rank 0 when not ranked).
     */
    static Object rank(Request r) {
        State.Account me = r.user();
        List<JsonObject> rows = new ArrayList<>();
        String key = r.path.endsWith("week") ? "weekRank" : "totalRank";
        for (JsonElement e : seedData().getAsJsonArray(key)) {
            rows.add(e.getAsJsonObject());
        }
        rows.sort((x, y) -> y.get("happyness").getAsInt() - x.get("happyness").getAsInt());
        JsonArray info = new JsonArray();
        JsonObject mine = null;
        for (int i = 0; i < rows.size(); i++) {
            JsonObject row = rows.get(i);
            row.addProperty("rank", i + 1);
            info.add(row);
            if (me != null && row.get("userId").getAsInt() == me.uid) {
                mine = row;
            }
        }
        if (mine == null) {
            mine = new JsonObject();
            mine.addProperty("userId", me == null ? 0 : me.uid);
            mine.addProperty("nickname", me == null ? "" : me.nickname);
            mine.addProperty("avatar", me == null ? "" : me.avatar);
            mine.addProperty("rank", 0);
            mine.addProperty("happyness", 0);
        }
        JsonObject o = new JsonObject();
        o.add("info", info);
        o.add("myinfo", mine);
        return o;
    }

    /** Concert.recvRewardResp: a week's reward is taken once (1001 after that, as the app expects). */
    static Object recvReward(Request r) {
        State.Account a = r.user();
        if (a == null) {
            return Reply.fail(401, "请先登录");
        }
        if (!REWARDS_TAKEN.add(a.uid + "/" + r.num("weekNo", 0))) {
            return Reply.fail(1001, "奖励已领取");
        }
        return new JsonObject();
    }

    // ---- exchange codes ----

    /** StuColumn.exchangeStuColumnResp: a known, unused code unlocks its column for the caller. */
    static Object exchange(Request r) {
        State.Account a = r.user();
        if (a == null) {
            return Reply.fail(401, "请先登录");
        }
        String code = r.str("code") == null ? "" : r.str("code").replace(" ", "").toUpperCase();
        JsonObject codes = seedData().getAsJsonObject("exchangeCodes");
        if (!codes.has(code)) {
            return Reply.fail(1012, "兑换码无效");
        }
        if (!USED_CODES.add(code)) {
            return Reply.fail(1013, "兑换码已被使用");
        }
        int columnId = codes.get(code).getAsInt();
        synchronized (State.get()) {
            a.columns.add(columnId);
        }
        return object("columnId", columnId);
    }

    // ---- danmaku service ----

    /** Service.ServiceListResp: the paid items, and free = the caller's free grants left. */
    static Object serviceList(Request r) {
        State.Account a = loggedIn(r);
        JsonObject d = page("danmakuServices");
        d.addProperty("free", a.danmakuService ? 0 : a.danmakuFree);
        return d;
    }

    static Object getFreeService(Request r) {
        State.Account a = r.user();
        if (a == null) {
            return Reply.fail(401, "请先登录");
        }
        if (a.danmakuFree <= 0 || a.danmakuService) {
            return Reply.fail(1014, "免费体验已领取");
        }
        a.danmakuFree = 0;
        a.danmakuService = true;
        return new JsonObject();
    }

    // ---- exam book ----

    /**
     * BooksResp for examId: the caller's chosen book is actived. The button sends the choice back
     * (its LOCAL url posts postman + bookId to /index/exam/test/set-book).
     */
    static Object books(Request r) {
        State.Account a = loggedIn(r);
        int examId = (int) r.num("examId", 0);
        JsonObject d = page("books", r);
        String chosen = a.books.get(examId);
        JsonArray books = d.getAsJsonArray("books");
        for (int i = 0; i < books.size(); i++) {
            JsonObject b = books.get(i).getAsJsonObject();
            b.addProperty("actived", chosen == null ? i == 0 : chosen.equals(text(b, "bookId")));
        }
        d.getAsJsonObject("postman").addProperty("examId", examId);
        return Json.withUnikey(d);
    }

    static Object setBook(Request r) {
        State.Account a = r.user();
        if (a == null) {
            return Reply.fail(401, "请先登录");
        }
        String bookId = r.str("bookId");
        boolean known = false;
        for (JsonElement e : page("books").getAsJsonArray("books")) {
            known |= text(e.getAsJsonObject(), "bookId").equals(bookId);
        }
        if (!known) {
            return Reply.fail(400, "没有这本书");
        }
        a.books.put((int) r.num("examId", 0), bookId);
        return new JsonObject();
    }

    // ---- helpers ----

    /** The caller, or an IllegalArgumentException (answered 400) when the call has no session. */
    private static State.Account loggedIn(Request r) {
        State.Account a = r.user();
        if (a == null) {
            throw new IllegalArgumentException("not logged in");
        }
        return a;
    }

    private static List<State.Account> byIdCard(String idCard) {
        List<State.Account> list = new ArrayList<>();
        if (idCard == null || idCard.trim().isEmpty()) {
            return list;
        }
        for (State.Account a : State.get().accounts()) {
            if (idCard.trim().equalsIgnoreCase(a.idCard)) {
                list.add(a);
            }
        }
        return list;
    }

    private static JsonObject cell(String title, String value) {
        JsonObject c = new JsonObject();
        c.addProperty("title", title);
        c.addProperty("value", value == null ? "" : value);
        return c;
    }

    private static JsonObject object(String key, Object value) {
        JsonObject o = new JsonObject();
        o.add(key, Reply.tree(value));
        return o;
    }

    /** 13800000001 shows as 138****0001. */
    static String mask(String phone) {
        if (phone == null || phone.length() < 7) {
            return phone == null ? "" : phone;
        }
        return phone.substring(0, 3) + "****" + phone.substring(phone.length() - 4);
    }

    private static String text(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }
}
