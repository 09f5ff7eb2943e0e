/*
 * Robolectric tests that drive the app's framework through ActionDispatcher actions, page routes,
 * web screens, the agreement screen, config loading, the update flow and sharing, all against the
 * test server. A Receiver is registered on the EventBus before each test and unregistered after
 * it. It keeps the action events owned by its hashCode and every activity event. Most tests first
 * open host() so that actions have a current screen, then read the started intents with
 * nextStarted. The dialog helpers walk the dialog's view tree through find, and tap sends a real
 * down/up touch pair.
 */
package com.caltenor.kaoji.fw;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;

import com.caltenor.afdl.sns.ShareData;
import com.caltenor.afdl.sns.SnsManager;
import com.caltenor.afdl.sns.SnsType;
import com.caltenor.afdl.sns.base.SharePlatformEnum;
import com.caltenor.afdl.sns.base.SnsErrorCode;
import com.caltenor.afdl.sns.base.SnsTypeEnum;
import com.caltenor.afdl.sns.listener.SnsShareListener;
import com.caltenor.afdl.util.FileUtils;
import com.caltenor.afdl.util.Preferences;
import com.caltenor.base.activity.WebViewActivity;
import com.caltenor.base.activity.WebViewProtocolActivity;
import com.caltenor.base.module.event.ActionEvent;
import com.caltenor.base.module.event.ActionEventType;
import com.caltenor.base.module.event.ActivityEvent;
import com.caltenor.base.module.event.ActivityEventType;
import com.caltenor.base.module.event.EventBus;
import com.caltenor.base.share.ShareHelper;
import com.caltenor.base.update.UpdateDialog;
import com.caltenor.base.update.UpdateManager;
import com.caltenor.base.util.UpdateFlag;
import com.caltenor.config.MApplication;
import com.caltenor.kaoji.AppTestBase;
import com.caltenor.kaoji.R;
import com.caltenor.kaoji.bean.ActionBean;
import com.caltenor.kaoji.service.ConfigService;
import com.caltenor.kaoji.wxapi.WXEntryActivity;
import com.caltenor.wechat.WechatManager;
import com.caltenor.proto.Share;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;

import javax.imageio.ImageIO;

import app.action.ActionDispatcher;
import stubserver.Data;
import stubserver.FrameworkEndpoints;

/** S2–S6: server actions, routes, web pages, the agreement, config and update, share. */
@RunWith(RobolectricTestRunner.class)
public class FrameworkTest extends AppTestBase {

    /** Receives the action events dispatched with its hashCode as owner, as a screen's presenter. */
    public static class Receiver {
        /**
         * Only action events whose ownerHash equals this receiver's hashCode, in arrival order;
         * tests dispatch with receiver.hashCode() so that dialog results land here.
         */
        final List<ActionEvent> events = new ArrayList<>();
        /**
         * Every activity event, unfiltered; the update test waits here for the app-update event.
         */
        final List<ActivityEvent> activityEvents = new ArrayList<>();

        public void onEventMainThread(ActionEvent event) {
            // Events owned by another screen, such as a page's hashCode or owner 0, are dropped,
            // so events holds only results of this receiver's own dispatches.
            if (event.ownerHash == hashCode()) {
                events.add(event);
            }
        }

        public void onEventMainThread(ActivityEvent event) {
            activityEvents.add(event);
        }
    }

    /**
     * JUnit builds a new test instance per test, so both lists start empty in each test.
     */
    private final Receiver receiver = new Receiver();

    @Before
    public void setUp() throws Exception {
        // Registered before the test body so events posted during it are heard; tearDown
        // unregisters it so a finished test's receiver stops collecting.
        EventBus.getInstance().register(receiver);
    }

    @After
    public void tearDown() {
        EventBus.getInstance().unregister(receiver);
    }

    /**
     * Builds the ActionBean shape dispatchAction takes; params is itself a JSON string, which is
     * why the tests nest escaped JSON inside it.
     */
    private static ActionBean action(String type, String target, String params) {
        ActionBean a = new ActionBean();
        a.setType(type);
        a.setAction_target(target);
        a.setParams(params);
        return a;
    }

    /** A plain page the actions run on (the current activity). */
    private Activity host() {
        // The dontAppend extra is 1 here, where the route test uses 0 and then expects version and
        // session parameters appended to the URL.
        return open(WebViewActivity.class, new Intent().putExtra("WEBVIEW_URL_KEY", server.baseUrl() + "h5/host.html")
                .putExtra("dontAppend", 1));
    }

    /**
     * Depth-first search of the whole decor view; the first Button whose text matches exactly
     * wins, and a miss fails the test with an AssertionError rather than a null.
     */
    private static Button button(Dialog dialog, String text) {
        List<View> found = new ArrayList<>();
        find(dialog.getWindow().getDecorView(), found);
        for (View v : found) {
            if (v instanceof Button && text.equals(((Button) v).getText().toString())) {
                return (Button) v;
            }
        }
        throw new AssertionError("no button " + text);
    }

    /**
     * Returns the first EditText in pre-order, which suits the single-input dialogs used here.
     */
    private static EditText editText(Dialog dialog) {
        List<View> found = new ArrayList<>();
        find(dialog.getWindow().getDecorView(), found);
        for (View v : found) {
            if (v instanceof EditText) {
                return (EditText) v;
            }
        }
        throw new AssertionError("no input");
    }

    private static void find(View view, List<View> out) {
        // Pre-order: each view is added before its children, so a parent always precedes its
        // descendants in out.
        out.add(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                find(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    /** A finger's tap: a disabled view takes it without a click. */
    private static void tap(View v) {
        long t = SystemClock.uptimeMillis();
        // Both events carry the same timestamp and point (1, 1) in the view's own coordinates, so
        // the press lands inside the view.
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 1, 1, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 1, 1, 0));
        // A View runs its click as a posted runnable after ACTION_UP, so the looper is idled for
        // the click to happen before tap returns.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void loadConfig() {
        // startCommand with flags 0 and startId 1; the config arrives after this returns, so the
        // test polls until the application's configBean is set.
        Robolectric.buildService(ConfigService.class, new Intent()).create().startCommand(0, 1);
        waitFor(() -> MApplication.getInstance().configBean != null);
    }

    @Test
    public void pageActionOpensTheWebPageRouteWithItsExtras() throws Exception {
        String page = server.baseUrl() + "h5/help.html";
        String encoded = Base64.getEncoder().encodeToString(page.getBytes("UTF-8"));
        // A '+' in the Base64 text could be read back as a space from a query string; each
        // appended '?' changes the bytes, and the loop stops at the first URL whose encoding has
        // none.
        while (encoded.contains("+")) {
            page += "?";
            encoded = Base64.getEncoder().encodeToString(page.getBytes("UTF-8"));
        }
        // Owner 0 belongs to no receiver, so only the started intent is observed.
        ActionDispatcher.dispatchAction(action("page", "/pages/path/webview?url=" + encoded + "&dontAppend=0", "{}"), 0);

        Intent started = nextStarted();
        assertEquals(WebViewActivity.class.getName(), started.getComponent().getClassName());
        // the route's @Autowired int arrives as a number
        assertEquals(0, started.getExtras().get("dontAppend"));
        WebViewActivity web = open(WebViewActivity.class, started);
        WebView view = (WebView) web.fragmentContent.getChildAt(0);
        String version = web.getPackageManager().getPackageInfo(web.getPackageName(), 0).versionName;
        // If the loop appended '?', the parameters join with '&', giving e.g.
        // "help.html?&version=…"; uid and session are expected as 0 since this test logs no one
        // in.
        String expected = page + (page.contains("?") ? "&" : "?") + "version=" + version + "&uid=0&session=0&platform=android";
        assertEquals(expected, shadowOf(view).getLastLoadedUrl());

        // the page's ovt:// link ends it with a result; closing it leaves the app running
        assertTrue(shadowOf(view).getWebViewClient().shouldOverrideUrlLoading(view, "ovt://record_video"));
        assertTrue(web.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(web).getResultCode());
    }

    @Test
    public void unknownRouteIsRefusedWithTheConfiguredText() {
        // Config is loaded before dispatching; the test then checks only that one more toast
        // appears and no screen starts.
        loadConfig();
        host();
        // Consumes the host's own start so the later assertNull sees only what the unknown route
        // started.
        nextStarted();
        // Counted first so toasts from earlier steps do not affect the check.
        int toasts = ShadowToast.shownToastCount();
        ActionDispatcher.dispatchAction(action("page", "/pages/path/no/such/page", "{}"), 0);
        assertNull(nextStarted());
        assertEquals(toasts + 1, ShadowToast.shownToastCount());
    }

    @Test
    public void inputDialogSendsTheTextToTheActionTarget() {
        host();
        // The button keys must stay spelled as the app reads them; the inner params string carries
        // index -1 and parentKey student to the updatelocalvar action.
        String params = "{\"title\":\"昵称\",\"inputHint\":\"请输入昵称\",\"targetKey\":\"nickname\","
                + "\"postiveBtn\":{\"btnName\":\"确定\",\"action\":{\"type\":\"updatelocalvar\",\"action_target\":\"\","
                + "\"params\":\"{\\\"index\\\":-1,\\\"parentKey\\\":\\\"student\\\"}\"}}}";
        ActionBean input = action("inputdialog", "", params);

        // nothing typed: the dialog closes and nothing reaches the target
        ActionDispatcher.dispatchAction(input, receiver.hashCode());
        Dialog dialog = ShadowDialog.getLatestDialog();
        button(dialog, "确定").performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // With empty text the confirm still closes the dialog, yet neither the input event nor the
        // button's action is sent.
        assertFalse(dialog.isShowing());
        assertTrue(receiver.events.isEmpty());

        ActionDispatcher.dispatchAction(input, receiver.hashCode());
        Dialog second = ShadowDialog.getLatestDialog();
        // The same bean opens a fresh dialog instance each time.
        assertNotSame(dialog, second);
        editText(second).setText("小明");
        button(second, "确定").performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // Two events in order: the input event carrying targetKey as url and the typed text as
        // data, then the button's updatelocalvar action; both are owned by the receiver's
        // hashCode.
        assertEquals(2, receiver.events.size());
        ActionEvent typed = receiver.events.get(0);
        assertEquals(ActionEventType.ACTION_EVENT_TYPE_INPUT_DIALOG, typed.type);
        assertEquals("nickname", typed.url);
        assertEquals("小明", typed.data);
        assertEquals(ActionEventType.ACTION_EVENT_TYPE_UPDATELOCALVAR, receiver.events.get(1).type);
    }

    @Test
    public void dialogButtonRunsItsActionAndBackCannotCloseIt() {
        Activity page = host();
        String params = "{\"title\":\"提示\",\"msg\":\"确定离开吗？\",\"postiveBtn\":{\"btnName\":\"离开\","
                + "\"action\":{\"type\":\"closepage\",\"action_target\":\"\",\"params\":\"{}\"}},\"nagetiveBtn\":{\"btnName\":\"取消\"}}";
        // Owned by the page's hashCode so that closepage acts on the host page.
        ActionDispatcher.dispatchAction(action("dialog", "", params), page.hashCode());
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Back is sent as a down/up pair like a hardware key; the dialog must stay up and the page
        // stays open.
        dialog.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        dialog.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertTrue(dialog.isShowing());
        assertFalse(page.isFinishing());
        // No idling after the click: dismissing the dialog and finishing the page already happened
        // during performClick.
        button(dialog, "离开").performClick();
        assertFalse(dialog.isShowing());
        assertTrue(page.isFinishing());
    }

    @Test
    public void agreementCanBeAcceptedOnlyAfterFiveSeconds() {
        // Reset so the agreement starts unaccepted regardless of earlier tests.
        Preferences.getInstance().putBoolean("IS_READ_PROTOCOL_KEY", false);
        host();
        WebViewProtocolActivity.start();
        WebViewProtocolActivity agreement = open(WebViewProtocolActivity.class, nextStarted());
        Button ok = (Button) agreement.findViewById(R.id.webview_protocol_btn);

        // Four seconds is under the five-second wait: the button is still disabled, the touch tap
        // and back press are both refused, and the flag stays false.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertFalse(ok.isEnabled());
        tap(ok);
        agreement.onBackPressed();
        assertFalse(agreement.isFinishing());
        assertFalse(Preferences.getInstance().getBoolean("IS_READ_PROTOCOL_KEY", false));

        // Two more seconds brings the total to six, past the wait, so the same tap now accepts,
        // finishes the screen and stores the flag.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(ok.isEnabled());
        tap(ok);
        assertTrue(agreement.isFinishing());
        assertTrue(Preferences.getInstance().getBoolean("IS_READ_PROTOCOL_KEY", false));
    }

    @Test
    public void configRefreshAndNewerVersionOfferedUntilSkipped() {
        // The update download writes the package to a storage directory, which needs this
        // permission in Robolectric.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        loadConfig();
        assertEquals("考级", MApplication.getInstance().configBean.getApp().getAppName());
        // The loaded config is also kept raw in preferences under KJ_INIT_CONFIG.
        assertTrue(Preferences.getInstance().getString("KJ_INIT_CONFIG", "").contains("invalidPath"));

        JsonObject update = JsonParser.parseString("{\"versionCode\":100000,\"versionName\":\"9.9.0\","
                + "\"desc\":\"新版本\",\"downloadUrl\":\"\",\"forceUpdate\":false}").getAsJsonObject();
        // The test server answers the update check with this JSON, whose versionName 9.9.0 names
        // both the saved package and the skipped version.
        Data.put("update.json", update);
        Activity page = host();
        // the Mine tab's "version" cell: a check by hand
        ActionDispatcher.dispatchAction(action("checkupdate", "", "{}"), page.hashCode());
        waitFor(() -> receiver.activityEvents.stream().anyMatch(e -> e.type == ActivityEventType.ACTIVITY_EVENT_TYPE_APP_UPDATE));
        // the main screen shows the dialog when told of the update; confirming downloads the
        // package and hands it to the installer
        UpdateManager.getInstance().showUpdateDialog(page);
        Dialog offer = ShadowDialog.getLatestDialog();
        assertTrue(offer instanceof UpdateDialog && offer.isShowing());
        offer.findViewById(R.id.confirm_btn).performClick();
        // peekStarted leaves the installer intent in place for nextStarted to read.
        waitFor(() -> peekStarted() != null);
        Intent install = nextStarted();
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertTrue(new File(FileUtils.getSubDirPath(page, "apk"), "9.9.0.apk").length() > 0);
        // the download's thread marks itself done just after it hands the package on
        later();
        UpdateManager.getInstance().showUpdateDialog(page);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof UpdateDialog && dialog.isShowing());
        // Cancelling stores the versionName, not versionCode, under SKIP_VERSION_CODE_KEY.
        dialog.findViewById(R.id.cancel_btn).performClick();
        assertFalse(dialog.isShowing());
        assertEquals("9.9.0", Preferences.getInstance().getString("SKIP_VERSION_CODE_KEY", ""));
        // the next time the main screen shows, the skipped version stays away
        UpdateManager.getInstance().showUpdateDialog(page);
        // No new dialog is made, so the latest is still the cancelled one.
        assertEquals(dialog, ShadowDialog.getLatestDialog());
    }

    @Test
    public void markingTheAppUpdatedStoresTheFlag() {
        // Expects fresh preferences, so the flag reads false before the call.
        assertFalse(Preferences.getInstance().getBoolean("IS_APP_UPDATE_KEY", false));
        UpdateFlag.getInstance().markAppUpdated(RuntimeEnvironment.getApplication());
        assertTrue(Preferences.getInstance().getBoolean("IS_APP_UPDATE_KEY", false));
    }

    /** A share listener that writes down each result it hears. */
    private static SnsShareListener recording(List<String> results) {
        // Results are recorded as "success", "failed <code>" or "cancel", so a whole run compares
        // as one string such as "[success]".
        return new SnsShareListener() {
            @Override
            public void onShareSuccess(SnsType snsType) {
                results.add("success");
            }

            @Override
            public void onShareFailed(SnsType snsType, int errorCode, String errorMessage) {
                results.add("failed " + errorCode);
            }

            @Override
            public void onShareCancel(SnsType snsType) {
                results.add("cancel");
            }
        };
    }

    @Test
    public void shareFetchesItsInfoAndReportsTheShare() throws Exception {
        Activity page = host();
        List<String> results = new ArrayList<>();
        SnsShareListener screen = recording(results);
        // the share goes through SnsManager as the exam screen's does; the WeChat app stand-in
        // answers it as sent, to this app's WeChat entry screen
        WechatManager.getInstance().context = RuntimeEnvironment.getApplication();
        // performShare is overridden to go through SnsManager; it records snsType on the helper
        // before sharing.
        ShareHelper<Void> helper = new ShareHelper<Void>(page, 1, "42", screen, null) {
            @Override
            public void performShare(Share.ShareInfoResp info, SnsType snsType, SnsShareListener listener) {
                SnsManager.getInstance().share(page, this.snsType = snsType, new ShareData().setDesc(info.text)
                        .setWebUrl(info.url).setSharePlatform(sharePlatform).setTitle("考级"), listener);
            }
        };
        helper.sharePlatform = SharePlatformEnum.SHARE_PLATFORM_WECHAT.getSharePlatform();
        helper.shareNow();
        List<Intent> wechat = new ArrayList<>();
        // Started intents are consumed as they are polled, and the loop ends once one has been
        // caught.
        waitFor(() -> {
            Intent next = nextStarted();
            if (next != null) {
                wechat.add(next);
            }
            return !wechat.isEmpty();
        });
        // Opening the entry screen with that intent delivers WeChat's reply, which reaches the
        // listener as success and leads to the share report on the server.
        open(WXEntryActivity.class, wechat.get(0));
        waitFor(() -> !FrameworkEndpoints.reports().isEmpty());

        assertEquals("[success]", results.toString());
        FrameworkEndpoints.ShareReport report = FrameworkEndpoints.reports().get(0);
        // sharePoint and targetId are the values passed to the helper's constructor.
        assertEquals(1, report.sharePoint);
        assertEquals("42", report.targetId);
        assertEquals(4, report.platform);
        // the share's image is one the server has
        assertNotNull(ImageIO.read(new ByteArrayInputStream(get(helper.shareInfo.imgsrc))));

        // nothing to share for an unknown share point: the screen hears of the failure
        ShareHelper<Void> unknown = new ShareHelper<Void>(page, 9, "42", screen, null) {
        };
        unknown.sharePlatform = SharePlatformEnum.SHARE_PLATFORM_WECHAT.getSharePlatform();
        unknown.shareNow();
        waitFor(() -> results.size() == 2);
        assertEquals("failed 400", results.get(1));
    }

    @Test
    public void shareOfAMissingLocalPictureTellsItsOwnListener() {
        Activity page = host();
        List<String> results = new ArrayList<>();
        SnsShareListener screen = recording(results);
        // the picture is gone before the share: QQ's handler reports it before share returns
        File gone = new File(page.getCacheDir(), "card.png");
        SnsManager.getInstance().share(page, SnsTypeEnum.SNS_TYPE_QQ.getSnsType(), new ShareData().setTitle("考级")
                .setImageUrl(gone.getAbsolutePath()).setIsLocalImg(true)
                .setSharePlatform(SharePlatformEnum.SHARE_PLATFORM_QQ.getSharePlatform()), screen);
        assertEquals("[failed " + SnsErrorCode.NO_SUCH_FILE_IN_LOCAL_STORAGE + "]", results.toString());
    }
}
