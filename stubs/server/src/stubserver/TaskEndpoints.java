/*
 * Stand-in for the app's backend server (the real one can't be had): the endpoints of the tasks,
 * homework and media part: today's, teacher and stage tasks, practice records,
 * video homework, homework books, teacher comments and gifts, paid audio columns and the
 * preparation course page.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Task definitions, books, comments, columns and courses come from data/task-seed.json; what a
 * user did (practice, uploads, closed and claimed tasks, played terms) is kept per user in memory
 * and every answer is computed from it. Columns count as subscribed when the user unlocked them
 * with an exchange code (State.Account.columns). Course payment always stays unpaid.
 */
public final class TaskEndpoints {

    private static final int DAY = 24 * 3600;
    private static final int BOOK_PAGE_SIZE = 10;

    /** One uploaded homework video. */
    static final class Work {
        int videoId;
        int jobTaskId;
        String videoPath;
        int duration;
        int time;
    }

    /** What one user did, by uid. */
    static final class Progress {
        final Map<Integer, Integer> exercise = new HashMap<>();
        final Map<Integer, Integer> lastPractice = new HashMap<>();
        int practiceCount;
        int punchClockCount;
        int happiness;
        int stars;
        int energy;
        int gold;
        int commentsUsed;
        final Set<Integer> closed = new HashSet<>();
        final Set<Integer> claimed = new HashSet<>();
        final Map<Integer, Work> works = new LinkedHashMap<>();
        final List<Integer> playedTerms = new ArrayList<>();
    }

    private static final Map<Integer, Progress> PROGRESS = new HashMap<>();
    private static final Map<Integer, Integer> TERM_PLAYS = new HashMap<>();
    private static int nextVideoId;
    /** Seed times are counted from the server's start, so answers stay the same while it runs. */
    private static int startTime;

    private TaskEndpoints() {
    }

    public static void register(StubServer s) {
        State.get().onReset(TaskEndpoints::forget);
        synchronized (PROGRESS) {
            nextVideoId = 601;
            startTime = now();
        }
        // Today's, teacher and stage tasks
        s.on("task-v2/my-task", TaskEndpoints::myTask);
        s.on("task/today-task", TaskEndpoints::todayTask);
        s.on("task/stage-task", TaskEndpoints::stageTasks);
        s.on("task/complete-task", TaskEndpoints::completeTask);
        s.on("task/close-task", TaskEndpoints::closeTask);
        s.on("task/today-task-rule", r -> seed().getAsJsonObject("rules"));
        // Practice records
        s.on("task/practice", TaskEndpoints::practice);
        s.on("task/free-practice", TaskEndpoints::freePractice);
        s.on("task/punch-clock", TaskEndpoints::punchClock);
        // Video homework, books, comments, gifts
        s.on("task/upload-work", TaskEndpoints::uploadWork);
        s.on("task/get-danmaku", TaskEndpoints::danmaku);
        s.on("exercise-book/get-exercise-book-list", TaskEndpoints::bookList);
        s.on("exercise-book/exercise-book-info", TaskEndpoints::bookInfo);
        s.on("gift/getGiftList", r -> object("giftList", seed().getAsJsonArray("gifts")));
        // Columns and terms
        s.on("column/get-info", TaskEndpoints::columnInfo);
        s.on("column-term/get-list", TaskEndpoints::termList);
        s.on("column-term/played-audio", TaskEndpoints::playedAudio);
        s.on("column/my-list", TaskEndpoints::myColumns);
        // A term's audio file (its url in the term list) as a small body in place of sound, so
        // downloads and players have something to fetch.
        for (JsonElement ce : seed().getAsJsonArray("columns")) {
            for (JsonElement e : ce.getAsJsonObject().getAsJsonArray("terms")) {
                JsonObject t = e.getAsJsonObject();
                s.on("/media/term-" + t.get("id").getAsInt() + ".mp3", r -> object("audioDuration", t.get("audioDuration")));
            }
        }
        // Course page
        s.on("/beikao/course/detail", TaskEndpoints::courseDetail);
        s.on("/beikao/course/play", TaskEndpoints::coursePlay);
        // The home reads its rewards and danmaku comments from the profile.
        s.on("/index/student/get-profile", TaskEndpoints::profile);
    }

    /** Forgets what every user did, with the accounts (State.reset gives their uids again). */
    private static void forget() {
        synchronized (PROGRESS) {
            PROGRESS.clear();
            TERM_PLAYS.clear();
        }
    }

    /** Tests: seconds of practice the server holds for a user's task. */
    public static int practised(int uid, int taskId) {
        synchronized (PROGRESS) {
            Progress p = PROGRESS.get(uid);
            return p == null ? 0 : exercise(p, taskId);
        }
    }

    /** Tests: the video paths a user uploaded as homework. */
    public static List<String> uploads(int uid) {
        synchronized (PROGRESS) {
            List<String> out = new ArrayList<>();
            Progress p = PROGRESS.get(uid);
            if (p != null) {
                p.works.values().forEach(w -> out.add(w.videoPath));
            }
            return out;
        }
    }

    /** Tests: the terms a user played, in order. */
    public static List<Integer> played(int uid) {
        synchronized (PROGRESS) {
            Progress p = PROGRESS.get(uid);
            return p == null ? new ArrayList<>() : new ArrayList<>(p.playedTerms);
        }
    }

    // ---- tasks ----

    /** TaskV2.FetchMyTaskResp: free practice first, then open teacher tasks; commented videos. */
    static Object myTask(Request r) {
        State.Account a = r.user();
        if (a == null) {
            return needLogin();
        }
        JsonObject seed = seed();
        synchronized (PROGRESS) {
            Progress p = progress(a);
            JsonArray list = new JsonArray();
            JsonObject free = new JsonObject();
            free.add("practice", freeTask(seed, p));
            list.add(free);
            for (JsonElement e : seed.getAsJsonArray("teacherTasks")) {
                JsonObject t = e.getAsJsonObject();
                if (p.closed.contains(t.get("taskId").getAsInt())) {
                    continue;
                }
                JsonObject my = new JsonObject();
                my.add("practice", teacherPractice(t, p, r));
                my.add("job", job(t, p, r));
                list.add(my);
            }
            JsonObject resp = new JsonObject();
            resp.add("tasklist", list);
            resp.add("commented", commented(seed, r));
            resp.addProperty("randMusicianId", seed.get("randMusicianId").getAsInt());
            return resp;
        }
    }

    /** Task.FetchTodayTaskResp: the same tasks as one list, each teacher job after its practice. */
    static Object todayTask(Request r) {
        State.Account a = r.user();
        if (a == null) {
            return needLogin();
        }
        JsonObject seed = seed();
        synchronized (PROGRESS) {
            Progress p = progress(a);
            JsonArray list = new JsonArray();
            list.add(freeTask(seed, p));
            for (JsonElement e : seed.getAsJsonArray("teacherTasks")) {
                JsonObject t = e.getAsJsonObject();
                if (!p.closed.contains(t.get("taskId").getAsInt())) {
                    list.add(teacherPractice(t, p, r));
                    list.add(job(t, p, r));
                }
            }
            return object("tasklist", list);
        }
    }

    /** Task.FetchStageTaskResp: unclaimed stage tasks with their completion. */
    static Object stageTasks(Request r) {
        State.Account a = r.user();
        if (a == null) {
            return needLogin();
        }
        synchronized (PROGRESS) {
            Progress p = progress(a);
            JsonArray list = new JsonArray();
            for (JsonElement e : seed().getAsJsonArray("stageTasks")) {
                JsonObject t = e.getAsJsonObject();
                if (p.claimed.contains(t.get("taskId").getAsInt())) {
                    continue;
                }
                t.addProperty("currentCompletion", completion(a, p, t.get("condition").getAsInt()));
                list.add(t);
            }
            return object("tasklist", list);
        }
    }

    /** Task.CompleteStageTaskResp: claims a finished stage task once; reward 1 stars, 2 energy, 3 gold. */
    static Object completeTask(Request r) {
        State.Account a = r.user();
        if (a == null) {
            return needLogin();
        }
        int taskId = (int) r.num("taskId", 0);
        synchronized (PROGRESS) {
            Progress p = progress(a);
            JsonObject task = null;
            for (JsonElement e : seed().getAsJsonArray("stageTasks")) {
                if (e.getAsJsonObject().get("taskId").getAsInt() == taskId) {
                    task = e.getAsJsonObject();
                }
            }
            if (task == null || p.claimed.contains(taskId)) {
                return Reply.fail(1021, "任务不存在或奖励已领取");
            }
            if (completion(a, p, task.get("condition").getAsInt()) < task.get("requirement").getAsInt()) {
                return Reply.fail(1022, "任务还没有完成");
            }
            p.claimed.add(taskId);
            JsonArray reward = new JsonArray();
            int[] amounts = {task.get("stars").getAsInt(), task.get("energy").getAsInt(), task.get("gold").getAsInt()};
            p.stars += amounts[0];
            p.energy += amounts[1];
            p.gold += amounts[2];
            for (int i = 0; i < amounts.length; i++) {
                if (amounts[i] > 0) {
                    JsonObject o = new JsonObject();
                    o.addProperty("type", i + 1);
                    o.addProperty("amount", amounts[i]);
                    reward.add(o);
                }
            }
            return object("reward", reward);
        }
    }

    /** Task.closeJobTaskResp: closes the user's teacher tasks named in taskId[]. */
    static Object closeTask(Request r) {
        State.Account a = r.user();
        if (a == null) {
            return needLogin();
        }
        JsonElement ids = r.body.get("taskId");
        List<Integer> list = new ArrayList<>();
        if (ids != null && ids.isJsonArray()) {
            for (JsonElement e : ids.getAsJsonArray()) {
                list.add(e.getAsInt());
            }
        }
        synchronized (PROGRESS) {
            Progress p = progress(a);
            for (int id : list) {
                JsonObject t = teacherTaskById(id);
                if (t == null) {
                    return Reply.fail(1023, "任务不存在");
                }
                p.closed.add(t.get("taskId").getAsInt());
            }
            return new JsonObject();
        }
    }

    // ---- practice ----

    /** Task.PracticeTodayTaskResp: adds one practice record to its task; answers the task as now. */
    static Object practice(Request r) {
        State.Account a = r.user();
        if (a == null) {
            return needLogin();
        }
        int taskId = (int) r.num("taskId", 0);
        int seconds = (int) r.num("exerciseTime", 0);
        int eventTime = (int) r.num("eventTime", now());
        JsonObject seed = seed();
        synchronized (PROGRESS) {
            Progress p = progress(a);
            JsonObject free = seed.getAsJsonObject("freePractice");
            JsonObject teacher = teacherTaskById(taskId);
            boolean isFree = free.get("taskId").getAsInt() == taskId;
            if (!isFree && (teacher == null || teacher.get("taskId").getAsInt() != taskId)) {
                return Reply.fail(1023, "任务不存在");
            }
            if (seconds <= 0) {
                return Reply.fail(1024, "练习时长无效");
            }
            addPractice(p, isFree ? free : teacher, taskId, seconds, eventTime);
            return object("taskInfo", isFree ? freeTask(seed, p) : teacherPractice(teacher, p, r));
        }
    }

    /** Task.DailyFreePracticeResp: free practice recorded offline, one entry a day. */
    static Object freePractice(Request r) {
        State.Account a = r.user();
        if (a == null) {
            return needLogin();
        }
        JsonElement list = r.body.get("freePractice");
        JsonObject free = seed().getAsJsonObject("freePractice");
        synchronized (PROGRESS) {
            Progress p = progress(a);
            if (list != null && list.isJsonArray()) {
                for (JsonElement e : list.getAsJsonArray()) {
                    JsonObject o = e.getAsJsonObject();
                    int seconds = o.has("exerciseTime") ? o.get("exerciseTime").getAsInt() : 0;
                    if (seconds > 0) {
                        addPractice(p, free, free.get("taskId").getAsInt(), seconds, o.has("date") ? o.get("date").getAsInt() : now());
                    }
                    if (o.has("punchClock") && o.get("punchClock").getAsInt() > 0) {
                        p.punchClockCount++;
                    }
                }
            }
            return new JsonObject();
        }
    }

    static Object punchClock(Request r) {
        State.Account a = r.user();
        if (a == null) {
            return needLogin();
        }
        synchronized (PROGRESS) {
            progress(a).punchClockCount++;
            return new JsonObject();
        }
    }

    // ---- video homework, books, comments ----

    /**
     * Task.TaskUploadWorkResp: the video of a teacher's job. It uses one danmaku comment, so the
     * danmaku service must have comments left.
     */
    static Object uploadWork(Request r) {
        State.Account a = r.user();
        if (a == null) {
            return needLogin();
        }
        int taskId = (int) r.num("taskId", 0);
        String videoPath = r.str("videoPath");
        JsonObject t = teacherTaskById(taskId);
        if (t == null || t.get("jobTaskId").getAsInt() != taskId) {
            return Reply.fail(1023, "任务不存在");
        }
        if (videoPath == null || videoPath.trim().isEmpty()) {
            return Reply.fail(1025, "作业视频地址为空");
        }
        synchronized (PROGRESS) {
            Progress p = progress(a);
            if (comments(a, p) <= 0) {
                return Reply.fail(1026, "批改次数不足，请先开通弹幕批改");
            }
            Work w = p.works.get(taskId);
            if (w == null) {
                w = new Work();
                w.videoId = nextVideoId++;
                w.jobTaskId = taskId;
                p.works.put(taskId, w);
                p.commentsUsed++;
            }
            w.videoPath = videoPath;
            w.duration = (int) r.num("duration", 0);
            w.time = now();
            return new JsonObject();
        }
    }

    /** Task.FetchTaskDanmakuResp: the teacher's danmaku on a video; none yet on a fresh upload. */
    static Object danmaku(Request r) {
        int videoId = (int) r.num("videoId", 0);
        for (JsonElement e : seed().getAsJsonArray("commented")) {
            JsonObject c = e.getAsJsonObject();
            if (c.get("videoId").getAsInt() == videoId) {
                return object("danmaku", withRoot(c.get("danmaku"), r));
            }
        }
        State.Account a = r.user();
        if (a != null) {
            synchronized (PROGRESS) {
                for (Work w : progress(a).works.values()) {
                    if (w.videoId == videoId) {
                        return object("danmaku", new JsonArray());
                    }
                }
            }
        }
        return Reply.fail(1027, "视频不存在");
    }

    /** Exercisebook.fetchExerciseBookListResp: pages of 10, page counted from 1. */
    static Object bookList(Request r) {
        if (r.user() == null) {
            return needLogin();
        }
        int page = Math.max(1, (int) r.num("page", 1));
        JsonArray books = seed().getAsJsonArray("books");
        JsonArray list = new JsonArray();
        int from = (page - 1) * BOOK_PAGE_SIZE;
        for (int i = from; i < books.size() && i < from + BOOK_PAGE_SIZE; i++) {
            JsonObject b = books.get(i).getAsJsonObject();
            JsonObject o = new JsonObject();
            o.addProperty("eId", b.get("eId").getAsInt());
            o.addProperty("title", b.get("title").getAsString());
            o.addProperty("createdTime", startTime - b.get("_createdDaysAgo").getAsInt() * DAY);
            o.addProperty("updatedTime", startTime);
            list.add(o);
        }
        JsonObject resp = new JsonObject();
        resp.add("exerciseBook", list);
        resp.addProperty("page", page);
        resp.addProperty("hasMore", from + BOOK_PAGE_SIZE < books.size());
        return resp;
    }

    /**
     * Exercisebook.fetchExerciseBookResp: the book's reward totals and its timeline, newest first:
     * teacher assignments (1), uploaded videos (2), teacher comments (3) and practice (4).
     */
    static Object bookInfo(Request r) {
        State.Account a = r.user();
        if (a == null) {
            return needLogin();
        }
        int eId = (int) r.num("eId", -1);
        JsonObject seed = seed();
        JsonObject book = null;
        for (JsonElement e : seed.getAsJsonArray("books")) {
            if (e.getAsJsonObject().get("eId").getAsInt() == eId) {
                book = e.getAsJsonObject();
            }
        }
        if (book == null) {
            return Reply.fail(1028, "作业本不存在");
        }
        synchronized (PROGRESS) {
            Progress p = progress(a);
            JsonObject base = new JsonObject();
            int[] totals = new int[9];
            int practiceTaskId = 0;
            List<JsonObject> timeline = new ArrayList<>();
            for (JsonElement e : seed.getAsJsonArray("teacherTasks")) {
                JsonObject t = e.getAsJsonObject();
                if (t.get("bookId").getAsInt() != eId) {
                    continue;
                }
                practiceTaskId = t.get("taskId").getAsInt();
                JsonObject practice = teacherPractice(t, p, r);
                totals[0] += exercise(p, practiceTaskId);
                totals[1] += t.get("maxStars").getAsInt() * starPeriod();
                String[] keys = {"stars", "maxStars", "energy", "maxEnergy", "gold", "maxGold"};
                for (int i = 0; i < keys.length; i++) {
                    totals[i + 2] += practice.get(keys[i]).getAsInt();
                }
                JsonObject job = job(t, p, r);
                JsonObject assignment = timeline(job, 1);
                assignment.addProperty("requirement", t.get("description").getAsString());
                assignment.addProperty("typeStr", t.get("typeStr").getAsString());
                assignment.addProperty("disable", p.works.containsKey(t.get("jobTaskId").getAsInt()));
                assignment.remove("stuVideo");
                timeline.add(assignment);
                Work w = p.works.get(t.get("jobTaskId").getAsInt());
                if (w != null) {
                    JsonObject upload = timeline(job, 2);
                    upload.addProperty("eventTime", w.time);
                    timeline.add(upload);
                }
                if (exercise(p, practiceTaskId) > 0) {
                    timeline.add(timeline(practice, 4));
                }
            }
            for (JsonElement e : commented(seed, r)) {
                JsonObject c = e.getAsJsonObject();
                if (c.get("bookId").getAsInt() == eId) {
                    JsonObject comment = timeline(c, 3);
                    comment.addProperty("commentState", c.get("commentState").getAsBoolean());
                    timeline.add(comment);
                }
            }
            timeline.sort((x, y) -> Integer.compare(y.get("eventTime").getAsInt(), x.get("eventTime").getAsInt()));
            base.addProperty("exerciseTime", totals[0]);
            base.addProperty("maxExerciseTime", totals[1]);
            base.addProperty("star", totals[2]);
            base.addProperty("maxStar", totals[3]);
            base.addProperty("energy", totals[4]);
            base.addProperty("maxEnergy", totals[5]);
            base.addProperty("gold", totals[6]);
            base.addProperty("maxGold", totals[7]);
            base.addProperty("practiceTaskId", practiceTaskId);
            base.addProperty("teacherAvatar", book.get("teacherAvatar").getAsString());
            JsonArray list = new JsonArray();
            timeline.forEach(list::add);
            JsonObject resp = new JsonObject();
            resp.add("baseInfo", base);
            resp.add("tasklist", list);
            return resp;
        }
    }

    // ---- columns ----

    /** StuColumn.fetchStuColumnInfoResp; subscribed once the user unlocked it. */
    static Object columnInfo(Request r) {
        JsonObject c = column((int) r.num("columnId", 0));
        if (c == null) {
            return Reply.fail(1031, "专栏不存在");
        }
        JsonObject info = c.deepCopy();
        info.remove("terms");
        info.addProperty("subscribed", subscribed(r.user(), info.get("id").getAsInt()));
        int plays = 0;
        synchronized (PROGRESS) {
            for (JsonElement e : c.getAsJsonArray("terms")) {
                plays += plays(e.getAsJsonObject().get("id").getAsInt());
            }
        }
        info.addProperty("plays", plays);
        return object("info", info);
    }

    /** StuColumn.fetchStuColumnTermListResp; a locked term comes without its audio. */
    static Object termList(Request r) {
        JsonObject c = column((int) r.num("columnId", 0));
        if (c == null) {
            return Reply.fail(1031, "专栏不存在");
        }
        boolean subscribed = subscribed(r.user(), c.get("id").getAsInt());
        JsonArray list = new JsonArray();
        synchronized (PROGRESS) {
            for (JsonElement e : c.getAsJsonArray("terms")) {
                list.add(term(c, e.getAsJsonObject(), subscribed, r));
            }
        }
        return object("termList", list);
    }

    /** StuColumn.playedStuColumnTermAudioResp: counts a play of a term the user may hear. */
    static Object playedAudio(Request r) {
        int termId = (int) r.num("columnTermId", 0);
        for (JsonElement ce : seed().getAsJsonArray("columns")) {
            JsonObject c = ce.getAsJsonObject();
            for (JsonElement e : c.getAsJsonArray("terms")) {
                JsonObject t = e.getAsJsonObject();
                if (t.get("id").getAsInt() != termId) {
                    continue;
                }
                State.Account a = r.user();
                if (!t.get("audition").getAsBoolean() && !subscribed(a, c.get("id").getAsInt())) {
                    return Reply.fail(1032, "请先订阅专栏");
                }
                synchronized (PROGRESS) {
                    TERM_PLAYS.put(termId, plays(termId) + 1);
                    if (a != null) {
                        progress(a).playedTerms.add(termId);
                    }
                }
                return new JsonObject();
            }
        }
        return Reply.fail(1033, "课程不存在");
    }

    /** StuColumn.fetchMyStuColumnListResp: the user's unlocked columns, all on page 1. */
    static Object myColumns(Request r) {
        State.Account a = r.user();
        if (a == null) {
            return needLogin();
        }
        JsonArray list = new JsonArray();
        if (r.num("page", 1) <= 1) {
            for (JsonElement e : seed().getAsJsonArray("columns")) {
                JsonObject c = e.getAsJsonObject();
                if (subscribed(a, c.get("id").getAsInt())) {
                    JsonObject o = new JsonObject();
                    for (String key : new String[]{"id", "price", "subscriptionNumber", "teacherName", "teacherProfile", "thumbnail", "title"}) {
                        o.add(key, c.get(key));
                    }
                    list.add(o);
                }
            }
        }
        JsonObject resp = new JsonObject();
        resp.add("column", list);
        resp.addProperty("more", false);
        return resp;
    }

    // ---- course page ----

    /**
     * CourseDetail for the course named by the json query parameter ({"courseId":11} or 11): the
     * header video with its play action, the pay bar and the detail block.
     */
    static Object courseDetail(Request r) {
        JsonObject course = course(courseId(r.query.get("json")));
        if (course == null) {
            return Reply.fail(1041, "课程不存在");
        }
        int id = course.get("courseId").getAsInt();
        String root = r.rootUrl();
        JsonObject options = new JsonObject();
        options.addProperty("courseId", String.valueOf(id));
        JsonObject playParams = new JsonObject();
        playParams.addProperty("method", "LOCAL");
        playParams.add("options", options);
        JsonObject play = new JsonObject();
        play.add("action", Json.action("url", root + "beikao/course/play", playParams));
        play.addProperty("icon", root + "img/course-play.png");
        JsonObject media = new JsonObject();
        media.addProperty("bgCover", course.get("bgCover").getAsString());
        media.addProperty("mediaType", "video");
        media.addProperty("mediaUrl", course.get("mediaUrl").getAsString().replace("{root}/", root));
        media.add("play", play);
        media.addProperty("showController", true);
        media.addProperty("showZoomBtn", true);
        JsonObject info = new JsonObject();
        for (String key : new String[]{"title", "subtitle", "desc"}) {
            info.add(key, course.get(key));
        }
        JsonObject header = new JsonObject();
        header.add("media", media);
        header.add("course", info);
        JsonObject pay = new JsonObject();
        pay.addProperty("title", course.get("payTitle").getAsString());
        pay.add("action", Json.webPage(root + "h5/course/buy.html?courseId=" + id));
        JsonObject detail = new JsonObject();
        detail.addProperty("title", course.get("desc").getAsString());
        detail.add("imgs", new JsonArray());
        JsonObject resp = new JsonObject();
        resp.addProperty("pageTitle", course.get("title").getAsString());
        resp.add("header", header);
        resp.add("payBlock", pay);
        resp.add("detailBlock", detail);
        return Json.withUnikey(resp);
    }

    /** PlayReport: a free course plays; a paid one does not, as it is never paid here. */
    static Object coursePlay(Request r) {
        JsonObject course = course(courseId(r.str("courseId")));
        if (course == null) {
            return Reply.fail(1041, "课程不存在");
        }
        return object("play", course.get("price").getAsInt() == 0);
    }

    // ---- profile ----

    /**
     * Student.FetchProfileResp as the other parts give it, with this part's rewards, punch
     * count and danmaku comments left.
     */
    static Object profile(Request r) {
        JsonObject resp = Reply.tree(ExamEndpoints.profile(r)).getAsJsonObject();
        State.Account a = r.user();
        if (a == null) {
            return resp;
        }
        JsonObject student = resp.getAsJsonObject("student");
        for (Map.Entry<String, JsonElement> e : AccountEndpoints.student(a).entrySet()) {
            if (!student.has(e.getKey())) {
                student.add(e.getKey(), e.getValue());
            }
        }
        synchronized (PROGRESS) {
            Progress p = progress(a);
            student.addProperty("happiness", p.happiness);
            student.addProperty("stars", p.stars);
            student.addProperty("energy", p.energy);
            student.addProperty("gold", p.gold);
            student.addProperty("punchClockCount", p.punchClockCount);
            student.addProperty("comment", comments(a, p));
        }
        return resp;
    }

    // ---- helpers ----

    private static JsonObject seed() {
        return Data.object("task-seed.json");
    }

    private static Progress progress(State.Account a) {
        return PROGRESS.computeIfAbsent(a.uid, k -> new Progress());
    }

    /**
     * The concert game (ConcertEndpoints) spends and earns the same happiness, energy and gold:
     * adds the amounts to a's and returns the new {happiness, energy, gold}.
     */
    static int[] addGameValues(State.Account a, int happiness, int energy, int gold) {
        synchronized (PROGRESS) {
            Progress p = progress(a);
            p.happiness += happiness;
            p.energy += energy;
            p.gold += gold;
            return new int[]{p.happiness, p.energy, p.gold};
        }
    }

    private static int now() {
        return (int) (System.currentTimeMillis() / 1000);
    }

    private static int exercise(Progress p, int taskId) {
        Integer s = p.exercise.get(taskId);
        return s == null ? 0 : s;
    }

    /** Seconds of teacher-task practice that earn one star. */
    private static int starPeriod() {
        for (JsonElement g : seed().getAsJsonObject("rules").getAsJsonArray("reward")) {
            if (g.getAsJsonObject().get("type").getAsInt() == 1) {
                for (JsonElement e : g.getAsJsonObject().getAsJsonArray("rule")) {
                    if (e.getAsJsonObject().get("type").getAsInt() == 1) {
                        return e.getAsJsonObject().get("iTime").getAsInt();
                    }
                }
            }
        }
        return 0;
    }

    private static int plays(int termId) {
        Integer n = TERM_PLAYS.get(termId);
        return n == null ? 0 : n;
    }

    /** Comments left: those of the danmaku service less the videos already uploaded. */
    private static int comments(State.Account a, Progress p) {
        return a.danmakuService ? Math.max(0, seed().get("comments").getAsInt() - p.commentsUsed) : 0;
    }

    private static boolean subscribed(State.Account a, int columnId) {
        if (a == null) {
            return false;
        }
        synchronized (State.get()) {
            return a.columns.contains(columnId);
        }
    }

    /** The teacher task whose practice or job has this id. */
    private static JsonObject teacherTaskById(int id) {
        for (JsonElement e : seed().getAsJsonArray("teacherTasks")) {
            JsonObject t = e.getAsJsonObject();
            if (t.get("taskId").getAsInt() == id || t.get("jobTaskId").getAsInt() == id) {
                return t;
            }
        }
        return null;
    }

    /** Stage task completion: 1 happiness, 2 practice records, 3 punch days, 4 uploads, 5 teacher, 6 danmaku service. */
    private static int completion(State.Account a, Progress p, int condition) {
        switch (condition) {
            case 1:
                return p.happiness;
            case 2:
                return p.practiceCount;
            case 3:
                return p.punchClockCount;
            case 4:
                return p.works.size();
            case 5:
                return a.teacherId != 0 ? 1 : 0;
            case 6:
                return a.danmakuService ? 1 : 0;
            default:
                return 0;
        }
    }

    /**
     * Practice earns by the rules: per period of iTime seconds, minAmount stars (1), energy (2),
     * gold (3) and happiness (4), each up to the task's maximum.
     */
    private static void addPractice(Progress p, JsonObject task, int taskId, int seconds, int eventTime) {
        int[] before = reward(task, exercise(p, taskId));
        p.exercise.put(taskId, exercise(p, taskId) + seconds);
        p.lastPractice.put(taskId, eventTime);
        p.practiceCount++;
        int[] after = reward(task, exercise(p, taskId));
        p.stars += after[0] - before[0];
        p.energy += after[1] - before[1];
        p.gold += after[2] - before[2];
        p.happiness += after[3] - before[3];
    }

    private static int[] reward(JsonObject task, int seconds) {
        int type = task.has("type") && task.get("type").getAsInt() == 4 ? 4 : 1;
        int[] out = new int[4];
        String[] max = {"maxStars", "maxEnergy", "maxGold", "maxHappiness"};
        for (JsonElement g : seed().getAsJsonObject("rules").getAsJsonArray("reward")) {
            if (g.getAsJsonObject().get("type").getAsInt() != type) {
                continue;
            }
            for (JsonElement e : g.getAsJsonObject().getAsJsonArray("rule")) {
                JsonObject rule = e.getAsJsonObject();
                int i = rule.get("type").getAsInt() - 1;
                int amount = seconds / rule.get("iTime").getAsInt() * rule.get("minAmount").getAsInt();
                out[i] = Math.min(amount, task.get(max[i]).getAsInt());
            }
        }
        return out;
    }

    /** Data.TodayTaskInfo of today's free practice. */
    private static JsonObject freeTask(JsonObject seed, Progress p) {
        JsonObject free = seed.getAsJsonObject("freePractice");
        JsonObject info = practiceInfo(free, free.get("taskId").getAsInt(), p);
        info.addProperty("type", 4);
        info.addProperty("punchClock", p.punchClockCount > 0 ? 1 : 0);
        info.addProperty("expirationTime", startTime + DAY);
        return info;
    }

    /** Data.TodayTaskInfo of the practice a teacher set (type 1). */
    private static JsonObject teacherPractice(JsonObject t, Progress p, Request r) {
        JsonObject info = practiceInfo(t, t.get("taskId").getAsInt(), p);
        info.addProperty("type", 1);
        info.addProperty("bookId", t.get("bookId").getAsInt());
        info.addProperty("expirationTime", startTime + t.get("_days").getAsInt() * DAY);
        info.addProperty("createdTime", startTime - DAY);
        info.add("demoVideo", withRoot(t.get("demoVideo"), r));
        return info;
    }

    private static JsonObject practiceInfo(JsonObject task, int taskId, Progress p) {
        int seconds = exercise(p, taskId);
        int[] reward = reward(task, seconds);
        JsonObject info = new JsonObject();
        info.addProperty("taskId", taskId);
        info.addProperty("title", task.get("title").getAsString());
        info.addProperty("description", task.get("description").getAsString());
        info.addProperty("reminder", task.get("reminder").getAsString());
        info.addProperty("exerciseTime", seconds);
        info.addProperty("stars", reward[0]);
        info.addProperty("energy", reward[1]);
        info.addProperty("gold", reward[2]);
        info.addProperty("happiness", reward[3]);
        info.addProperty("maxStars", task.get("maxStars").getAsInt());
        info.addProperty("maxEnergy", task.get("maxEnergy").getAsInt());
        info.addProperty("maxGold", task.get("maxGold").getAsInt());
        info.addProperty("maxHappiness", task.get("maxHappiness").getAsInt());
        info.addProperty("eventTime", p.lastPractice.containsKey(taskId) ? p.lastPractice.get(taskId) : startTime);
        return info;
    }

    /**
     * Data.TodayTaskInfo of a teacher's video job: status 1 waits for the video, 2 waits for the
     * teacher once it is uploaded.
     */
    private static JsonObject job(JsonObject t, Progress p, Request r) {
        int jobTaskId = t.get("jobTaskId").getAsInt();
        Work w = p.works.get(jobTaskId);
        JsonObject job = new JsonObject();
        job.addProperty("taskId", jobTaskId);
        job.addProperty("type", 2);
        job.addProperty("title", t.get("title").getAsString());
        job.addProperty("description", t.get("description").getAsString());
        job.addProperty("bookId", t.get("bookId").getAsInt());
        job.addProperty("status", w == null ? 1 : 2);
        job.addProperty("createdTime", startTime - DAY);
        job.addProperty("eventTime", startTime - DAY);
        job.addProperty("expirationTime", startTime + t.get("_days").getAsInt() * DAY);
        job.add("demoVideo", withRoot(t.get("demoVideo"), r));
        if (w != null) {
            JsonObject video = new JsonObject();
            video.addProperty("demoId", w.videoId);
            video.addProperty("type", 1);
            video.addProperty("demoPath", w.videoPath);
            video.addProperty("thumbnail", r.rootUrl() + "img/work-" + w.videoId + ".png");
            job.add("stuVideo", video);
            job.addProperty("videoId", w.videoId);
        }
        return job;
    }

    /** Data.TodayTaskInfo of the videos a teacher commented on. */
    private static JsonArray commented(JsonObject seed, Request r) {
        JsonArray list = new JsonArray();
        for (JsonElement e : seed.getAsJsonArray("commented")) {
            JsonObject c = e.getAsJsonObject();
            JsonObject info = new JsonObject();
            for (String key : new String[]{"taskId", "bookId", "title", "videoId", "stars", "commentState"}) {
                info.add(key, c.get(key));
            }
            info.addProperty("type", 2);
            info.addProperty("status", 3);
            info.addProperty("eventTime", startTime - c.get("_daysAgo").getAsInt() * DAY);
            info.add("stuVideo", withRoot(c.get("stuVideo"), r));
            list.add(info);
        }
        return list;
    }

    /** A Data.BookTimeline made from a task's info. */
    private static JsonObject timeline(JsonObject info, int eventType) {
        JsonObject o = new JsonObject();
        for (String key : new String[]{"taskId", "title", "demoVideo", "stuVideo", "eventTime", "expirationTime", "stars",
                "energy", "gold", "exerciseTime", "videoId"}) {
            if (info.has(key)) {
                o.add(key, info.get(key));
            }
        }
        o.addProperty("eventType", eventType);
        return o;
    }

    private static JsonObject column(int id) {
        for (JsonElement e : seed().getAsJsonArray("columns")) {
            if (e.getAsJsonObject().get("id").getAsInt() == id) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private static JsonObject term(JsonObject column, JsonObject t, boolean subscribed, Request r) {
        JsonObject o = new JsonObject();
        int id = t.get("id").getAsInt();
        boolean audition = t.get("audition").getAsBoolean();
        o.addProperty("id", id);
        o.addProperty("columnId", column.get("id").getAsInt());
        o.addProperty("title", t.get("title").getAsString());
        o.addProperty("audition", audition);
        o.addProperty("audioDuration", t.get("audioDuration").getAsInt());
        o.addProperty("audioSize", t.get("audioSize").getAsInt());
        o.addProperty("audio", subscribed || audition ? r.rootUrl() + "media/term-" + id + ".mp3" : "");
        o.addProperty("plays", plays(id));
        o.addProperty("updatedTime", startTime - t.get("_daysAgo").getAsInt() * DAY);
        return o;
    }

    private static JsonObject course(int id) {
        for (JsonElement e : seed().getAsJsonArray("courses")) {
            if (e.getAsJsonObject().get("courseId").getAsInt() == id) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** "11" or {"courseId":11}; 0 when neither. */
    private static int courseId(String json) {
        if (json == null || json.trim().isEmpty()) {
            return 0;
        }
        try {
            JsonElement e = JsonParser.parseString(json);
            if (e.isJsonObject() && e.getAsJsonObject().has("courseId")) {
                return e.getAsJsonObject().get("courseId").getAsInt();
            }
            return e.isJsonPrimitive() ? e.getAsInt() : 0;
        } catch (RuntimeException ex) {
            return 0;
        }
    }

    private static JsonElement withRoot(JsonElement e, Request r) {
        if (e == null || e.isJsonNull()) {
            return e;
        }
        return JsonParser.parseString(e.toString().replace("{root}/", r.rootUrl()));
    }

    private static Reply needLogin() {
        return Reply.fail(401, "请先登录");
    }

    private static JsonObject object(String key, Object value) {
        JsonObject o = new JsonObject();
        o.add(key, Reply.tree(value));
        return o;
    }
}
