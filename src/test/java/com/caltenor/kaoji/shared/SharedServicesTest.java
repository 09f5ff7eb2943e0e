/*
 * Drives the app's outside-service paths under Robolectric against the stub server: WeChat
 * sign-in, avatar photos picked or taken, recorded homework videos, the QiniuUploader listener,
 * danmaku payment and pushed messages. Before each test an UploadEvents listener is registered on
 * the shared EventManager, and it is unregistered after, so hasEvent and event read only the
 * upload events posted during that test. Screens are driven by tapping real views and popup menu
 * items, and started activities for result are answered by hand with receiveResult. Outcomes are
 * checked both in the app (session profile, toasts, unread counts) and in the server's recorded
 * state through SharedEndpoints and State.
 */
package com.caltenor.kaoji.shared;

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
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.util.Base64;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.caltenor.base.module.event.EventManager;
import com.caltenor.base.session.SessionManager;
import com.caltenor.config.MApplication;
import com.caltenor.kaoji.AppTestBase;
import com.caltenor.kaoji.R;
import com.caltenor.kaoji.orders.IdentityTest;
import com.caltenor.kaoji.bean.ActionBean;
import com.caltenor.kaoji.module.camera.VideoCaptureActivity;
import com.caltenor.kaoji.module.danmaku.buy.BuyDanmakuActivity;
import com.caltenor.kaoji.module.push.PushMessageManager;
import com.caltenor.kaoji.module.setting.avatar.ChangeAvatarActivity;
import com.caltenor.kaoji.service.ConfigService;
import com.caltenor.kaoji.service.SubmitVideoTaskService;
import com.caltenor.proto.Data;
import com.caltenor.proto.Message;
import com.caltenor.upload.UploadEvent;
import com.caltenor.upload.UploadEventType;
import com.caltenor.upload.UploadListener;
import com.caltenor.upload.UploadMethod;
import com.google.protobuf.nano.MessageNano;
import com.igexin.sdk.PushManager;
import com.renvotra.camerakit.VideoCaptureParam;
import com.renvotra.camerakit.VideoCaptureResult;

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
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.List;

import app.action.ActionDispatcher;
import app.action.CameraUtil;
import app.upload.QiniuUploader;
import stubserver.SharedEndpoints;
import stubserver.State;

/**
 * The outside services through the app's own code: WeChat sign-in, photo and video uploads
 * (with the camera stand-in), a payment that stays unpaid and a pushed message.
 */
@RunWith(RobolectricTestRunner.class)
public class SharedServicesTest extends AppTestBase {
    /**
     * Account used by tests that do not create their own; the payment and push tests add separate
     * accounts so that purchase state and the second inbox start apart from it.
     */
    private static final String PHONE = "13800000001";
    private final UploadEvents uploadListener = new UploadEvents();
    /**
     * This is the listener's own list, not a copy, so clearing it in the video test also empties
     * what the listener keeps, and later events land in the same list.
     */
    private final List<UploadEvent> uploadEvents = uploadListener.events;

    /** Keeps the upload events the app posts. */
    public static class UploadEvents {
        final List<UploadEvent> events = new ArrayList<>();

        /**
         * Appends each UploadEvent delivered while registered, in arrival order; event() relies on
         * that order to return the first event of a type.
         */
        public void onEventMainThread(UploadEvent event) {
            events.add(event);
        }
    }

    @Before
    public void prepareHost() throws Exception {
        // Granting camera, audio and storage up front lets the camera and avatar screens pass
        // their permission checks without a prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Drops activity starts left over from earlier work, so the next-started queries see only
        // starts made in this test.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        // Registered before any step runs, so no upload event of the test can be missed.
        EventManager.getInstance().register(uploadListener);
    }

    @After
    public void stopListening() {
        // Each test instance has its own listener; without this, the shared EventManager would
        // keep feeding earlier tests' lists.
        EventManager.getInstance().unregister(uploadListener);
    }

    /** Without WeChat the page offers no WeChat sign-in; with it, the stand-in's code logs in. */
    @Test
    public void weChatSignInLogsIn() {
        // The config service is run by hand and the test waits for configBean, so the login page
        // is built with the config already loaded.
        Robolectric.buildService(ConfigService.class, new Intent()).create().startCommand(0, 1);
        waitFor(() -> MApplication.getInstance().configBean != null);
        Activity page = route("/pages/path/login2");
        // No package is installed under WeChat's name yet, so the button must be hidden.
        assertEquals(View.GONE, page.findViewById(R.id.loginWeChatBtn).getVisibility());

        installWeChat();
        // The last opened controller is taken as the login page's; pausing and resuming it makes
        // the page check again after WeChat appears.
        ActivityController<?> c = opened.get(opened.size() - 1);
        c.pause().resume();
        idle();
        assertEquals(View.VISIBLE, page.findViewById(R.id.loginWeChatBtn).getVisibility());
        tap(page.findViewById(R.id.loginWeChatBtn));
        // Under Robolectric the tap only records an intent, so the WeChat entry screen is opened
        // from it here to deliver the sign-in answer.
        open(started("com.caltenor.kaoji.wxapi.WXEntryActivity"));
        // Sign-in is confirmed on both sides: the app's session and the server account, whose
        // WeChat open id starts with "wx:".
        waitFor(() -> SessionManager.getInstance().isLoggedIn()
                && State.get().byUid(SessionManager.getInstance().getProfile().getUserId()).wechatOpenId.startsWith("wx:"));
        waitFor(() -> startedScreens().contains("MainActivity"));
    }

    /** A picked photo goes to the upload host; the screen gets its URL and sets it as avatar. */
    @Test
    public void pickedAvatarIsUploaded() throws Exception {
        loggedInAs(PHONE);
        // A fresh Student gives the screen a profile whose headPortrait the upload result can be
        // written into.
        SessionManager.getInstance().setStudent(new Data.Student());
        Activity screen = open(ChangeAvatarActivity.class);

        // a cancelled pick uploads nothing
        pickImage(screen, null);
        // Runs the queued work after the cancel, so a stray upload would already be counted.
        idle();
        assertEquals(0, SharedEndpoints.uploadCount());

        File photo = photo("portrait.jpg");
        pickImage(screen, photo);
        waitFor(() -> hasEvent(UploadEventType.UPLOAD_EVENT_TYPE_SUCCESS));
        UploadEvent done = event(UploadEventType.UPLOAD_EVENT_TYPE_SUCCESS);
        // The URL from the success event must become the student's headPortrait before the screen
        // finishes.
        waitFor(() -> done.fileUrl.equals(SessionManager.getInstance().getStudent().headPortrait));
        waitFor(screen::isFinishing);

        // The stored key is the URL's last path segment; for a URL ending in "/files/abc.jpg" it
        // is "abc.jpg".
        String key = done.fileUrl.substring(done.fileUrl.lastIndexOf('/') + 1);
        byte[] stored = SharedEndpoints.uploaded(key);
        assertNotNull(stored);
        assertArrayEquals(stored, get(done.fileUrl));
        // A JPEG starts with the byte 0xFF; the mask is needed because Java bytes are signed and
        // that byte reads as -1.
        assertEquals(0xFF, stored[0] & 0xFF);
    }

    /**
     * With the camera stand-in, a take shorter than the minimum is not ended; a full take gives
     * the shipped video, which the homework submit service uploads; a photo sent as the homework
     * video is refused by the upload host and ends in the failure event.
     */
    @Test
    public void recordedVideoIsUploadedAndWrongFileRefused() throws Exception {
        loggedInAs(PHONE);
        File dir = new File(RuntimeEnvironment.getApplication().getCacheDir(), "takes");
        VideoCaptureParam param = new VideoCaptureParam();
        // With a two-second minimum, the quick start-stop below must not reach the end
        // confirmation.
        param.mMinRecordSecond = 2;
        param.mMaxDurationSecond = 30;
        // The take is written to cache/takes/take1.mp4, which the result path is checked against.
        param.baseLocalFilePath = dir.getAbsolutePath();
        param.fileName = "take1.mp4";
        Activity camera = open(VideoCaptureActivity.class, new Intent(RuntimeEnvironment.getApplication(), VideoCaptureActivity.class).putExtra("REQUEST_STRING_TYPE", param));
        tap(laidOut(camera.findViewById(R.id.videocapture_recordbtn_iv)));
        later();
        tap(laidOut(camera.findViewById(R.id.videocapture_recordbtn_iv)));
        // The stop tap came before the minimum, so no confirm dialog is shown.
        assertNull(ShadowDialog.getLatestDialog());

        // Advancing the main looper by two seconds passes the minimum, so this stop tap opens the
        // confirm dialog.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2));
        tap(laidOut(camera.findViewById(R.id.videocapture_recordbtn_iv)));
        Dialog confirm = ShadowDialog.getLatestDialog();
        // 取消's grey-blue word lies on a light button
        assertTrue(android.graphics.Color.luminance(((android.graphics.drawable.BitmapDrawable) find(confirm.getWindow().getDecorView(), "取消").getBackground()).getBitmap().getPixel(0, 0)) > 0.5f);
        tap(find(confirm.getWindow().getDecorView(), "确认结束"));
        // Ending the take starts the preview for result; its intent carries the VideoCaptureResult
        // under the same extra key as the param.
        ShadowActivity.IntentForResult preview = shadowOf(camera).getNextStartedActivityForResult();
        assertNotNull(preview);
        VideoCaptureResult take = (VideoCaptureResult) preview.intent.getSerializableExtra("REQUEST_STRING_TYPE");
        File video = new File(take.mVideoPath);
        assertEquals(new File(dir, "take1.mp4"), video);
        // Bytes 4 to 7 of an MP4 file hold the "ftyp" box type, so the take is a real MP4
        // container.
        assertEquals("ftyp", new String(Files.readAllBytes(video.toPath()), 4, 4, "US-ASCII"));

        // The tag is sent as the submit hash, so the event's ownerHash of 11 ties this success to
        // this submission.
        submitHomework(video, 11);
        waitFor(() -> hasEvent(UploadEventType.UPLOAD_EVENT_TYPE_SUCCESS));
        UploadEvent done = event(UploadEventType.UPLOAD_EVENT_TYPE_SUCCESS);
        assertEquals(11, done.ownerHash);
        assertArrayEquals(Files.readAllBytes(video.toPath()), get(done.fileUrl));

        // Clearing before the second submission lets hasEvent see only its events; the final
        // assertFalse depends on it.
        uploadEvents.clear();
        submitHomework(photo("not-a-video.jpg"), 12);
        waitFor(() -> hasEvent(UploadEventType.UPLOAD_EVENT_TYPE_FAILED));
        UploadEvent refused = event(UploadEventType.UPLOAD_EVENT_TYPE_FAILED);
        assertEquals(12, refused.ownerHash);
        assertTrue(refused.errorMessage, refused.errorMessage.contains("forbidden"));
        assertFalse(hasEvent(UploadEventType.UPLOAD_EVENT_TYPE_SUCCESS));
    }

    /** QiniuUploader tells its listener of the start, and of a failure only when the upload fails. */
    @Test
    public void qiniuUploaderReportsTheStartThenTheRefusal() throws Exception {
        // Callbacks are recorded as strings in call order, so one comparison checks both which
        // were called and their order.
        List<String> heard = new ArrayList<>();
        QiniuUploader.getInstance().upload(2, "take.mp4", "", photo("take.jpg").getAbsolutePath(), 5, new UploadListener() {
            @Override
            public void onStart(UploadMethod method, int fileType, String fileKey, int totalBytes, String uploadToken, int retryCount) {
                heard.add("start");
            }

            @Override
            public void onProgress(UploadMethod method, int fileType, String fileKey, int progress, int totalBytes) {
            }

            @Override
            public void onSuccess(UploadMethod method, int fileType, String fileKey, String uploadUrl, int totalBytes) {
                heard.add("success");
            }

            @Override
            public void onFailed(UploadMethod method, int fileType, String fileKey, int code) {
                heard.add("failed");
            }
        });
        // Runs the queued callbacks before the check; onProgress adds nothing, so progress calls
        // cannot change the expected list.
        idle();
        // no token: its refusal is the one failure
        assertEquals("[start, failed]", heard.toString());
    }

    /**
     * Without WeChat the pay menu sends the user to WeChat's site and asks no token; with it,
     * the WeChat stand-in backs out, Alipay's answers cancelled, and the service stays unbought.
     */
    @Test
    public void danmakuPaymentStaysUnpaid() {
        // A new account starts with danmakuService false and no trades of its own, so the final
        // check reflects only this test.
        State.get().addAccount("13700000088", "pay-secret", "付款");
        State.Account user = loggedInAs("13700000088");
        Activity buy = open(BuyDanmakuActivity.class);
        ViewGroup items = buy.findViewById(R.id.itemContainer);
        waitFor(() -> items.getChildCount() > 0);

        tap(items.getChildAt(0));
        tap(popupView(R.id.wechat_pay));
        assertEquals("http://weixin.qq.com", started(Intent.ACTION_VIEW).getDataString());
        // Without WeChat the app opens the site instead and makes no trade on the server.
        assertTrue(SharedEndpoints.trades().isEmpty());

        installWeChat();
        later();
        tap(items.getChildAt(0));
        tap(popupView(R.id.wechat_pay));
        Intent wxPay = started("com.caltenor.kaoji.wxapi.WXPayEntryActivity");
        // The failed attempt above made no trade, so the single trade now is the one for this
        // WeChat payment.
        SharedEndpoints.Trade trade = SharedEndpoints.trades().values().iterator().next();
        assertEquals(1, trade.channel);
        assertEquals("1", trade.targetId);
        // each token field reached its place in WeChat's pay request (the prepay id is "wx" + trade)
        assertEquals("wx" + trade.tradeId, wxPay.getStringExtra("_wxapi_payresp_prepayid"));
        // Opening the pay entry screen with that intent sends WeChat's answer back to the app,
        // which backs out without paying.
        open(wxPay);

        later();
        // The second item goes through Alipay; a second trade appears and the pay-failure toast
        // shows once its answer comes back cancelled.
        tap(laidOut(items.getChildAt(1)));
        tap(popupView(R.id.ali_pay));
        waitFor(() -> SharedEndpoints.trades().size() == 2);
        waitFor(() -> buy.getString(R.string.TxtPayFail).equals(lastToast()));
        // Neither payment completed, so the server must not have marked the service bought.
        assertFalse(State.get().byUid(user.uid).danmakuService);
    }

    /**
     * The client id reaches the server at log-in; a pushed message lands in the inbox, a broken
     * one does not; the inbox is the user's own, so the next user to log in finds it empty.
     */
    @Test
    public void pushedMessageLandsInInbox() {
        State.Account user = loggedInAs(PHONE);
        String clientId = PushManager.getInstance().getClientid(RuntimeEnvironment.getApplication());
        assertNotNull(clientId);
        // The server records the client id per user id once log-in has sent it.
        waitFor(() -> clientId.equals(SharedEndpoints.pushId(user.uid)));

        // Counts are compared against this baseline, since earlier messages may already be unread.
        int unread = PushMessageManager.getInstance().getUnReadSume();
        PushManager.getInstance().deliverTransmitMessage("task-1", "msg-broken", "not a message".getBytes());
        idle();
        // A payload that does not decode leaves the unread count where it was.
        assertEquals(unread, PushMessageManager.getInstance().getUnReadSume());

        Message.PushMessage message = new Message.PushMessage();
        message.type = 1;
        message.message = "老师批改了你的作业";
        message.info = new Message.PusherInfo();
        message.info.userName = "王老师";
        // The payload the app accepts is a nano protobuf PushMessage encoded as Base64 without
        // line breaks.
        byte[] payload = Base64.encode(MessageNano.toByteArray(message), Base64.NO_WRAP);
        PushManager.getInstance().deliverTransmitMessage("task-2", "msg-1", payload);
        waitFor(() -> PushMessageManager.getInstance().getUnReadSume() == unread + 1);
        waitFor(() -> inboxSize() == 1);

        State.get().addAccount("13700000077", "other-secret", "另一位");
        loggedInAs("13700000077");
        // The second user's inbox holds none of the first user's messages.
        assertEquals(0, inboxSize());
    }

    /** With the camera, the photo the camera app saves where the screen asked becomes the avatar. */
    @Test
    public void takenAvatarIsUploaded() throws Exception {
        // A mounted external storage and the legacy MediaStore provider let the screen create the
        // output file it passes to the camera.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        ShadowContentResolver.registerProviderInternal(MediaStore.AUTHORITY, new IdentityTest.LegacyMediaStore());
        loggedInAs(PHONE);
        SessionManager.getInstance().setStudent(new Data.Student());
        Activity screen = open(ChangeAvatarActivity.class);
        later();
        tap(screen.findViewById(R.id.changeAvatarBtn));
        tap(popupView(R.id.takePhotoBtn));
        ShadowActivity.IntentForResult camera = shadowOf(screen).getNextStartedActivityForResult();
        assertNotNull(camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT));
        // Stands in for the camera app: the photo is written to the path the screen asked for,
        // since the result intent below carries no data.
        Files.copy(photo("taken.jpg").toPath(), new File(CameraUtil.getLastPhotoPath()).toPath(), StandardCopyOption.REPLACE_EXISTING);
        shadowOf(screen).receiveResult(camera.intent, Activity.RESULT_OK, new Intent());
        waitFor(() -> hasEvent(UploadEventType.UPLOAD_EVENT_TYPE_SUCCESS));
        String url = event(UploadEventType.UPLOAD_EVENT_TYPE_SUCCESS).fileUrl;
        waitFor(() -> url.equals(SessionManager.getInstance().getStudent().headPortrait));
    }

    /** A cancelled camera gives the screen no photo: nothing is uploaded. */
    @Test
    public void cancelledCameraUploadsNothing() {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        ShadowContentResolver.registerProviderInternal(MediaStore.AUTHORITY, new IdentityTest.LegacyMediaStore());
        loggedInAs(PHONE);
        SessionManager.getInstance().setStudent(new Data.Student());
        Activity screen = open(ChangeAvatarActivity.class);
        // The server's upload count runs across tests, so the check compares with this baseline
        // rather than zero.
        int uploads = SharedEndpoints.uploadCount();
        later();
        tap(screen.findViewById(R.id.changeAvatarBtn));
        tap(popupView(R.id.takePhotoBtn));
        // Cancelling returns RESULT_CANCELED with no data, as a camera app does when the user
        // backs out.
        shadowOf(screen).receiveResult(shadowOf(screen).getNextStartedActivityForResult().intent, Activity.RESULT_CANCELED, null);
        later();
        assertTrue(uploadEvents.isEmpty());
        assertEquals(uploads, SharedEndpoints.uploadCount());
    }

    // ---- helpers ----

    /** The messages in the inbox, as its list counts them. */
    private static int inboxSize() {
        // Starts at -1 so a real count of 0 still ends the wait; an array lets the lambda write
        // it.
        int[] size = {-1};
        PushMessageManager.getInstance().getMessageSizeByMsgType(PushMessageManager.MESSAGE_TYPE_SYSTEM).subscribe(n -> size[0] = n);
        waitFor(() -> size[0] >= 0);
        return size[0];
    }

    private static void installWeChat() {
        PackageInfo info = new PackageInfo();
        // Registering a package under WeChat's package name is what the app checks to decide
        // WeChat is installed.
        info.packageName = "com.tencent.mm";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
    }

    private void submitHomework(File video, int tag) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SubmitVideoTaskService.class)
                .putExtra("DEFAULT_TASK_ID_KEY", 7).putExtra("DEFAULT_VIDEO_PATH_KEY", video.getAbsolutePath())
                .putExtra("DEFAULT_VIDEO_DURATION_TIME_KEY", 3).putExtra("DEFAULT_SUBMIT_HASH_CODE_KEY", tag);
        // The tag is also the start id, and goes in the intent as the submit hash read back as
        // ownerHash.
        Robolectric.buildService(SubmitVideoTaskService.class, intent).create().startCommand(0, tag);
    }

    /** Picks file in the gallery the screen opens from its avatar menu (null: the user backs out). */
    private static void pickImage(Activity screen, File file) {
        // Lets pending work settle so the avatar button and its menu respond.
        later();
        tap(screen.findViewById(R.id.changeAvatarBtn));
        tap(popupView(R.id.selectImgBtn));
        ShadowActivity.IntentForResult pick = shadowOf(screen).getNextStartedActivityForResult();
        assertNotNull(pick);
        // A null file answers RESULT_CANCELED with no data; otherwise RESULT_OK with the file's
        // Uri as the picked image.
        shadowOf(screen).receiveResult(pick.intent, file == null ? Activity.RESULT_CANCELED : Activity.RESULT_OK,
                file == null ? null : new Intent().setData(Uri.fromFile(file)));
    }

    private static File photo(String name) throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        // A 40 by 30 bitmap filled with one opaque colour, saved as JPEG at quality 90; a name
        // already used is overwritten.
        Bitmap bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(0xFF3366CC);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return file;
    }

    private boolean hasEvent(UploadEventType type) {
        return event(type) != null;
    }

    /**
     * Returns the first event of the type in posted order, or null when none has arrived.
     */
    private UploadEvent event(UploadEventType type) {
        for (UploadEvent e : uploadEvents) {
            if (e.eventType == type) {
                return e;
            }
        }
        return null;
    }

    private static View popupView(int id) {
        // Uses the latest popup window, so it must be called right after the tap that shows the
        // menu.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertNotNull("no menu is showing", popup);
        return popup.getContentView().findViewById(id);
    }

    private Activity route(String route) {
        ActionBean action = new ActionBean();
        action.setType("page");
        action.setAction_target(route);
        action.setParams("{}");
        // Routes through the app's own action dispatcher as a page action, then returns the screen
        // it starts.
        ActionDispatcher.dispatchAction(action, 0);
        return startNext();
    }

    private <T extends Activity> T open(Class<T> type) {
        return open(type, null);
    }

    /** The screen (class name, or action) the app starts next, skipping others it starts meanwhile. */
    private static Intent started(String name) {
        Intent[] found = new Intent[1];
        waitFor(() -> {
            // Started intents are consumed one by one until a match; non-matching starts are
            // dropped, and the found check stops the loop before it takes any after the match.
            for (Intent i; found[0] == null && (i = nextStarted()) != null; ) {
                // Matches either the intent's action, as for ACTION_VIEW, or its component's class
                // name.
                if (name.equals(i.getAction()) || i.getComponent() != null && name.equals(i.getComponent().getClassName())) {
                    found[0] = i;
                }
            }
            return found[0] != null;
        });
        return found[0];
    }

    @SuppressWarnings("unchecked")
    private <T extends Activity> T open(Intent intent) {
        try {
            // Opens the screen by the class named in the intent's component; a missing class fails
            // the test as an AssertionError.
            return open((Class<T>) Class.forName(intent.getComponent().getClassName()), intent);
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    private static List<String> startedScreens() {
        List<String> names = new ArrayList<>();
        // Drains every started intent, keeping only the part after the last dot, so
        // "com.caltenor.kaoji.MainActivity" and ".MainActivity" both give "MainActivity".
        for (Intent i; (i = nextStarted()) != null; ) {
            if (i.getComponent() != null) {
                names.add(i.getComponent().getShortClassName().replaceAll(".*\\.", ""));
            }
        }
        return names;
    }

    private static void tap(View v) {
        // A missing view fails here as an assertion rather than as a NullPointerException inside
        // the click.
        assertNotNull(v);
        v.performClick();
        // Runs the work the click posted, so callers see its effects at once.
        idle();
    }

}
