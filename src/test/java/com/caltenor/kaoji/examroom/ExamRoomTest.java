/*
 * Robolectric tests that drive the exam screens end to end: each one sets up server state, opens a
 * screen through ActionDispatcher, then acts on it with touch events and checks both the views and
 * the server's records. Setup happens over HTTP calls straight to the server (post, newExam,
 * uploadAll), and ExamRoomEndpoints reads back what the screens changed there. Rule overrides
 * through Data and a logIn must come before route, because the screen reads them while it loads.
 * The helpers walk view trees depth first and find dialogs through ShadowDialog, so lookups work
 * on on-screen text rather than ids wherever cards repeat ids.
 */
package com.caltenor.kaoji.examroom;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.Settings;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.caltenor.base.database.DatabaseManager;
import com.caltenor.base.module.event.ActionEvent;
import com.caltenor.base.module.event.ActionEventType;
import com.caltenor.base.module.event.EventBus;
import com.caltenor.db.bean.ExamSubjectInfoDao;
import com.caltenor.kaoji.AppTestBase;
import com.caltenor.kaoji.R;
import com.caltenor.kaoji.bean.ActionBean;
import com.caltenor.kaoji.bean.SubjectsBean;
import com.caltenor.kaoji.module.camera.VideoCaptureActivity;
import com.caltenor.kaoji.module.camera.VideoPreviewActivity;
import com.caltenor.kaoji.module.exam.testhandin.ExamTestHandinActivity;
import com.caltenor.kaoji.module.exam.testintro.ExamTestIntroActivity;
import com.caltenor.kaoji.ui.views.loading.YueGanLoading;
import com.contrarywind.view.WheelView;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.renvotra.camerakit.VideoCaptureResult;
import com.tbruyelle.rxpermissions.RxPermissionsFragment;

import de.greenrobot.event.SubscriberExceptionEvent;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Scanner;

import app.action.ActionDispatcher;
import app.exam.subject.data.SubjectRepository;
import stubserver.Data;
import stubserver.ExamRoomEndpoints;
import stubserver.State;

/** The simulated-exam form, the exam intro, the rooms, the countdown and the hand-in. */
@RunWith(RobolectricTestRunner.class)
public class ExamRoomTest extends AppTestBase {

    /** Receives the action events a screen dispatches, as the screen's own receivers do. */
    public static class Receiver {
        /**
         * Collects events in arrival order, so tests can search them with a stream after acting.
         */
        final List<ActionEvent> events = new ArrayList<>();

        /**
         * Runs only while the instance is registered on the bus, which setUp and tearDown bracket
         * around each test.
         */
        public void onEventMainThread(ActionEvent event) {
            events.add(event);
        }
    }

    /**
     * One Receiver per test instance; JUnit makes a new instance for every test method, so events
     * never carry over between tests.
     */
    private final Receiver receiver = new Receiver();

    @Before
    public void setUp() throws Exception {
        // Registered before the test body runs so that events from the very first dispatch are
        // caught.
        EventBus.getInstance().register(receiver);
    }

    @After
    public void tearDown() {
        // Unregistering stops the bus from holding this test's receiver and adding later tests'
        // events to it.
        EventBus.getInstance().unregister(receiver);
    }

    // ---- helpers ----

    private static ActionBean page(String uri) {
        // Builds the minimal page action: type "page", the target URI, and an empty JSON object as
        // params.
        ActionBean a = new ActionBean();
        a.setType("page");
        a.setAction_target(uri);
        a.setParams("{}");
        return a;
    }

    /** Runs a page action, as the server's actions do, and opens the screen it starts. */
    private <T extends Activity> T route(String uri) {
        // Routing depends on the URI alone; startNext then builds and opens whatever activity the
        // dispatch started.
        ActionDispatcher.dispatchAction(page(uri), 0);
        return startNext();
    }

    /**
     * Advances the main looper's clock by d and runs every task that falls due, which is what lets
     * countdowns and delayed posts happen without real waiting.
     */
    private static void idle(Duration d) {
        shadowOf(Looper.getMainLooper()).idleFor(d);
    }

    /** A finger's tap: a disabled view takes it without a click. */
    private static void tap(View v) {
        // DOWN and UP share one timestamp and the point (1,1) inside the view, so the pair reads
        // as a single tap and never as a long press or a drag.
        long t = SystemClock.uptimeMillis();
        // Touch events are used instead of performClick because performClick runs the listener
        // even on a disabled view, and tests such as the disabled hand-in button depend on a
        // disabled view ignoring the tap.
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 1, 1, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 1, 1, 0));
        // The click is posted on ACTION_UP, so the looper must run before the caller can see its
        // effect.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static List<String> texts(View root) {
        List<String> out = new ArrayList<>();
        visibleTexts(root, out);
        return out;
    }

    /** The visible TextView showing exactly text. */
    private static TextView text(View root, String text) {
        // Gathers the whole tree first, so the match is the first in depth-first pre-order, with
        // the root itself included.
        List<View> all = new ArrayList<>();
        all(root, all);
        for (View v : all) {
            // isShown requires the view and every ancestor to be visible, which skips hidden
            // templates that carry the same text.
            if (v instanceof TextView && v.isShown() && text.equals(((TextView) v).getText().toString())) {
                return (TextView) v;
            }
        }
        // The failure message lists the visible texts so a wrong label can be seen in the test
        // report.
        throw new AssertionError("no text " + text + " in " + texts(root));
    }

    /** The first shown view with that id (cards repeat their ids). */
    private static View shown(Activity a, int id) {
        // Starting at the decor view covers the whole window, not just the content view.
        List<View> views = new ArrayList<>();
        all(a.getWindow().getDecorView(), views);
        // findFirst().get() throws NoSuchElementException when no shown view has that id, so a
        // missing view fails the test right away.
        return views.stream().filter(v -> v.getId() == id && v.isShown()).findFirst().get();
    }

    /**
     * Wraps first so that a missing view fails with the type's name instead of a later
     * NullPointerException at the cast.
     */
    private static View all(View root, Class<? extends View> type) {
        View v = first(root, type);
        if (v == null) {
            throw new AssertionError("no " + type.getSimpleName());
        }
        return v;
    }

    /**
     * Pre-order: each parent is added before its children, and that order is what text and shown
     * rely on when they pick the first match.
     */
    private static void all(View view, List<View> out) {
        out.add(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                all(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    /** The dialog shown last whose button or text reads text. */
    private static Dialog dialogWith(String text) {
        // Both dialog lookups read Robolectric's record of every dialog shown so far, including
        // dismissed ones.
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        // Walks from newest to oldest, so a fresh dialog with the same text beats an older one
        // that stayed open.
        for (int i = shown.size() - 1; i >= 0; i--) {
            Dialog d = shown.get(i);
            // isShowing filters out dismissed dialogs that remain in the record.
            if (d.isShowing() && texts(d.getWindow().getDecorView()).contains(text)) {
                return d;
            }
        }
        throw new AssertionError("no dialog with " + text);
    }

    /**
     * Chooses option index in the picker a selector row opens; a row whose options are still on
     * their way only shows its hint, so it is tapped again until they are there.
     */
    private static void pick(View row, int index) {
        // Retaps until a picker dialog appears; each tap while options are loading only shows the
        // hint and then returns.
        waitFor(() -> {
            tap(row);
            return picker() != null;
        });
        // The picker is looked up again after the wait; at that point it is non-null, because the
        // wait ended only when picker() returned a dialog.
        List<View> views = new ArrayList<>();
        all(picker().getWindow().getDecorView(), views);
        for (View v : views) {
            // Only the first WheelView is set, so pickers with several wheels change only their
            // first column.
            if (v instanceof WheelView) {
                ((WheelView) v).setCurrentItem(index);
                break;
            }
        }
        // Clicks every button with the confirm label rather than stopping at the first; the
        // pickers tested here show one.
        for (View v : views) {
            if (v instanceof Button && "确定".equals(((Button) v).getText().toString())) {
                v.performClick();
            }
        }
        // Runs the work the confirm click posted, such as filling the row or loading dependent
        // options, before the caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Returns the first showing dialog that holds a WheelView, which is how a picker is told apart
     * from other dialogs.
     */
    private static Dialog picker() {
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.isShowing()) {
                List<View> views = new ArrayList<>();
                all(d.getWindow().getDecorView(), views);
                if (views.stream().anyMatch(v -> v instanceof WheelView)) {
                    return d;
                }
            }
        }
        // Null means no picker is open yet; pick's wait treats that as "tap again".
        return null;
    }

    private static String root() {
        // Turns a base URL ending in /app/ into the server's root, so the setup paths and media
        // paths below resolve against it.
        return server.baseUrl().replace("/app/", "/");
    }

    /** A call to the stand-in server itself (setting up an exam as another device would). */
    private static JsonObject post(String path, String json) throws Exception {
        // Plain HttpURLConnection, so the request goes around the app's own client and its
        // session.
        HttpURLConnection c = (HttpURLConnection) new URL(root() + path).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json");
        try (OutputStream out = c.getOutputStream()) {
            out.write(json.getBytes(StandardCharsets.UTF_8));
        }
        // The \A delimiter makes Scanner return the whole body as one token; getInputStream throws
        // IOException on an error status, so a rejected setup call fails the test.
        try (InputStream in = c.getInputStream(); Scanner s = new Scanner(in, "UTF-8").useDelimiter("\\A")) {
            // Every answer is parsed as a JSON object; callers then read fields such as
            // data.examId or code from it.
            return JsonParser.parseString(s.next()).getAsJsonObject();
        }
    }

    /** A simulated exam of that major and level, as the selection form makes one. */
    private static int newExam(int majorId, int level) throws Exception {
        // Builds the body by concatenation, e.g. newExam(2, 4) sends {"majorId":2,"levelId":4}.
        JsonObject r = post("index/exam/simulate/submit", "{\"majorId\":" + majorId + ",\"levelId\":" + level + "}");
        // The new exam's id is taken from data.examId in the answer; every later step is keyed on
        // it.
        return r.getAsJsonObject("data").get("examId").getAsInt();
    }

    /** Registers a video for every subject of the exam, as a finished upload does. */
    private static void uploadAll(int examId) throws Exception {
        // Goes over the server's own subject list, so every subject of that exam gets a video,
        // whatever the count.
        for (ExamRoomEndpoints.Subject s : ExamRoomEndpoints.exam(examId).subjects) {
            JsonObject postman = new JsonObject();
            postman.addProperty("examId", examId);
            postman.addProperty("subjectKey", s.key());
            postman.addProperty("mid", s.mid);
            postman.addProperty("videoUrl", "exam/" + examId + "/" + s.key() + ".mp4");
            // Each video is given a duration of 30.
            postman.addProperty("videoDuration", 30);
            // Each registration has to answer code 200; anything else fails the test at that
            // subject.
            assertEquals(200, post("index/exam/test/add-video", postman.toString()).get("code").getAsInt());
        }
    }

    /**
     * Static, so phone numbers keep counting up across every test in the same JVM and no two
     * log-ins reuse an account.
     */
    private static int accounts;

    /** Logs a new account in as the app does after a log-in answer (uploads need a session). */
    private static void logIn() {
        // %04d pads the counter: the first call gives 13700000001, the second 13700000002.
        String phone = String.format("1370000%04d", ++accounts);
        State.get().addAccount(phone, "123456", "考生" + accounts);
        loggedInAs(phone);
        // Granting camera, storage and audio up front lets the room's permission request succeed
        // without a system dialog.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO);
    }

    /** The video button labelled label of the index-th card that has one. */
    private static View videoButton(Activity room, String label, int index) {
        List<View> views = new ArrayList<>();
        all(room.getWindow().getDecorView(), views);
        int n = 0;
        for (View v : views) {
            // n++ == index compares before incrementing, so index 0 picks the first matching label
            // and index 1 the second; labels that don't match don't count.
            if (v.getId() == R.id.btn_text && v.isShown() && label.equals(((TextView) v).getText().toString()) && n++ == index) {
                // The button shares a parent with its label, so the lookup starts from that
                // parent; this is what keeps repeated card ids apart.
                return ((View) v.getParent()).findViewById(R.id.btn);
            }
        }
        throw new AssertionError("no button " + label + " in " + texts(room));
    }

    /**
     * Records a take with the camera stand-in for the capture the room started, as the user does
     * (start, hold past the minimum, end, keep it), and hands the result back to the room. The
     * machine has no video decoder: the take's first frame is given to the host's stand-in.
     */
    private File record(Activity room) {
        // Takes the capture request the room started, skipping anything else it started first.
        ShadowActivity.IntentForResult capture = startedForResult(room, VideoCaptureActivity.class);
        // The room's controller is needed to drive its lifecycle by hand around the camera screen.
        ActivityController<?> roomScreen = opened.stream().filter(o -> o.get() == room).findFirst().get();
        // Pausing the room first matches the order the system uses when a new screen comes to the
        // front.
        roomScreen.pause();
        // setup() takes the camera screen through create, start and resume, using the room's own
        // capture intent and extras.
        ActivityController<VideoCaptureActivity> c = Robolectric.buildActivity(VideoCaptureActivity.class, capture.intent).setup();
        // Adding it to opened puts it in the same list as the screens route opens.
        opened.add(c);
        Activity camera = c.get();
        View record = laidOut(camera.findViewById(R.id.videocapture_recordbtn_iv));
        // The first tap on the record button starts the take.
        tap(record);
        // The back button going GONE is the sign that recording has actually begun.
        waitFor(() -> camera.findViewById(R.id.backBtn).getVisibility() == View.GONE);
        // Six seconds of looper time make up the length of the take.
        idle(Duration.ofSeconds(6));
        tap(laidOut(record));
        // Ending a take asks for confirmation; the dialog is found by its button's text.
        tap(text(dialogWith("确认结束").getWindow().getDecorView(), "确认结束"));
        // The back button coming back marks the take as finished and the preview as started.
        waitFor(() -> camera.findViewById(R.id.backBtn).getVisibility() == View.VISIBLE);
        ShadowActivity.IntentForResult preview = startedForResult(camera, VideoPreviewActivity.class);
        // Answering the preview with RESULT_OK and an empty intent is what makes the camera keep
        // the take and set its own result.
        shadowOf(camera).receiveResult(preview.intent, Activity.RESULT_OK, new Intent());
        Intent result = shadowOf(camera).getResultIntent();
        // The file path is read from the serialized VideoCaptureResult under the
        // "REQUEST_STRING_TYPE" extra.
        File video = new File(((VideoCaptureResult) result.getSerializableExtra("REQUEST_STRING_TYPE")).mVideoPath);
        // Metadata is registered before the room gets the file, since the room may read it as soon
        // as the result arrives.
        decodable(video);
        // The camera is stopped before its result is delivered, as happens when a finishing screen
        // gives way to the one below.
        c.pause().stop();
        // The result reaches the room while it is still paused, and only then is it resumed; this
        // matches the system's order of onActivityResult before onResume.
        shadowOf(room).receiveResult(capture.intent, Activity.RESULT_OK, result);
        roomScreen.resume();
        c.destroy();
        return video;
    }

    /** The screen of that type the activity started for a result (others started meanwhile are skipped). */
    private static ShadowActivity.IntentForResult startedForResult(Activity activity, Class<?> type) {
        // Up to 100 rounds of 100 ms each give the activity about ten seconds of looper time to
        // start the screen.
        for (int i = 0; i < 100; i++) {
            ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
            if (started == null) {
                // With nothing started yet, the looper is advanced so pending work can start it.
                idle(Duration.ofMillis(100));
            } else if (type.getName().equals(started.intent.getComponent().getClassName())) {
                return started;
            }
        }
        throw new AssertionError("no " + type.getSimpleName() + " started");
    }

    /**
     * Registers metadata and a frame under the file's absolute path, which is the key the
     * retriever looks files up by.
     */
    private static void decodable(File video) {
        String path = video.getAbsolutePath();
        ShadowMediaMetadataRetriever.addMetadata(path, MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH, "32");
        ShadowMediaMetadataRetriever.addMetadata(path, MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT, "32");
        // A duration of 6000 ms matches the six seconds that record holds the take.
        ShadowMediaMetadataRetriever.addMetadata(path, MediaMetadataRetriever.METADATA_KEY_DURATION, "6000");
        // The frame sits at 3,000,000 µs, three seconds in, which is inside the 6000 ms duration
        // given above.
        ShadowMediaMetadataRetriever.addFrame(path, 3000000L, Bitmap.createBitmap(32, 32, Bitmap.Config.ARGB_8888));
    }

    /** Whether a request's progress is still shown. */
    private static boolean loading() {
        // Only a YueGanLoading that is still showing counts; a dismissed one stays in the record
        // but returns false here.
        return ShadowDialog.getShownDialogs().stream().anyMatch(d -> d instanceof YueGanLoading && d.isShowing());
    }

    /**
     * Counts the rows saved locally for that exam id, which shows what the screens keep on the
     * device and what they clear.
     */
    private static long localSubjects(int examId) {
        return DatabaseManager.getInstance().getDaoSession().getExamSubjectInfoDao().queryBuilder()
                .where(ExamSubjectInfoDao.Properties.Eid.eq(examId)).count();
    }

    // ---- Simulated-exam selection ----

    @Test
    public void simulateSelectionMakesAnExamAndOpensItsIntro() {
        // The selection form is opened through the same page action the server would send.
        Activity form = route("/pages/path/exam/simulate/selection");
        waitFor(() -> texts(form).contains("开始模拟考试"));
        TextView start = form.findViewById(R.id.actionBtn);
        // its white word stands on a ground of its own, not on the white page
        assertTrue(((android.graphics.drawable.ColorDrawable) start.getBackground()).getColor() != start.getCurrentTextColor());
        // nothing chosen yet: the server turns the exam down
        tap(start);
        // Waits for this exact toast, since an older toast from earlier work may still be the
        // latest one.
        waitFor(() -> ShadowToast.getLatestToast() != null && "请选择专业".equals(lastToast()));
        assertNull(nextStarted());

        // the level before the major: there is nothing to choose from yet
        View level = (View) text(form.getWindow().getDecorView(), "级别").getParent();
        // Tapping the level row before a major is chosen must give the hint toast and open no
        // picker.
        tap(level);
        assertEquals("请先选择专业", lastToast());

        // Index 2 is the third option of the major wheel; the wait below expects it to be the one
        // shown.
        pick((View) text(form.getWindow().getDecorView(), "专业").getParent(), 2);
        waitFor(() -> texts(form).contains("声乐"));
        // The form stays disabled with only the major chosen; its level is still required.
        assertFalse(start.isEnabled());
        // the chosen major's levels come from the server; the form is not complete yet
        pick(level, 4);
        // Index 4 is the fifth option, which shows as level 5.
        waitFor(() -> texts(form).contains("5级"));
        waitFor(start::isEnabled);

        tap(start);
        // Starting the intro waits on the server's answer, so the check polls instead of asserting
        // right away.
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent intro = nextStarted();
        assertEquals(ExamTestIntroActivity.class.getName(), intro.getComponent().getClassName());
        // Checks against the server's own record of the exam, found by the examId extra, rather
        // than against what the form shows.
        ExamRoomEndpoints.Exam exam = ExamRoomEndpoints.exam(intro.getIntExtra("examId", 0));
        assertEquals("声乐", exam.major);
        assertEquals(5, exam.level);
    }

    // ---- Intro and its video ----

    @Test
    public void introShowsTheVideoAndOpensTheRoomAfterItsCountdown() throws Exception {
        // Major 1 at level 3; the intro's video path checked below goes with this exam.
        int examId = newExam(1, 3);
        Activity intro = route("/pages/path/exam/test/intro?examId=" + examId);
        waitFor(() -> texts(intro).contains("考试流程"));
        // the progress shown while the intro was asked for ends with its answer
        assertTrue(ShadowDialog.getShownDialogs().stream().anyMatch(d -> d instanceof YueGanLoading));
        assertFalse(loading());
        assertTrue(texts(intro).contains("考试流程演示"));
        assertTrue(texts(intro).contains("考试咨询群"));

        // the group's QR code shows and its button saves it
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // A mounted external storage, along with the storage permission granted just above, lets
        // the save button write the image.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        ImageView qr = (ImageView) shown(intro, R.id.iv_image);
        waitFor(() -> qr.getDrawable() != null && qr.getDrawable().getIntrinsicWidth() > 0);
        // laid out at the served image's size (the answer gives sizes at twice the dp)
        java.awt.image.BufferedImage served = javax.imageio.ImageIO.read(new java.io.ByteArrayInputStream(get(root() + "img/exam-group-" + examId + ".png")));
        // density converts dp to pixels, e.g. 2.0 on a screen that shows 2 pixels per dp.
        float dp = intro.getResources().getDisplayMetrics().density;
        // Integer division comes first: a 301-pixel-wide image gives 150 dp, and at density 2 that
        // is 300 pixels.
        assertEquals(Math.round(served.getWidth() / 2 * dp), laidOut(qr).getWidth());
        assertEquals(Math.round(served.getHeight() / 2 * dp), qr.getHeight());
        laidOut(text(intro.getWindow().getDecorView(), "保存二维码")).performClick();
        waitFor(() -> lastToast().equals("二维码已保存"));

        // the play button hands the video, a file the server has, to the full-screen player
        laidOut(intro.findViewById(R.id.iv_play)).performClick();
        // The play button doesn't open a player itself; it posts a SHOWVIDEO event whose data is
        // the video's full URL.
        assertTrue(receiver.events.stream().anyMatch(e -> e.type == ActionEventType.ACTION_EVENT_TYPE_SHOWVIDEO
                && (root() + "media/exam-intro-room3.mp4").equals(e.data)));
        assertTrue(get(root() + "media/exam-intro-room3.mp4").length > 0);
        // Drains every screen started so far, so the room check below sees only what the enter
        // button starts.
        while (nextStarted() != null) {
            // the player the video went to
        }

        // The right button is both the countdown label and the way into the room.
        TextView enter = intro.findViewById(R.id.tv_right);
        assertFalse(enter.isEnabled());
        assertTrue(enter.getText().toString().endsWith("秒后可进入考场"));
        tap(enter);
        assertNull(nextStarted());

        // Six seconds is longer than the enter countdown; the next test shows it lasts more than
        // four.
        idle(Duration.ofSeconds(6));
        assertEquals("进入考场", enter.getText().toString());
        tap(laidOut(enter));
        Intent room = nextStarted();
        assertEquals("com.caltenor.kaoji.module.exam.test3.ExamTestActivity", room.getComponent().getClassName());
        assertEquals(examId, room.getIntExtra("examId", 0));
    }

    /** With a countdown on each button, each counts down its own time and each is enabled at its end. */
    @Test
    public void introCountsDownEachButtonOnItsOwn() throws Exception {
        // Copies the room rules and adds a three-second countdown to the left button; they are
        // stored before the intro is opened.
        JsonObject rules = Data.object("examroom-room.json");
        JsonObject intro = rules.getAsJsonObject("intro");
        intro.addProperty("leftBtn", "%s秒后可返回");
        intro.addProperty("leftBtnFinal", "返回");
        intro.addProperty("leftCountDownSeconds", 3);
        Data.put("examroom-room.json", rules);
        Activity page = route("/pages/path/exam/test/intro?examId=" + newExam(1, 3));
        waitFor(() -> texts(page).contains("考试流程"));
        TextView back = page.findViewById(R.id.tv_left);
        TextView enter = page.findViewById(R.id.tv_right);
        // After four seconds the three-second left countdown has ended while the right one is
        // still running, so each button keeps its own clock.
        idle(Duration.ofSeconds(4));
        assertEquals("返回", back.getText().toString());
        assertTrue(enter.getText().toString(), enter.getText().toString().endsWith("秒后可进入考场"));
        assertFalse(enter.isEnabled());
        // Two more seconds, six in all, bring the right button to its end.
        idle(Duration.ofSeconds(2));
        assertEquals("进入考场", enter.getText().toString());
        assertTrue(enter.isEnabled());
    }

    // ---- Confirm each subject and hand in ----

    @Test
    public void handinNeedsEverySubjectConfirmedAndClearsTheLocalSubjects() throws Exception {
        // Major 2 at level 4 with every subject already registered, so the hand-in screen can show
        // each one.
        int examId = newExam(2, 4);
        uploadAll(examId);
        SubjectsBean local = new SubjectsBean();
        local.setSubjectKey(21);
        local.setMusic(new SubjectsBean.MusicBean());
        // A local subject row is saved so the test can later check that handing in removes it.
        SubjectRepository.getInstance().saveSubjectAsync(examId, local);
        // The save is asynchronous; the screen is opened only once the row exists.
        waitFor(() -> localSubjects(examId) == 1);

        // The hand-in screen opens already showing the subjects.
        Activity handin = route("/pages/path/exam/test/handin?examId=" + examId);
        waitFor(() -> texts(handin).contains("音阶"));
        assertFalse(loading());
        TextView submit = handin.findViewById(R.id.tv_right);
        TextView count = handin.findViewById(R.id.tv_left);
        // The confirmed count starts at 0 and rises with each confirm tap.
        assertEquals("已确认 0 项", count.getText().toString());
        assertFalse(submit.isEnabled());
        tap(submit);
        assertFalse(ExamRoomEndpoints.exam(examId).handedIn);

        // The first confirm button is found by text; laidOut makes sure it has a size before the
        // tap.
        tap(laidOut(text(handin.getWindow().getDecorView(), "确认无误")));
        assertEquals("已确认 1 项", count.getText().toString());
        assertFalse(submit.isEnabled());
        // The same lookup lands on a card that isn't confirmed yet, as the count reaching 2 shows.
        tap(text(handin.getWindow().getDecorView(), "确认无误"));
        assertEquals("已确认 2 项", count.getText().toString());
        assertTrue(submit.isEnabled());

        // With both subjects confirmed, submitting marks the exam handed in at the server, clears
        // the local rows and shows the success dialog.
        tap(laidOut(submit));
        waitFor(() -> ExamRoomEndpoints.exam(examId).handedIn);
        waitFor(() -> localSubjects(examId) == 0);
        waitFor(() -> ShadowDialog.getShownDialogs().stream().anyMatch(d -> d.isShowing()
                && texts(d.getWindow().getDecorView()).contains("交卷成功")));
    }

    // ---- Open the rooms with their local subjects ----

    @Test
    public void room2ShowsItsSubjectsWithATakeLeftOnThisDevice() throws Exception {
        // Major 3 at level 1; its first subject is keyed 31.
        int examId = newExam(3, 1);
        // a take of the first subject recorded here before and never registered at the server
        JsonObject take = JsonParser.parseString("{\"index\":0,\"subjectKey\":31,\"music\":{\"mid\":3101,"
                + "\"musicName\":\"视唱练习一\",\"video\":{\"status\":1,\"videoUrl\":\"/sdcard/exam/take31.mp4\","
                + "\"videoThumbnail\":\"/sdcard/exam/take31.jpg\"}}}").getAsJsonObject();
        // Gson maps the JSON straight onto SubjectsBean, so the saved row looks like a take
        // recorded on this device.
        SubjectRepository.getInstance().saveSubjectAsync(examId, new Gson().fromJson(take, SubjectsBean.class));
        waitFor(() -> localSubjects(examId) == 1);

        // The room reads that local row, so the take's card shows as failed to upload even though
        // the server has no video for it.
        Activity room = route("/pages/path/exam/test/room2?examId=" + examId);
        waitFor(() -> texts(room).contains("视唱"));
        List<String> shown = texts(room);
        assertTrue(shown.contains("歌曲"));
        assertTrue(shown.contains("声乐 1级 模拟考试"));
        // Exactly one card shows the retry label: the one with the local take.
        assertEquals(1, shown.stream().filter("上传失败，点击重新上传"::equals).count());
        // The local take doesn't count as uploaded: 0 of the exam's 2 subjects.
        assertEquals("已上传 0/2", ((TextView) room.findViewById(R.id.tv_left)).getText().toString());

        // made again by the system (e.g. after a rotation), back still asks before leaving
        ActivityController<?> screen = opened.get(opened.size() - 1);
        // recreate builds a new activity instance for the same controller, which is why the test
        // then reads it again through screen.get().
        screen.recreate();
        Activity recreated = screen.get();
        waitFor(() -> texts(recreated).contains("视唱"));
        recreated.onBackPressed();
        assertFalse(recreated.isFinishing());
        tap(text(dialogWith("离开考场").getWindow().getDecorView(), "离开"));
        assertTrue(recreated.isFinishing());
    }

    /** Receives the failures the bus catches in its receivers. */
    public static class Failures {
        /**
         * Collects SubscriberExceptionEvent posts, so the test can show the first throwable in its
         * message.
         */
        final List<SubscriberExceptionEvent> events = new ArrayList<>();

        public void onEvent(SubscriberExceptionEvent event) {
            events.add(event);
        }
    }

    /** An exam-level update of the room's subjects list that chooses no item leaves it as it is, without a failure. */
    @Test
    public void roomTakesAnExamLevelUpdateThatChoosesNoItem() throws Exception {
        // Major 2 at level 1 opens the room whose list contains the scale subject.
        Activity room = route("/pages/path/exam/test/room?examId=" + newExam(2, 1));
        waitFor(() -> texts(room).contains("音阶"));
        // The presenter field is private to TBaseFragment, so reflection reads it from the room's
        // first fragment.
        java.lang.reflect.Field presenter = com.caltenor.base.fragment.TBaseFragment.class.getDeclaredField("presenter");
        presenter.setAccessible(true);
        // The presenter's hashCode is passed as the action's target below, so the update goes to
        // that room.
        Object owner = presenter.get(((android.support.v4.app.FragmentActivity) room).getSupportFragmentManager().getFragments().get(0));
        ActionBean update = new ActionBean();
        update.setType("updatelocalvar");
        // Index -2 picks no item of the subjects list; the update must then leave the list
        // unchanged.
        update.setParams("{\"index\":-2,\"parentKey\":\"subjects\",\"replaceKey\":\"music\"}");
        // Registered only for the dispatch, and unregistered in finally, so failures from other
        // work are not counted.
        Failures failures = new Failures();
        EventBus.getInstance().register(failures);
        try {
            ActionDispatcher.dispatchAction(update, owner.hashCode());
            idle();
        } finally {
            EventBus.getInstance().unregister(failures);
        }
        // If a failure was caught, the assertion message shows its throwable instead of just the
        // count.
        assertEquals(failures.events.isEmpty() ? "" : failures.events.get(0).throwable.toString(), 0, failures.events.size());
        assertTrue(texts(room).contains("音阶"));
    }

    // ---- Record a subject, upload it, add-video ----

    @Test
    public void recordedSubjectIsUploadedRegisteredAndKeptLocally() throws Exception {
        // Uploads need a session, so a fresh account is logged in before anything else.
        logIn();
        int examId = newExam(1, 2);
        Activity room = route("/pages/path/exam/test/room3?examId=" + examId);
        waitFor(() -> texts(room).contains("练习曲"));
        assertTrue(texts(room).contains("车尔尼 599 第19首"));

        // The first card's record button starts the permission request and then the capture.
        videoButton(room, "录制视频", 0).performClick();
        File video = record(room);
        waitFor(() -> texts(room).contains("上传成功"));

        // Only the first subject got a take, so only it may be registered; the second must stay
        // empty.
        ExamRoomEndpoints.Subject first = ExamRoomEndpoints.exam(examId).subjects.get(0);
        assertTrue(first.uploaded());
        assertFalse(ExamRoomEndpoints.exam(examId).subjects.get(1).uploaded());
        // The bytes served at the registered URL must match the recorded file exactly.
        assertArrayEquals(Files.readAllBytes(video.toPath()), get(first.videoUrl));
        assertEquals("已上传 1/2", ((TextView) room.findViewById(R.id.tv_left)).getText().toString());
        // The take stays saved locally after a successful upload: one row for the exam.
        waitFor(() -> localSubjects(examId) == 1);
    }

    /** With the camera refused, the room's permission dialog opens this app's system settings. */
    @Test
    public void refusedCameraLeadsToTheAppSettings() throws Exception {
        // The account is logged in first and the camera refused after, which overrides the camera
        // grant made by logIn.
        logIn();
        // With the camera denied, the room's request goes through RxPermissions' fragment, which
        // the test answers itself.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.CAMERA);
        int examId = newExam(1, 2);
        Activity room = route("/pages/path/exam/test/room3?examId=" + examId);
        waitFor(() -> texts(room).contains("练习曲"));
        videoButton(room, "录制视频", 0).performClick();
        // the user refuses in the system's permission dialog
        waitFor(() -> room.getFragmentManager().findFragmentByTag("RxPermissions") != null);
        // The three permissions the room asks for, all answered as denied below.
        String[] asked = {Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO};
        // A new int array is all zeros, which is PERMISSION_GRANTED, so it is filled with DENIED
        // explicitly.
        int[] refused = new int[asked.length];
        Arrays.fill(refused, PackageManager.PERMISSION_DENIED);
        ((RxPermissionsFragment) room.getFragmentManager().findFragmentByTag("RxPermissions"))
                .onRequestPermissionsResult(42, asked, refused);
        // Runs the work the refusal posted, which shows the permission dialog.
        idle();
        tap(text(dialogWith("确定").getWindow().getDecorView(), "确定"));
        // Confirming the dialog starts the system's app-details settings for this package.
        Intent settings = nextStarted();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        assertEquals("package:" + room.getPackageName(), settings.getDataString());
    }

    // ---- A refused upload, sent again ----

    @Test
    public void refusedVideoShowsFailedAndIsSentAgainFromTheCard() throws Exception {
        // Major 2 at level 1; its first subject is the scale.
        logIn();
        int examId = newExam(2, 1);
        Activity room = route("/pages/path/exam/test/room?examId=" + examId);
        waitFor(() -> texts(room).contains("音阶"));

        // meanwhile the exam asks for longer takes than this one
        JsonObject rules = Data.object("examroom-room.json");
        // A 60-second minimum is set after the room has loaded, so only the upload, made with the
        // six-second take, sees it.
        rules.getAsJsonObject("record").addProperty("minSeconds", 60);
        Data.put("examroom-room.json", rules);
        // The take itself still goes through: recording and the local save succeed, and the server
        // refuses the registration.
        videoButton(room, "录制视频", 0).performClick();
        record(room);
        waitFor(() -> texts(room).contains("上传失败，点击重新上传"));
        // The server's refusal message is shown as the toast.
        assertEquals("视频时长不足60秒，请重新录制", lastToast());
        assertFalse(ExamRoomEndpoints.exam(examId).subjects.get(0).uploaded());
        waitFor(() -> localSubjects(examId) == 1);

        // Clearing the override puts the default rules back, so the retry of the same take is
        // accepted.
        Data.clear();
        tap(text(room.getWindow().getDecorView(), "上传失败，点击重新上传"));
        waitFor(() -> texts(room).contains("上传成功"));
        assertTrue(ExamRoomEndpoints.exam(examId).subjects.get(0).uploaded());
    }

    // ---- Change the piece, name it yourself, retake ----

    @Test
    public void pieceIsChangedNamedAndTheTakeRetaken() throws Exception {
        // Major 1 at level 4; its second subject has a piece list that includes both pieces chosen
        // below.
        logIn();
        int examId = newExam(1, 4);
        Activity room = route("/pages/path/exam/test/room3?examId=" + examId);
        waitFor(() -> texts(room).contains("乐曲"));

        // another piece from the server's list
        tap(laidOut(text(room.getWindow().getDecorView(), "小步舞曲")));
        // The list dialog is found by the new piece's name, and that name is tapped.
        tap(text(dialogWith("致爱丽丝").getWindow().getDecorView(), "致爱丽丝"));
        waitFor(() -> texts(room).contains("致爱丽丝"));
        // Choosing the piece updates the second subject's mid at the server to 1202.
        assertEquals(1202, ExamRoomEndpoints.exam(examId).subjects.get(1).mid);

        // a name typed in: empty first (nothing changes), then a name
        tap(text(room.getWindow().getDecorView(), "车尔尼 599 第19首"));
        // The first subject's piece is tapped to open its choices, then the free-entry option is
        // picked.
        tap(text(dialogWith("自填曲目").getWindow().getDecorView(), "自填曲目"));
        Dialog input = dialogWith("填写曲目");
        EditText name = (EditText) all(input.getWindow().getDecorView(), EditText.class);
        // An empty entry is confirmed first; the old name has to stay.
        name.setText("");
        tap(text(input.getWindow().getDecorView(), "确定"));
        // Still the original name, so the empty entry changed nothing.
        assertTrue(texts(room).contains("车尔尼 599 第19首"));
        tap(text(room.getWindow().getDecorView(), "车尔尼 599 第19首"));
        tap(text(dialogWith("自填曲目").getWindow().getDecorView(), "自填曲目"));
        input = dialogWith("填写曲目");
        name = (EditText) all(input.getWindow().getDecorView(), EditText.class);
        // A real name is entered the second time, and the room shows it along with a toast.
        name.setText("哈农 第1首");
        tap(text(input.getWindow().getDecorView(), "确定"));
        waitFor(() -> texts(room).contains("哈农 第1首"));
        assertEquals("曲目已更新，录制时将使用新曲目", lastToast());

        // the typed name goes to the server with the take
        videoButton(room, "录制视频", 0).performClick();
        // The typed name is sent with the take and the server records it as the first subject's
        // name.
        record(room);
        waitFor(() -> texts(room).contains("上传成功"));
        // The name is checked at the server, not just on screen.
        assertEquals("哈农 第1首", ExamRoomEndpoints.exam(examId).subjects.get(0).musicName);

        // a retake drops the registered video and offers the camera again
        videoButton(room, "重拍", 0).performClick();
        // The retake clears the registration at the server before the card changes.
        waitFor(() -> !ExamRoomEndpoints.exam(examId).subjects.get(0).uploaded());
        waitFor(() -> !texts(room).contains("上传成功"));
        // Both cards now show the record label: the retaken one and the second, which was never
        // recorded.
        assertEquals(2, texts(room).stream().filter("录制视频"::equals).count());

        // the whole exam back to its first pieces, asked first; the room opens afresh
        tap(laidOut(shown(room, R.id.iv_systemFault)));
        // Two dialogs are confirmed one after another: the reset choice, then its confirmation.
        tap(text(dialogWith("重置整场考试").getWindow().getDecorView(), "重置整场考试"));
        tap(text(dialogWith("重置考试").getWindow().getDecorView(), "重置"));
        // The reset finishes the room and starts it again for the same exam.
        waitFor(room::isFinishing);
        // The second subject goes back to mid 1201 and the first to its original name.
        assertEquals(1201, ExamRoomEndpoints.exam(examId).subjects.get(1).mid);
        assertEquals("车尔尼 599 第19首", ExamRoomEndpoints.exam(examId).subjects.get(0).musicName);
        // The new screen is the same room class with the same examId.
        Intent again = nextStarted();
        assertEquals(room.getClass().getName(), again.getComponent().getClassName());
        assertEquals(examId, again.getIntExtra("examId", 0));
        // The reset also removes this exam's local rows.
        waitFor(() -> localSubjects(examId) == 0);
    }

    // ---- Hand in from the room, leave the room ----

    @Test
    public void roomHandsInOnceAllAreUploadedAndAsksBeforeLeaving() throws Exception {
        // Major 2 at level 3, with no videos yet, so hand-in stays disabled.
        int examId = newExam(2, 3);
        Activity room = route("/pages/path/exam/test/room?examId=" + examId);
        waitFor(() -> texts(room).contains("音阶"));
        TextView handIn = room.findViewById(R.id.tv_right);
        // A disabled hand-in button takes the tap without starting anything.
        assertFalse(handIn.isEnabled());
        tap(handIn);
        assertNull(nextStarted());
        // Back asks before leaving; choosing to continue keeps the room open.
        room.onBackPressed();
        tap(text(dialogWith("离开考场").getWindow().getDecorView(), "继续考试"));
        assertFalse(room.isFinishing());

        // Both subjects are registered at the server, and then a new room is opened, which shows
        // them as uploaded when it loads.
        uploadAll(examId);
        Activity again = route("/pages/path/exam/test/room?examId=" + examId);
        // Waits until both cards show the uploaded label, so the button check below sees the
        // loaded state.
        waitFor(() -> texts(again).stream().filter("上传成功"::equals).count() == 2);
        TextView ready = again.findViewById(R.id.tv_right);
        // Once every subject is uploaded, the hand-in button is enabled and opens the hand-in
        // screen for this exam.
        assertTrue(ready.isEnabled());
        tap(laidOut(ready));
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent handin = nextStarted();
        assertEquals(ExamTestHandinActivity.class.getName(), handin.getComponent().getClassName());
        assertEquals(examId, handin.getIntExtra("examId", 0));

        // Leaving is confirmed in the dialog this time, so the room finishes.
        again.onBackPressed();
        tap(text(dialogWith("离开考场").getWindow().getDecorView(), "离开"));
        assertTrue(again.isFinishing());
    }

    // ---- Countdown and its timeout actions ----

    @Test
    public void countdownRunsAndItsTimeoutSendsToTheHandin() throws Exception {
        // a short exam
        JsonObject rules = Data.object("examroom-room.json");
        // A 90-second exam is stored before the exam is made and the room opened, so the room's
        // clock starts from 90.
        rules.addProperty("examSeconds", 90);
        Data.put("examroom-room.json", rules);
        // Major 1 at level 1, opened in the third room layout.
        int examId = newExam(1, 1);
        Activity room = route("/pages/path/exam/test/room3?examId=" + examId);
        waitFor(() -> texts(room).contains("练习曲"));
        TextView clock = room.findViewById(R.id.tv_countdown);
        idle(Duration.ofSeconds(2));
        // 90 seconds minus the 2 already run leaves 88, shown as 00:01:28; the pattern allows any
        // second from 20 to 29 to absorb slack in the timing.
        assertTrue(clock.getText().toString(), clock.getText().toString().matches("考试剩余时间 00:01:2\\d"));
        tap(laidOut(clock));
        assertEquals("请在考试时间内完成录制并交卷", lastToast());

        // Ninety more seconds run the clock past zero, which opens the time-up dialog.
        idle(Duration.ofSeconds(90));
        // The dialog's hand-in button starts the hand-in screen for this exam.
        tap(text(dialogWith("考试时间到").getWindow().getDecorView(), "去交卷"));
        Intent handin = nextStarted();
        assertEquals(ExamTestHandinActivity.class.getName(), handin.getComponent().getClassName());
        assertEquals(examId, handin.getIntExtra("examId", 0));
    }
}
