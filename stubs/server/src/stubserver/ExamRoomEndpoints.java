/*
 * Stand-in for the app's backend server (the real one can't be had): the exam room part:
 * the simulated-exam form, the exam intro, the three room versions with recording,
 * uploads, retakes, music changes and resets, the countdown, and the hand-in.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * A simulated exam is made by the selection form (data/examroom-simulate.json) and kept here:
 * its subjects, the piece chosen for each, the video the app registered for each (add-video) and
 * whether it was handed in. The countdown runs from the moment the exam was made. The texts and
 * rules of the room are in data/examroom-room.json.
 */
public final class ExamRoomEndpoints {

    /** Video status codes as the app keeps them (Constants.VideoStatus). */
    static final int NORMAL = 0;
    static final int UPLOADING = 1;
    static final int FAIL = 2;
    static final int SUCCESS = 3;

    /** One subject of an exam: the chosen piece and the registered video ("" = none yet). */
    public static final class Subject {
        final int index;
        final JsonObject def;
        public int mid;
        public String musicName;
        public String videoUrl = "";
        long videoDuration;
        boolean recording;

        Subject(int index, JsonObject def) {
            this.index = index;
            this.def = def;
            resetMusic();
        }

        public int key() {
            return def.get("subjectKey").getAsInt();
        }

        /** Back to the first piece of the subject. */
        void resetMusic() {
            JsonObject piece = def.getAsJsonArray("pieces").get(0).getAsJsonObject();
            mid = piece.get("mid").getAsInt();
            musicName = piece.get("musicName").getAsString();
        }

        public boolean uploaded() {
            return !videoUrl.isEmpty();
        }
    }

    /** One simulated exam. room: the room version its major is examined in (room, room2, room3). */
    public static final class Exam {
        public final int examId;
        public final String major;
        public final int level;
        public final String room;
        final long startMillis = System.currentTimeMillis();
        public final List<Subject> subjects = new ArrayList<>();
        public boolean handedIn;

        Exam(int examId, String major, int level, String room) {
            this.examId = examId;
            this.major = major;
            this.level = level;
            this.room = room;
        }

        int uploadedCount() {
            int n = 0;
            for (Subject s : subjects) {
                if (s.uploaded()) {
                    n++;
                }
            }
            return n;
        }

        Subject subject(int subjectKey) {
            for (Subject s : subjects) {
                if (s.key() == subjectKey) {
                    return s;
                }
            }
            return null;
        }

        /** The music of room2 is named in an input dialog; the later rooms pick it from a sheet. */
        boolean withActionSheet() {
            return !"room2".equals(room);
        }
    }

    private static final Map<Integer, Exam> EXAMS = new LinkedHashMap<>();
    private static int nextExamId;

    private ExamRoomEndpoints() {
    }

    public static void register(StubServer s) {
        // a reset forgets the accounts and gives their uids out again: forget their exams too
        State.get().onReset(() -> {
            synchronized (EXAMS) {
                EXAMS.clear();
                nextExamId = 5001;
            }
        });
        // The simulated-exam form
        s.on("/index/exam/simulate/config", ExamRoomEndpoints::simulateConfig);
        s.on("/index/exam/simulate/levels", ExamRoomEndpoints::levels);
        s.on("/index/exam/simulate/submit", ExamRoomEndpoints::submit);
        // The intro
        s.on("/index/exam/test/intro", ExamRoomEndpoints::intro);
        // The room (room and room2 ask /info, room3 /info2)
        s.on("/index/exam/test/info", ExamRoomEndpoints::info);
        s.on("/index/exam/test/info2", ExamRoomEndpoints::info);
        s.on("/index/exam/test/start-record", ExamRoomEndpoints::startRecord);
        s.on("/index/exam/test/stop-record", ExamRoomEndpoints::stopRecord);
        s.on("/index/exam/test/add-video", ExamRoomEndpoints::addVideo);
        s.on("/index/exam/test/retake", ExamRoomEndpoints::retake);
        s.on("/index/exam/test/update-music", ExamRoomEndpoints::updateMusic);
        s.on("/index/exam/test/reset-exam", ExamRoomEndpoints::resetExam);
        s.on("/index/exam/test/commit", ExamRoomEndpoints::commit);
        // The hand-in
        s.on("/index/exam/test/check-handin-info", ExamRoomEndpoints::checkHandinInfo);
        s.on("/index/exam/test/handin", ExamRoomEndpoints::handin);
    }

    /** The exam of that id, or null (for tests). */
    public static Exam exam(int examId) {
        synchronized (EXAMS) {
            return EXAMS.get(examId);
        }
    }

    // ---- Simulated-exam form ----

    /** SimulateConfig: the action button and the form; the majors are the first selector's options. */
    static Object simulateConfig(Request r) {
        JsonObject d = rooted(Data.object("examroom-simulate.json"), r);
        JsonArray majors = new JsonArray();
        for (JsonElement e : d.getAsJsonArray("majors")) {
            JsonObject m = e.getAsJsonObject();
            JsonObject option = new JsonObject();
            option.addProperty("name", m.get("name").getAsString());
            option.addProperty("majorId", m.get("majorId").getAsInt());
            majors.add(option);
        }
        JsonObject items0 = d.getAsJsonObject("configs").getAsJsonArray("items").get(0).getAsJsonObject();
        items0.add("datas", majors);
        JsonObject resp = new JsonObject();
        resp.addProperty("pageTitle", d.get("pageTitle").getAsString());
        resp.add("btn", d.get("btn"));
        resp.add("configs", d.get("configs"));
        return Json.withUnikey(resp);
    }

    /** SignChildData: the levels of the major the body names (the chosen option: name, majorId). */
    static Object levels(Request r) {
        JsonObject major = major((int) r.num("majorId", -1));
        if (major == null) {
            return Reply.fail(400, "请选择专业");
        }
        JsonArray list = new JsonArray();
        for (JsonElement l : major.getAsJsonArray("levels")) {
            JsonObject option = new JsonObject();
            option.addProperty("name", l.getAsInt() + "级");
            option.addProperty("levelId", l.getAsInt());
            list.add(option);
        }
        JsonObject resp = new JsonObject();
        resp.add("list", list);
        return resp;
    }

    /**
     * The form's values (majorId, levelId, ...): makes a simulated exam of that major and level
     * and opens its intro.
     */
    static Object submit(Request r) {
        JsonObject major = major((int) r.num("majorId", -1));
        if (major == null) {
            return Reply.fail(400, "请选择专业");
        }
        int level = (int) r.num("levelId", -1);
        boolean known = false;
        for (JsonElement l : major.getAsJsonArray("levels")) {
            known |= l.getAsInt() == level;
        }
        if (!known) {
            return Reply.fail(400, "请选择级别");
        }
        Exam exam;
        synchronized (EXAMS) {
            exam = new Exam(nextExamId++, major.get("name").getAsString(), level, major.get("room").getAsString());
            int i = 0;
            for (JsonElement e : major.getAsJsonArray("subjects")) {
                exam.subjects.add(new Subject(i++, e.getAsJsonObject()));
            }
            EXAMS.put(exam.examId, exam);
        }
        JsonObject resp = new JsonObject();
        resp.addProperty("examId", exam.examId);
        return Reply.ok(resp, Json.page("/pages/path/exam/test/intro?examId=" + exam.examId));
    }

    private static JsonObject major(int majorId) {
        for (JsonElement e : Data.object("examroom-simulate.json").getAsJsonArray("majors")) {
            if (e.getAsJsonObject().get("majorId").getAsInt() == majorId) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    // ---- Intro ----

    /** ExamTestIntroData: the intro video, QR items, descriptions and the way into the room. */
    static Object intro(Request r) {
        Exam exam = exam((int) r.num("examId", 0));
        if (exam == null) {
            return noExam();
        }
        JsonObject d = room().getAsJsonObject("intro");
        JsonObject resp = new JsonObject();
        resp.addProperty("pageTitle", d.get("pageTitle").getAsString());
        String videoPath = r.rootUrl() + "media/exam-intro-" + exam.room + ".mp4";
        JsonObject video = new JsonObject();
        video.addProperty("title", d.get("videoTitle").getAsString());
        video.addProperty("videopath", videoPath);
        video.addProperty("thumbnail", "");
        video.addProperty("fullPlayIcon", "");
        video.addProperty("autoPlay", false);
        video.add("fullPlayAction", Json.action("showvideo", videoPath, null));
        resp.add("video", video);
        JsonArray items = new JsonArray();
        for (JsonElement e : d.getAsJsonArray("items")) {
            JsonObject i = e.getAsJsonObject();
            JsonObject item = new JsonObject();
            item.addProperty("title", i.get("title").getAsString());
            item.addProperty("titleColor", i.get("titleColor").getAsString());
            item.addProperty("showDivider", i.get("showDivider").getAsBoolean());
            String img = r.rootUrl() + "img/exam-group-" + exam.examId + ".png";
            JsonObject imgBean = new JsonObject();
            imgBean.addProperty("src", img);
            imgBean.addProperty("width", FileEndpoints.SIDE);
            imgBean.addProperty("height", FileEndpoints.SIDE);
            item.add("img", imgBean);
            JsonObject save = new JsonObject();
            save.addProperty("imgUrl", img);
            save.addProperty("hint", i.get("saved").getAsString());
            JsonObject btn = new JsonObject();
            btn.addProperty("btnName", i.get("btnName").getAsString());
            btn.add("action", Json.action("saveimg", "", save));
            item.add("btn", btn);
            items.add(item);
        }
        resp.add("items", items);
        resp.add("desc", d.get("desc"));
        JsonObject bottom = new JsonObject();
        JsonObject left = btn(d.get("leftBtn").getAsString(), false, Json.action("closepage", "", null));
        left.addProperty("bgColor", "#FFFFFF");
        left.addProperty("textColor", "#4B5369");
        if (d.has("leftCountDownSeconds")) {
            // the data file may give the way back a countdown of its own, as the way in has
            left.addProperty("finalBtnName", d.get("leftBtnFinal").getAsString());
            left.addProperty("countDownSeconds", d.get("leftCountDownSeconds").getAsInt());
        }
        bottom.add("left", left);
        JsonObject right;
        if (exam.handedIn) {
            right = btn(room().getAsJsonObject("handin").get("doneTitle").getAsString(), true, null);
        } else {
            // Disabled until its countdown ends; then it shows finalBtnName and opens the room.
            right = btn(d.get("rightBtn").getAsString(), true,
                    Json.page("/pages/path/exam/test/" + exam.room + "?examId=" + exam.examId));
            right.addProperty("finalBtnName", d.get("rightBtnFinal").getAsString());
            right.addProperty("countDownSeconds", d.get("countDownSeconds").getAsInt());
        }
        bottom.add("right", right);
        resp.add("bottomBtns", bottom);
        return Json.withUnikey(resp);
    }

    // ---- The room ----

    /**
     * ExamTestData for /info (room, room2) and /info2 (room3). The body: {examId, postman,
     * subjects: the app's local subjects (subjectKey, mid, videoPath, thumbnail, status)}. A subject
     * whose video the server has is shown uploaded; one the app still holds locally (not uploaded
     * here, same piece) is shown as a failed upload that can be sent again.
     */
    static Object info(Request r) {
        Exam exam = exam((int) r.num("examId", 0));
        if (exam == null) {
            return noExam();
        }
        if (exam.handedIn) {
            return Reply.fail(400, "考试已交卷");
        }
        Map<Integer, JsonObject> local = new HashMap<>();
        JsonElement subjects = r.body.get("subjects");
        if (subjects != null && subjects.isJsonArray()) {
            for (JsonElement e : subjects.getAsJsonArray()) {
                JsonObject s = e.getAsJsonObject();
                local.put(s.get("subjectKey").getAsInt(), s);
            }
        }
        JsonObject d = room().getAsJsonObject("room");
        String root = r.rootUrl();
        JsonObject resp = new JsonObject();
        synchronized (EXAMS) {
            resp.addProperty("pageTitle", d.get("pageTitle").getAsString());
            JsonObject header = new JsonObject();
            header.addProperty("bgColor", d.get("headerBgColor").getAsString());
            JsonObject desc = new JsonObject();
            desc.addProperty("title", exam.major + " " + exam.level + "级 模拟考试");
            desc.addProperty("titleColor", d.get("headerTitleColor").getAsString());
            desc.addProperty("desc", "准考证号 " + exam.examId);
            desc.addProperty("descColor", d.get("headerTitleColor").getAsString());
            header.add("resultDesc", desc);
            resp.add("examHeader", header);
            JsonObject hint = new JsonObject();
            hint.addProperty("hint", d.get(exam.withActionSheet() ? "hint" : "hint2").getAsString());
            hint.addProperty("hintColor", d.get("hintColor").getAsString());
            resp.add("examHintBlock", hint);
            JsonArray list = new JsonArray();
            for (Subject s : exam.subjects) {
                list.add(subject(exam, s, local.get(s.key()), root));
            }
            resp.add("subjects", list);
            resp.add("bottomBtns", roomBottomBtns(exam, root));
            resp.add("examCountDown", countDown(exam));
            JsonObject config = new JsonObject();
            JsonObject record = room().getAsJsonObject("record");
            JsonObject recordConfig = new JsonObject();
            for (String k : new String[]{"maxSeconds", "minSeconds", "quality", "resolution"}) {
                recordConfig.add(k, record.get(k));
            }
            config.add("videoRecordConfig", recordConfig);
            config.add("videoStatus", d.get("videoStatus"));
            resp.add("examTestConfig", config);
            JsonObject quit = d.getAsJsonObject("quitDialog");
            resp.add("quitAction", dialog(quit, Json.action("closepage", "", null)));
            JsonObject postman = new JsonObject();
            postman.addProperty("examId", exam.examId);
            resp.add("postman", postman);
            resp.addProperty("isFake", false);
        }
        return Json.withUnikey(resp);
    }

    /** start-record (form examId, subjectKey): the capture of one subject begins. */
    static Object startRecord(Request r) {
        Exam exam = exam((int) r.num("examId", 0));
        if (exam == null) {
            return noExam();
        }
        Subject s = exam.subject((int) r.num("subjectKey", -1));
        if (s == null) {
            return Reply.fail(400, "没有这个科目");
        }
        if (exam.handedIn || remainingSeconds(exam) <= 0) {
            return Reply.fail(400, "考试已结束，不能再录制");
        }
        s.recording = true;
        return new JsonObject();
    }

    /** stop-record (form examId, subjectKey): only a capture that was started can be stopped. */
    static Object stopRecord(Request r) {
        Exam exam = exam((int) r.num("examId", 0));
        if (exam == null) {
            return noExam();
        }
        Subject s = exam.subject((int) r.num("subjectKey", -1));
        if (s == null || !s.recording) {
            return Reply.fail(400, "没有正在进行的录制");
        }
        s.recording = false;
        return new JsonObject();
    }

    /**
     * add-video, body = the subject's postman after the upload (examId, subjectKey, mid, musicName,
     * videoUrl, videoDuration, ...). A refused video is answered with the subject (AddVideoData)
     * so the card can show it failed.
     */
    static Object addVideo(Request r) {
        Exam exam = exam((int) r.num("examId", 0));
        if (exam == null) {
            return noExam();
        }
        Subject s = exam.subject((int) r.num("subjectKey", -1));
        if (s == null) {
            return Reply.fail(400, "没有这个科目");
        }
        JsonObject refused = addVideoData(exam, s, r.rootUrl());
        if (exam.handedIn) {
            return Reply.fail(400, "考试已交卷", refused);
        }
        String url = r.str("videoUrl");
        if (url == null || url.isEmpty()) {
            return Reply.fail(400, "视频未上传", refused);
        }
        if (r.num("mid", -1) != s.mid) {
            return Reply.fail(400, "曲目已更换，请重新录制", refused);
        }
        // The length is known only for a take the app measured (a resent local file has none).
        int min = room().getAsJsonObject("record").get("minSeconds").getAsInt();
        long duration = r.num("videoDuration", min);
        if (duration < min) {
            return Reply.fail(400, "视频时长不足" + min + "秒，请重新录制", refused);
        }
        JsonObject resp;
        synchronized (EXAMS) {
            s.videoUrl = url;
            s.videoDuration = duration;
            s.recording = false;
            String name = r.str("musicName");
            if (name != null && !name.isEmpty()) {
                s.musicName = name;
            }
            resp = addVideoData(exam, s, r.rootUrl());
            // Once every subject is here the app no longer needs its local copies.
            if (exam.uploadedCount() == exam.subjects.size()) {
                JsonObject clear = new JsonObject();
                clear.addProperty("examId", exam.examId);
                resp.add("clearDbLog", clear);
            }
        }
        return resp;
    }

    private static JsonObject addVideoData(Exam exam, Subject s, String root) {
        JsonObject d = new JsonObject();
        d.addProperty("pageTitle", room().getAsJsonObject("room").get("pageTitle").getAsString());
        d.addProperty("examId", exam.examId);
        d.addProperty("index", s.index);
        d.addProperty("subjectKey", s.key());
        d.addProperty("mid", s.mid);
        d.add("bottomBtns", roomBottomBtns(exam, root));
        return d;
    }

    /**
     * retake (form examId, subjectKey, requestType): updateSubject drops the subject's video,
     * resetSubject also goes back to its first piece. RetakeVideoData: the fresh subject.
     */
    static Object retake(Request r) {
        Exam exam = exam((int) r.num("examId", 0));
        if (exam == null) {
            return noExam();
        }
        Subject s = exam.subject((int) r.num("subjectKey", -1));
        if (s == null) {
            return Reply.fail(400, "没有这个科目");
        }
        if (exam.handedIn) {
            return Reply.fail(400, "考试已交卷");
        }
        JsonObject resp = new JsonObject();
        synchronized (EXAMS) {
            s.videoUrl = "";
            s.recording = false;
            if ("resetSubject".equals(r.str("requestType"))) {
                s.resetMusic();
            }
            resp.addProperty("pageTitle", room().getAsJsonObject("room").get("pageTitle").getAsString());
            resp.add("subject", subject(exam, s, null, r.rootUrl()));
            resp.add("bottomBtns", roomBottomBtns(exam, r.rootUrl()));
        }
        return resp;
    }

    /**
     * update-music (form examId, subjectKey, mid): the subject takes another of its pieces and
     * loses its video. RetakeData: the fields of the card that change.
     */
    static Object updateMusic(Request r) {
        Exam exam = exam((int) r.num("examId", 0));
        if (exam == null) {
            return noExam();
        }
        Subject s = exam.subject((int) r.num("subjectKey", -1));
        if (s == null) {
            return Reply.fail(400, "没有这个科目");
        }
        JsonObject piece = null;
        for (JsonElement e : s.def.getAsJsonArray("pieces")) {
            if (e.getAsJsonObject().get("mid").getAsInt() == r.num("mid", -1)) {
                piece = e.getAsJsonObject();
            }
        }
        if (piece == null) {
            return Reply.fail(400, "没有这首曲目");
        }
        JsonObject resp = new JsonObject();
        synchronized (EXAMS) {
            s.mid = piece.get("mid").getAsInt();
            s.musicName = piece.get("musicName").getAsString();
            s.videoUrl = "";
            s.recording = false;
            JsonObject video = video(exam, s, null, r.rootUrl());
            JsonObject fields = new JsonObject();
            fields.addProperty("musicName", s.musicName);
            JsonObject music = new JsonObject();
            music.addProperty("disableAction", false);
            fields.add("music", music);
            fields.add("video", video);
            resp.addProperty("pageTitle", room().getAsJsonObject("room").get("pageTitle").getAsString());
            resp.addProperty("index", s.index);
            resp.addProperty("cancelUploadTask", true);
            resp.add("updateFields", fields);
            resp.add("bottomBtns", roomBottomBtns(exam, r.rootUrl()));
        }
        return resp;
    }

    /** reset-exam (form examId): every video and piece goes back to the start; the room reopens. */
    static Object resetExam(Request r) {
        Exam exam = exam((int) r.num("examId", 0));
        if (exam == null) {
            return noExam();
        }
        if (exam.handedIn) {
            return Reply.fail(400, "考试已交卷");
        }
        synchronized (EXAMS) {
            for (Subject s : exam.subjects) {
                s.videoUrl = "";
                s.recording = false;
                s.resetMusic();
            }
        }
        return Reply.ok(new JsonObject(),
                Json.action("redirectto", "/pages/path/exam/test/" + exam.room + "?examId=" + exam.examId, null));
    }

    /**
     * commit (commitLocalVideos), body {subjects: [postman of each subject], postman: {examId}}:
     * every subject must be uploaded here; then the hand-in check opens.
     */
    static Object commit(Request r) {
        JsonElement postman = r.body.get("postman");
        int examId = postman != null && postman.isJsonObject() && postman.getAsJsonObject().has("examId")
                ? postman.getAsJsonObject().get("examId").getAsInt() : 0;
        Exam exam = exam(examId);
        if (exam == null) {
            return noExam();
        }
        int missing = exam.subjects.size() - exam.uploadedCount();
        JsonElement sent = r.body.get("subjects");
        if (missing > 0 || sent == null || !sent.isJsonArray() || sent.getAsJsonArray().size() != exam.subjects.size()) {
            return Reply.fail(400, "还有 " + Math.max(missing, 1) + " 个科目未上传");
        }
        return Reply.ok(new JsonObject(), Json.page("/pages/path/exam/test/handin?examId=" + exam.examId));
    }

    // ---- Hand-in ----

    /** CheckHandinInfoData: the countdown, tips, one card a subject and the hand-in button. */
    static Object checkHandinInfo(Request r) {
        Exam exam = exam((int) r.num("examId", 0));
        if (exam == null) {
            return noExam();
        }
        if (exam.handedIn) {
            return Reply.fail(400, "考试已交卷");
        }
        JsonObject d = room().getAsJsonObject("handin");
        JsonObject rm = room().getAsJsonObject("room");
        JsonObject resp = new JsonObject();
        synchronized (EXAMS) {
            resp.addProperty("pageTitle", d.get("pageTitle").getAsString());
            resp.add("examCountDown", countDown(exam));
            JsonObject tips = new JsonObject();
            tips.addProperty("title", d.get("tipsTitle").getAsString());
            tips.addProperty("desc", d.get("tipsDesc").getAsString());
            tips.addProperty("bgColor", d.get("tipsBgColor").getAsString());
            tips.addProperty("titleColor", d.get("tipsTitleColor").getAsString());
            tips.addProperty("descColor", d.get("tipsDescColor").getAsString());
            resp.add("handInTips", tips);
            JsonArray subjects = new JsonArray();
            for (Subject s : exam.subjects) {
                JsonObject o = new JsonObject();
                o.addProperty("index", s.index);
                o.addProperty("subjectKey", s.key());
                o.addProperty("subjectName", s.def.get("subjectName").getAsString());
                o.addProperty("subjectDesc", s.musicName);
                o.addProperty("bgColor", rm.get("subjectBgColor").getAsString());
                o.addProperty("subjectNameColor", rm.get("subjectNameColor").getAsString());
                o.addProperty("subjectDescColor", rm.get("subjectDescColor").getAsString());
                JsonObject music = new JsonObject();
                music.addProperty("mid", s.mid);
                music.addProperty("musicName", s.musicName);
                JsonObject video = new JsonObject();
                video.addProperty("status", s.uploaded() ? SUCCESS : NORMAL);
                video.addProperty("videoUrl", s.videoUrl);
                video.addProperty("videoThumbnail", "");
                video.addProperty("videoBgColor", rm.get("videoBgColor").getAsString());
                JsonArray btns = new JsonArray();
                if (s.uploaded()) {
                    btns.add(videoBtn(rm.get("playBtn").getAsString(), Json.action("showvideo", s.videoUrl, null)));
                    // Only an uploaded subject can be confirmed.
                    o.add("checkBtn", d.get("checkBtn"));
                } else {
                    JsonObject alert = new JsonObject();
                    alert.addProperty("title", d.get("notUploaded").getAsString());
                    alert.addProperty("titleColor", "#F56C6C");
                    alert.add("action", Json.page("/pages/path/exam/test/" + exam.room + "?examId=" + exam.examId));
                    music.add("alertMsg", alert);
                }
                video.add("btns", btns);
                music.add("video", video);
                o.add("music", music);
                subjects.add(o);
            }
            resp.add("subjects", subjects);
            JsonObject bottom = new JsonObject();
            bottom.add("left", btn(d.get("leftBtn").getAsString(), false, null));
            JsonObject options = new JsonObject();
            options.addProperty("requestType", "handin");
            options.addProperty("examId", String.valueOf(exam.examId));
            // Enabled by the app once every card is confirmed.
            bottom.add("right", btn(d.get("rightBtn").getAsString(), true,
                    local(r.rootUrl() + "index/exam/test/handin", options, null)));
            resp.add("bottomBtns", bottom);
        }
        return Json.withUnikey(resp);
    }

    /** handin (form examId): the exam is handed in once every subject is uploaded. */
    static Object handin(Request r) {
        Exam exam = exam((int) r.num("examId", 0));
        if (exam == null) {
            return noExam();
        }
        if (exam.handedIn) {
            return Reply.fail(400, "考试已交卷");
        }
        if (exam.uploadedCount() < exam.subjects.size()) {
            return Reply.fail(400, "还有科目未上传，不能交卷");
        }
        exam.handedIn = true;
        JsonObject d = room().getAsJsonObject("handin");
        JsonObject resp = new JsonObject();
        resp.addProperty("pageTitle", d.get("doneTitle").getAsString());
        JsonObject clear = new JsonObject();
        clear.addProperty("examId", exam.examId);
        resp.add("clearDbLog", clear);
        JsonObject done = d.getAsJsonObject("doneDialog");
        return Reply.ok(resp, dialog(done, Json.action("gohome", "", null)));
    }

    // ---- parts ----

    /** SubjectsBean of one room card. local: the app's own record of it (ReqSubject), or null. */
    private static JsonObject subject(Exam exam, Subject s, JsonObject local, String root) {
        JsonObject d = room().getAsJsonObject("room");
        JsonObject o = new JsonObject();
        o.addProperty("index", s.index);
        o.addProperty("subjectKey", s.key());
        o.addProperty("subjectName", s.def.get("subjectName").getAsString());
        o.addProperty("subjectDesc", s.def.get("subjectDesc").getAsString());
        o.addProperty("bgColor", d.get("subjectBgColor").getAsString());
        o.addProperty("subjectNameColor", d.get("subjectNameColor").getAsString());
        o.addProperty("subjectDescColor", d.get("subjectDescColor").getAsString());
        JsonObject toast = new JsonObject();
        toast.addProperty("title", d.get("savedMusicName").getAsString());
        o.add("savedMusicNameAction", Json.action("toast", "", toast));
        JsonObject music = new JsonObject();
        music.addProperty("mid", s.mid);
        music.addProperty("musicName", s.musicName);
        music.addProperty("musicNameColor", d.get("musicNameColor").getAsString());
        music.addProperty("hint", d.get("musicHint").getAsString());
        music.addProperty("show", true);
        music.addProperty("needArrow", true);
        music.addProperty("disableAction", false);
        JsonObject input = inputDialog(s);
        if (exam.withActionSheet()) {
            JsonArray items = new JsonArray();
            for (JsonElement e : s.def.getAsJsonArray("pieces")) {
                JsonObject piece = e.getAsJsonObject();
                JsonObject options = subjectOptions(exam, s, "updateMusicSelection");
                options.addProperty("mid", String.valueOf(piece.get("mid").getAsInt()));
                options.addProperty("cancelUploadTask", "true");
                items.add(sheetItem(piece.get("musicName").getAsString(), local(root + "index/exam/test/update-music", options, null)));
            }
            items.add(sheetItem(d.get("selfFillItem").getAsString(), input));
            music.add("action", sheet(d.get("musicSheetTitle").getAsString(), items));
            JsonArray fault = new JsonArray();
            fault.add(sheetItem(d.get("resetSubjectItem").getAsString(),
                    local(root + "index/exam/test/retake", subjectOptions(exam, s, "resetSubject"), null)));
            JsonObject reset = new JsonObject();
            reset.addProperty("requestType", "resetExam");
            reset.addProperty("examId", String.valueOf(exam.examId));
            fault.add(sheetItem(d.get("resetExamItem").getAsString(),
                    dialog(d.getAsJsonObject("resetDialog"), local(root + "index/exam/test/reset-exam", reset, null))));
            JsonObject icon = new JsonObject();
            icon.addProperty("icon", "");
            icon.addProperty("width", 0);
            icon.addProperty("height", 0);
            icon.add("action", sheet(d.get("faultSheetTitle").getAsString(), fault));
            o.add("systemFaultIcon", icon);
        } else {
            music.add("action", input);
        }
        music.add("video", video(exam, s, local, root));
        o.add("music", music);
        return o;
    }

    /** VideoBean of a card: uploaded here, held by the app (failed upload) or not recorded yet. */
    private static JsonObject video(Exam exam, Subject s, JsonObject local, String root) {
        JsonObject d = room().getAsJsonObject("room");
        JsonObject record = room().getAsJsonObject("record");
        JsonObject v = new JsonObject();
        v.addProperty("videoBgColor", d.get("videoBgColor").getAsString());
        int status = NORMAL;
        String url = "";
        String thumbnail = "";
        String localPath = local == null || !local.has("videoPath") || local.get("videoPath").isJsonNull()
                ? "" : local.get("videoPath").getAsString();
        if (local != null && local.has("thumbnail") && !local.get("thumbnail").isJsonNull()) {
            thumbnail = local.get("thumbnail").getAsString();
        }
        if (s.uploaded()) {
            status = SUCCESS;
            url = localPath.isEmpty() ? s.videoUrl : localPath;
        } else if (!localPath.isEmpty() && local.get("mid").getAsInt() == s.mid) {
            // Recorded but never registered here: the app may send it again.
            status = FAIL;
            url = localPath;
        } else {
            thumbnail = "";
        }
        v.addProperty("status", status);
        v.addProperty("videoUrl", url);
        v.addProperty("videoThumbnail", thumbnail);
        JsonObject postman = new JsonObject();
        postman.addProperty("examId", exam.examId);
        postman.addProperty("subjectKey", s.key());
        postman.addProperty("index", s.index);
        postman.addProperty("mid", s.mid);
        postman.addProperty("musicName", s.musicName);
        v.add("postman", postman);
        JsonObject take = new JsonObject();
        take.addProperty("index", s.index);
        take.addProperty("examId", exam.examId);
        take.addProperty("subjectKey", s.key());
        take.addProperty("examCatId", record.get("examCatId").getAsInt());
        take.addProperty("maxSeconds", record.get("maxSeconds").getAsInt());
        take.addProperty("minSeconds", record.get("minSeconds").getAsInt());
        take.addProperty("quality", record.get("quality").getAsString());
        take.addProperty("resolution", record.get("resolution").getAsString());
        take.addProperty("needCancelBtn", true);
        take.add("guideImgs", new JsonArray());
        // room2 tells the server itself when a take starts; the later rooms leave it to the
        // capture screen.
        take.addProperty("startCheckPermission", exam.withActionSheet());
        take.addProperty("stopCheckPermission", exam.withActionSheet());
        JsonArray btns = new JsonArray();
        btns.add(videoBtn(d.get("takeVideoBtn").getAsString(), Json.action("takevideo", "", take)));
        v.add("btns", btns);
        JsonArray success = new JsonArray();
        success.add(videoBtn(d.get("playBtn").getAsString(), Json.action("showvideo", url, null)));
        success.add(videoBtn(d.get("retakeBtn").getAsString(),
                local(root + "index/exam/test/retake", subjectOptions(exam, s, "updateSubject"), null)));
        JsonObject recordSuccess = new JsonObject();
        recordSuccess.add("btns", success);
        v.add("recordSuccess", recordSuccess);
        return v;
    }

    /** The room's bottom bar: uploaded count on the left, the hand-in on the right once all are in. */
    private static JsonObject roomBottomBtns(Exam exam, String root) {
        JsonObject d = room().getAsJsonObject("room");
        JsonObject bottom = new JsonObject();
        int done = exam.uploadedCount();
        int all = exam.subjects.size();
        JsonObject left = btn(String.format(d.get("leftBtn").getAsString(), done, all), false, null);
        left.addProperty("bgColor", "#FFFFFF");
        left.addProperty("textColor", "#4B5369");
        bottom.add("left", left);
        JsonObject options = new JsonObject();
        options.addProperty("requestType", "commitLocalVideos");
        JsonObject append = new JsonObject();
        append.addProperty("loadingMsg", d.get("commitLoading").getAsString());
        append.addProperty("cancelable", false);
        bottom.add("right", btn(d.get("rightBtn").getAsString(), done < all,
                local(root + "index/exam/test/commit", options, append)));
        return bottom;
    }

    /** ExamCountDown: remaining time of the exam; at the end the app is sent to the hand-in. */
    private static JsonObject countDown(Exam exam) {
        JsonObject d = room().getAsJsonObject("countDown");
        JsonObject c = new JsonObject();
        int total = room().get("examSeconds").getAsInt();
        c.addProperty("title", d.get("title").getAsString());
        c.addProperty("titleColor", d.get("titleColor").getAsString());
        c.addProperty("bgColor", d.get("bgColor").getAsString());
        c.addProperty("totalSeconds", total);
        c.addProperty("elapsedSeconds", total - remainingSeconds(exam));
        c.addProperty("systemTime", String.valueOf(System.currentTimeMillis() / 1000));
        JsonObject tip = new JsonObject();
        tip.addProperty("title", d.get("clickTip").getAsString());
        c.add("clickAction", Json.action("toast", "", tip));
        JsonArray timeout = new JsonArray();
        timeout.add(dialog(d.getAsJsonObject("timeoutDialog"),
                Json.page("/pages/path/exam/test/handin?examId=" + exam.examId)));
        c.add("timeoutActions", timeout);
        return c;
    }

    private static int remainingSeconds(Exam exam) {
        int total = room().get("examSeconds").getAsInt();
        long elapsed = (System.currentTimeMillis() - exam.startMillis) / 1000;
        return (int) Math.max(0, total - elapsed);
    }

    /** An input dialog naming the subject's piece; OK writes it into the card (updatelocalvar). */
    private static JsonObject inputDialog(Subject s) {
        JsonObject d = room().getAsJsonObject("room").getAsJsonObject("inputDialog");
        JsonObject p = new JsonObject();
        p.addProperty("title", d.get("title").getAsString());
        p.addProperty("inputHint", d.get("inputHint").getAsString());
        p.addProperty("targetKey", "musicName");
        JsonObject var = new JsonObject();
        var.addProperty("index", s.index);
        var.addProperty("replaceKey", "music");
        JsonObject ok = new JsonObject();
        ok.addProperty("btnName", d.get("ok").getAsString());
        ok.add("action", Json.action("updatelocalvar", "", var));
        p.add("postiveBtn", ok);
        JsonObject cancel = new JsonObject();
        cancel.addProperty("btnName", d.get("cancel").getAsString());
        p.add("nagetiveBtn", cancel);
        return Json.action("inputdialog", "", p);
    }

    /** A dialog action: title, msg, an OK button running ok and a cancel button (if the data has one). */
    private static JsonObject dialog(JsonObject d, JsonObject ok) {
        JsonObject p = new JsonObject();
        p.addProperty("title", d.get("title").getAsString());
        p.addProperty("msg", d.get("msg").getAsString());
        JsonObject okBtn = new JsonObject();
        okBtn.addProperty("btnName", d.get("ok").getAsString());
        okBtn.add("action", ok);
        p.add("postiveBtn", okBtn);
        if (d.has("cancel")) {
            JsonObject cancel = new JsonObject();
            cancel.addProperty("btnName", d.get("cancel").getAsString());
            p.add("nagetiveBtn", cancel);
        }
        return Json.action("dialog", "", p);
    }

    /** A url action the page handles itself (method LOCAL) with its options (requestType, ...). */
    private static JsonObject local(String url, JsonObject options, JsonObject appendData) {
        JsonObject p = new JsonObject();
        p.addProperty("method", "LOCAL");
        p.add("options", options);
        if (appendData != null) {
            p.add("appendData", appendData);
        }
        return Json.action("url", url, p);
    }

    private static JsonObject subjectOptions(Exam exam, Subject s, String requestType) {
        JsonObject o = new JsonObject();
        o.addProperty("requestType", requestType);
        o.addProperty("examId", String.valueOf(exam.examId));
        o.addProperty("subjectKey", String.valueOf(s.key()));
        o.addProperty("index", String.valueOf(s.index));
        return o;
    }

    private static JsonObject sheet(String title, JsonArray items) {
        JsonObject p = new JsonObject();
        p.addProperty("title", title);
        p.add("itemList", items);
        return Json.action("actionsheet", "", p);
    }

    private static JsonObject sheetItem(String title, JsonObject action) {
        JsonObject i = new JsonObject();
        i.addProperty("title", title);
        i.add("action", action);
        return i;
    }

    private static JsonObject videoBtn(String name, JsonObject action) {
        JsonObject b = new JsonObject();
        b.addProperty("btnName", name);
        b.addProperty("img", "");
        b.add("action", action);
        return b;
    }

    /** Btn: a bottom button in the room colours. */
    private static JsonObject btn(String name, boolean disable, JsonObject action) {
        JsonObject d = room().getAsJsonObject("room");
        JsonObject b = new JsonObject();
        b.addProperty("btnName", name);
        b.addProperty("disable", disable);
        b.addProperty("bgColor", d.get("btnColor").getAsString());
        b.addProperty("textColor", d.get("btnTextColor").getAsString());
        if (action != null) {
            b.add("action", action);
        }
        return b;
    }

    private static JsonObject room() {
        return Data.object("examroom-room.json");
    }

    /** The data file with "{root}" replaced by this server's root URL. */
    private static JsonObject rooted(JsonObject o, Request r) {
        return JsonParser.parseString(o.toString().replace("{root}", r.rootUrl())).getAsJsonObject();
    }

    private static Reply noExam() {
        return Reply.fail(404, "没有找到这场考试");
    }
}
