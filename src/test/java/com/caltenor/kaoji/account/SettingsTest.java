package com.caltenor.kaoji.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.support.v7.widget.RecyclerView;
import android.util.Base64;
import android.webkit.WebView;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.caltenor.afdl.util.CurrentActivity;
import com.caltenor.db.bean.LocalPushMessage2;
import com.caltenor.kaoji.R;
import com.caltenor.kaoji.bean.CellsBean;
import com.caltenor.kaoji.module.account.avatar.hint.ChangeAvatarHintActivity;
import com.caltenor.kaoji.module.code.ExchangeCodeActivity;
import com.caltenor.kaoji.module.danmaku.buy.BuyDanmakuActivity;
import com.caltenor.kaoji.module.demo.ColumnDemoActivity;
import com.caltenor.kaoji.module.push.PushMessageManager;
import com.caltenor.kaoji.module.push.ui.detail.MessageDetailActivity;
import com.caltenor.kaoji.module.rank.RankActivity;
import com.caltenor.kaoji.module.setting.SettingActivity;
import com.caltenor.kaoji.module.setting.exam.ExamSettingActivity;
import com.caltenor.kaoji.ui.views.model.SettingItem;
import com.caltenor.kaoji.utils.sound.SoundEffectManager;
import com.caltenor.proto.Concert;
import com.caltenor.proto.Data;
import com.caltenor.proto.Message;
import com.caltenor.proto.StuColumn;
import com.caltenor.push.JPushManager;
import com.google.protobuf.nano.MessageNano;
import com.suke.widget.SwitchButton;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;

import stubserver.AccountEndpoints;
import stubserver.SharedEndpoints;
import stubserver.State;

/** Help pages, notices, pushes, settings, avatars, feedback, teacher, rank, codes, column preview, danmaku, book. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest extends AccountTestBase {

    /**
     * The help page shows the server's help page and buttons; a button opens customer
     * service, whose buttons show their names and whose QR code shows and saves.
     */
    @Test
    public void helpAndCustomerService() throws Exception {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Activity help = route("/pages/path/user/help");
        WebView web = help.findViewById(R.id.webview);
        waitFor(() -> shadowOf(web).getLastLoadedUrl() != null);
        assertTrue(shadowOf(web).getLastLoadedUrl(), shadowOf(web).getLastLoadedUrl().contains("/h5/help.html"));
        assertTrue(new String(get(shadowOf(web).getLastLoadedUrl()), StandardCharsets.UTF_8).contains("<html>"));
        waitFor(() -> viewWithText(help, "联系客服") != null);
        tapText(help, "联系客服");
        Activity customer = startNext();
        waitFor(() -> viewWithText(customer, "扫码添加客服微信") != null);
        assertTrue(texts(customer).contains("拨打电话"));
        // the server's light-blue word lies on a light button
        assertTrue(android.graphics.Color.luminance(((android.graphics.drawable.BitmapDrawable) viewWithText(customer, "拨打电话").getBackground()).getBitmap().getPixel(0, 0)) > 0.5f);
        ImageView qr = customer.findViewById(R.id.iv_image);
        waitFor(() -> qr.getDrawable() != null && qr.getDrawable().getIntrinsicWidth() > 0);
        tapText(customer, "保存二维码");
        waitFor(() -> toasts().contains("已保存到相册"));
    }

    /** The WeChat helper page shows the server's header, hint and QR code. */
    @Test
    public void weChatHelper() {
        Activity helper = route("/pages/path/wechat/helper/");
        waitFor(() -> viewWithText(helper, "添加考级小助手") != null);
        assertTrue(texts(helper).contains("长按识别二维码或保存后用微信扫一扫"));
        ImageView qr = helper.findViewById(R.id.sucker);
        waitFor(() -> qr.getDrawable() != null && qr.getDrawable().getIntrinsicWidth() > 0);
    }

    /** A help button colour the app can't read ("#FFF") leaves the help page and both buttons shown. */
    @Test
    public void helpButtonWithAShortColour() {
        com.google.gson.JsonObject pages = stubserver.Data.object("account-pages.json");
        pages.getAsJsonObject("help").getAsJsonArray("btns").get(0).getAsJsonObject().addProperty("textColor", "#FFF");
        stubserver.Data.put("account-pages.json", pages);
        Activity help = route("/pages/path/user/help");
        waitFor(() -> viewWithText(help, "意见反馈") != null);
    }

    /** A WeChat helper title colour the app can't read ("#FFF") leaves the rest of the page shown. */
    @Test
    public void weChatHelperWithAShortTitleColour() {
        com.google.gson.JsonObject pages = stubserver.Data.object("account-pages.json");
        pages.getAsJsonObject("wechatHelper").getAsJsonObject("header").addProperty("titleColor", "#FFF");
        stubserver.Data.put("account-pages.json", pages);
        Activity helper = route("/pages/path/wechat/helper/");
        waitFor(() -> texts(helper).contains("长按识别二维码或保存后用微信扫一扫"));
    }

    /** About account shows the caller's masked phone; about app's agreement row opens the served agreement. */
    @Test
    public void aboutAccountAndApp() throws Exception {
        loggedInAs("13800000001");
        Activity account = route("/pages/path/user/about/account");
        waitFor(() -> position(list(account), c -> "138****0001".equals(((CellsBean) c).getValue())) >= 0);
        Activity app = route("/pages/path/user/about/app");
        waitFor(() -> position(list(app), c -> "用户协议".equals(((CellsBean) c).getTitle())) >= 0);
        tapItem(list(app), position(list(app), c -> "用户协议".equals(((CellsBean) c).getTitle())));
        Activity agreement = startNext();
        String page = shadowOf((WebView) first(agreement.getWindow().getDecorView(), WebView.class)).getLastLoadedUrl();
        assertTrue(page, page.contains("/h5/agreement.html"));
        assertTrue(new String(get(page), StandardCharsets.UTF_8).contains("<html>"));
    }

    /** Notices come in pages of 20; the end of the list loads the rest. */
    @Test
    public void noticesInPages() {
        State.get().addAccount("13700000012", "x", "通知");
        loggedInAs("13700000012");
        Activity msg = route("/pages/path/notifycation");
        ListView list = list(msg);
        waitFor(() -> list.getAdapter() != null && rows(list) == 20);
        com.caltenor.kaoji.module.msg.MsgFragment f = (com.caltenor.kaoji.module.msg.MsgFragment)
                ((android.support.v4.app.FragmentActivity) msg).getSupportFragmentManager().getFragments().get(0);
        f.onLoadMore();
        waitFor(() -> rows(list) == 23);
    }

    /**
     * The settings offer an account without avatar and nickname the server's rewards for
     * them; the teacher row opens binding; a wrong number is refused, the right one binds; then
     * the row shows the bound teacher, whose page offers the change.
     */
    @Test
    public void settingsBindTeacher() {
        State.get().addAccount("13700000019", "x", "");
        loggedInAs("13700000019");
        Activity settings = openScreen(SettingActivity.class);
        RecyclerView rows = settings.findViewById(R.id.recyclerview);
        waitFor(() -> viewWithText(settings, "20") != null && viewWithText(settings, "10") != null);
        tapText(settings, settings.getString(R.string.TxtSettingBindTeacher));
        Activity bind = startNext();
        type(bind, R.id.teacherIdEdit, "T9999");
        tap(bind, R.id.nextBtn);
        waitFor(() -> toasts().contains("未找到该老师，请核对老师编号") && spinnerEnded());
        type(bind, R.id.teacherIdEdit, "T1001");
        tap(bind, R.id.nextBtn);
        waitFor(() -> viewWithText(bind, "王老师") != null);
        tap(bind, R.id.confirmTeacherBtn);
        // a student without a name gives one first
        type(bind, R.id.studentNameEdit, "小华");
        tap(((android.view.View) bind.findViewById(R.id.studentNameEdit).getParent()).findViewById(R.id.nextBtn));
        waitFor(() -> account("13700000019").teacherId == 501 && spinnerEnded());
        assertEquals("小华", account("13700000019").studentName);
        // the success dialog closes with its close button
        Dialog done = ShadowDialog.getLatestDialog();
        tap(laidOut(done.findViewById(R.id.close)));
        assertFalse(done.isShowing());

        later();
        tapText(settings, settings.getString(R.string.TxtSettingBindTeacher));
        Activity bound = startNext();
        waitFor(() -> viewWithText(bound, "王老师") != null && spinnerEnded());
        tap(bound, R.id.changeTeacherBtn);
        assertEquals("BindTeacherActivity", nextStarted().getComponent().getShortClassName().replaceAll(".*\\.", ""));
    }

    /** The exam settings show the masked phone and the auth state; the password row opens the change, the agreement row the agreement page. */
    @Test
    public void examSettings() {
        loggedInAs("13800000001");
        Activity settings = openScreen(ExamSettingActivity.class);
        assertTrue(texts(settings).toString(), viewWithText(settings, "138****0001") != null);
        ListView rows = list(settings);
        assertTrue(position(rows, i -> settings.getString(R.string.TxtAuthNone).equals(((SettingItem) i).subtitle)) >= 0);
        int password = position(rows, i -> settings.getString(R.string.TxtChangePwd).equals(((SettingItem) i).title));
        tapItem(rows, password);
        assertEquals("ChangePwdActivity", nextStarted().getComponent().getShortClassName().replaceAll(".*\\.", ""));
        tapItem(rows, position(rows, i -> settings.getString(R.string.TxtSettingProtocol).equals(((SettingItem) i).title)));
        Intent agreement = nextStarted();
        assertEquals("WebViewActivity", agreement.getComponent().getShortClassName().replaceAll(".*\\.", ""));
        assertTrue(agreement.getStringExtra("WEBVIEW_URL_KEY").endsWith("/h5/user_agreement.html"));
    }

    /** In the settings a new nickname is sent on done (an empty one is refused) and shown; the sound switch shows and keeps its setting. */
    @Test
    public void settingsNicknameAndSoundSwitch() {
        State.get().addAccount("13700000014", "x", "旧名");
        loggedInAs("13700000014");
        Activity settings = openScreen(SettingActivity.class);
        RecyclerView rows = settings.findViewById(R.id.recyclerview);
        waitFor(() -> rows.getChildCount() > 0);
        // a row's arrow shows as a small picture, not a blank strip
        ImageView arrow = ((View) viewWithText(settings, settings.getString(R.string.TxtNickPrefix)).getParent()).findViewById(R.id.rightArrow);
        assertTrue(arrow.getDrawable() != null && laidOut(arrow).getWidth() < rows.getWidth() / 4);
        tapText(settings, settings.getString(R.string.TxtNickPrefix));
        Activity nick = startNext();
        type(nick, R.id.nickEdit, " ");
        ((EditText) nick.findViewById(R.id.nickEdit)).onEditorAction(EditorInfo.IME_ACTION_DONE);
        waitFor(() -> toasts().contains("昵称不能为空") && spinnerEnded());
        assertFalse(nick.isFinishing());
        type(nick, R.id.nickEdit, "小乐");
        ((EditText) nick.findViewById(R.id.nickEdit)).onEditorAction(EditorInfo.IME_ACTION_DONE);
        waitFor(nick::isFinishing);
        assertEquals("小乐", account("13700000014").nickname);
        opened.get(0).pause().resume();
        waitFor(() -> viewWithText(settings, "小乐") != null);

        // sound effects are off (the host plays none): the switch shows it; toggling on keeps it
        SwitchButton sound = soundSwitch(settings);
        assertFalse(sound.isChecked());
        // the switch lies beside its text, in one row
        assertTrue(inOneRow(sound, viewWithText(settings, settings.getString(R.string.TxtButtonSoundEffect))));
        sound.toggle(false);
        assertTrue(SoundEffectManager.getInstance().isSoundEffectEnable());
        Activity again = openScreen(SettingActivity.class);
        waitFor(() -> ((RecyclerView) again.findViewById(R.id.recyclerview)).getChildCount() > 0);
        assertTrue(soundSwitch(again).isChecked());
        soundSwitch(again).toggle(false);
        assertFalse(SoundEffectManager.getInstance().isSoundEffectEnable());
    }

    private static SwitchButton soundSwitch(Activity settings) {
        // the row lies below the screen's first rows: scroll down to it
        String text = settings.getString(R.string.TxtButtonSoundEffect);
        RecyclerView rows = settings.findViewById(R.id.recyclerview);
        for (int i = 0; i < 20 && viewWithText(settings, text) == null; i++) {
            rows.scrollBy(0, 40);
        }
        View title = viewWithText(settings, text);
        return ((View) title.getParent()).findViewById(R.id.switch_button);
    }

    /** Feedback needs a contact; with one it reaches the server and the page closes. */
    @Test
    public void giveFeedback() {
        State.get().addAccount("13700000018", "x", "反馈");
        loggedInAs("13700000018");
        Activity feedback = route("/pages/path/user/feedback");
        type(feedback, R.id.complainEdit, "报名页面打不开");
        assertTrue(feedback.findViewById(R.id.commitBtn).isEnabled());
        tap(feedback, R.id.commitBtn);
        assertEquals(feedback.getString(R.string.TxtFeedBackContactEmpty), lastToast());
        type(feedback, R.id.contactEdit, "13700000018");
        tap(feedback, R.id.commitBtn);
        waitFor(() -> feedback.isFinishing() && spinnerEnded());
        assertEquals("报名页面打不开", AccountEndpoints.feedback().get(AccountEndpoints.feedback().size() - 1).get("content").getAsString());
    }

    /** The rank screen shows the week's top three; the list below starts at the fourth; the total tab shows its own. */
    @Test
    public void happinessRank() {
        loggedInAs("13800000001");
        Activity rank = openScreen(RankActivity.class);
        waitFor(() -> viewWithText(rank, "乐乐") != null && viewWithText(rank, "豆豆") != null && viewWithText(rank, "小明") != null);
        assertTrue(texts(rank).contains("980"));
        laidOut(viewWithText(rank, "果果"));
        tapText(rank, "总榜");
        waitFor(() -> viewWithText(rank, "朵朵") != null && viewWithText(rank, "15200") != null && viewWithText(rank, "5100") != null);
        laidOut(viewWithText(rank, "5100"));
    }

    /** A bad code shows the server's refusal; a good one unlocks the column and opens it. */
    @Test
    public void exchangeCode() {
        State.get().addAccount("13700000021", "x", "兑换");
        loggedInAs("13700000021");
        route("/pages/path/user/about/app");
        ExchangeCodeActivity.start();
        Activity exchange = startNext();
        type(exchange, R.id.editInput, "AAAABBBBCCCCDDDD");
        assertEquals("AAAA BBBB CCCC DDDD", text(exchange, R.id.editInput));
        assertTrue(exchange.findViewById(R.id.exchangeBtn).isEnabled());
        tap(exchange, R.id.exchangeBtn);
        waitFor(() -> text(exchange, R.id.errorTxt).equals("兑换码无效") && spinnerEnded());

        type(exchange, R.id.editInput, "JKLM2345NPQR6789");
        tap(exchange, R.id.exchangeBtn);
        waitFor(() -> peekStarted() != null);
        Intent column = nextStarted();
        assertEquals("ColumnDetailActivity", column.getComponent().getShortClassName().replaceAll(".*\\.", ""));
        assertTrue(account("13700000021").columns.contains(8));
    }

    /** The settings list the danmaku row, which opens the danmaku purchase. */
    @Test
    public void settingsOpenDanmakuPurchase() {
        State.get().addAccount("13700000025", "x", "弹幕行");
        loggedInAs("13700000025");
        Activity settings = openScreen(SettingActivity.class);
        RecyclerView rows = settings.findViewById(R.id.recyclerview);
        waitFor(() -> rows.getChildCount() > 0);
        tapText(settings, settings.getString(R.string.TxtVideoDanmakuTitle));
        assertTrue(startNext() instanceof BuyDanmakuActivity);
    }

    /** The free danmaku service is claimed once; the list then offers the paid items. */
    @Test
    public void claimFreeDanmaku() {
        State.get().addAccount("13700000023", "x", "弹幕").danmakuFree = 3;
        loggedInAs("13700000023");
        route("/pages/path/user/about/app");
        BuyDanmakuActivity.start();
        Activity buy = startNext();
        waitFor(() -> buy.findViewById(R.id.actionBtn).isShown());
        laidOut(buy.findViewById(R.id.icon));
        // the close button, added last over the page, is button-sized, not a dot
        ViewGroup content = buy.findViewById(android.R.id.content);
        assertTrue(buttonSized(content.getChildAt(content.getChildCount() - 1)));
        tap(laidOut(buy.findViewById(R.id.actionBtn)));
        waitFor(() -> account("13700000023").danmakuService && spinnerEnded());
    }

    /** Buying the service pays through the payment app; the stand-in leaves it unpaid, so nothing unlocks. */
    @Test
    public void paidDanmakuStaysUnpaid() {
        State.get().addAccount("13700000022", "x", "付费");
        loggedInAs("13700000022");
        route("/pages/path/user/about/app");
        BuyDanmakuActivity.start();
        Activity buy = startNext();
        ViewGroup items = buy.findViewById(R.id.itemContainer);
        waitFor(() -> items.getChildCount() == 2);
        laidOut(buy.findViewById(R.id.icon));
        // the items come under their title
        assertTrue(items.getTop() > buy.findViewById(R.id.second_title).getTop());
        tap(laidOut(items.getChildAt(0)));
        PopupWindow menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // the menu's words stand on its white panel, not on the dimmed page
        assertEquals(android.graphics.Color.WHITE, ((android.graphics.drawable.ColorDrawable) ((View) menu.getContentView().findViewById(R.id.ali_pay).getParent()).getBackground()).getColor());
        tap(menu.getContentView().findViewById(R.id.ali_pay));
        waitFor(() -> SharedEndpoints.trades().values().stream().anyMatch(t -> t.targetType == 2 && t.targetId.equals("1")
                && t.uid == account("13700000022").uid));
        waitFor(() -> toasts().contains(buy.getString(R.string.TxtPayFail)));
        assertFalse(account("13700000022").danmakuService);
    }

    /** The exam book list marks the chosen book; choosing another is sent to the server. */
    @Test
    public void pickExamBook() {
        State.get().addAccount("13700000024", "x", "选书");
        loggedInAs("13700000024");
        Activity books = route("/pages/path/exam/book?examId=3");
        waitFor(() -> viewWithText(books, "钢琴考级曲集（第二册）") != null);
        tapText(books, "钢琴考级曲集（第二册）");
        tap(books, R.id.actionBtn);
        waitFor(() -> "B2".equals(account("13700000024").books.get(3)));
    }

    /** A push is stored and notified; the notification opens the inbox, the message its column. */
    @Test
    public void pushMessageOpensItsScreen() {
        loggedInAs("13800000002");
        route("/pages/path/user/about/app");
        Message.MsgColumnMsgRecommendation recommendation = new Message.MsgColumnMsgRecommendation();
        recommendation.columnId = 7;
        push(5, "你的留言被设为精选", recommendation);
        NotificationManager notifications = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        waitFor(() -> shadowOf(notifications).size() > 0);
        Intent inbox = shadowOf(shadowOf(notifications).getAllNotifications().get(0).contentIntent).getSavedIntent();

        Activity container = openIntent(inbox);
        ListView rows = list(container);
        waitFor(() -> position(rows, m -> ((LocalPushMessage2) m).getMsgType() == 5) >= 0);
        tapItem(rows, position(rows, m -> ((LocalPushMessage2) m).getMsgType() == 5));
        Activity detail = startNext();
        ListView messages = list(detail);
        waitFor(() -> position(messages, m -> ((LocalPushMessage2) m).getMsgType() == 5) >= 0);
        tapItem(messages, position(messages, m -> ((LocalPushMessage2) m).getMsgType() == 5));
        Intent column = nextStarted();
        assertEquals("ColumnDetailActivity", column.getComponent().getShortClassName().replaceAll(".*\\.", ""));
        assertEquals(7, column.getIntExtra("REQUEST_INT_TYPE", 0));
    }

    /** A push that comes while no screen is in front is notified too. */
    @Test
    public void pushWithNoScreenInFrontIsNotified() {
        loggedInAs("13800000002");
        CurrentActivity.getInstance().setActivity(null);
        push(5, "你的留言被设为精选", new Message.MsgColumnMsgRecommendation());
        NotificationManager notifications = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        waitFor(() -> shadowOf(notifications).size() > 0);
    }

    /** A rank reward in the inbox is taken once: the server gives it and the button turns off. */
    @Test
    public void takeRankRewardFromInbox() {
        State.get().addAccount("13700000013", "x", "奖励");
        loggedInAs("13700000013");
        route("/pages/path/user/about/app");
        Concert.RankReward reward = new Concert.RankReward();
        reward.weekNo = 52;
        push(2, "上周幸福值第3名，领取奖励", reward);
        MessageDetailActivity.enter(PushMessageManager.MESSAGE_TYPE_SYSTEM);
        Activity detail = startNext();
        ListView messages = list(detail);
        waitFor(() -> position(messages, m -> ((LocalPushMessage2) m).getMsgType() == 2) >= 0);
        int at = position(messages, m -> ((LocalPushMessage2) m).getMsgType() == 2);
        tap(messages.getAdapter().getView(at, null, messages).findViewById(R.id.viewBtn));
        waitFor(() -> !((LocalPushMessage2) messages.getAdapter().getItem(at)).getCanClick());
    }

    /** A push as the push service delivers it: the message proto in Base64, its param too. */
    private static void push(int type, String text, MessageNano param) {
        Message.PushMessage push = new Message.PushMessage();
        push.type = type;
        push.message = text;
        push.info = new Message.PusherInfo();
        push.info.userName = "考级";
        push.param = Base64.encodeToString(MessageNano.toByteArray(param), Base64.NO_WRAP);
        JPushManager.getInstance().onMessageReceived("考级", Base64.encodeToString(MessageNano.toByteArray(push), Base64.NO_WRAP),
                "msg-" + System.nanoTime());
    }

    /** The column preview shows its price; subscribing offers the exchange code. */
    @Test
    public void previewPaidColumn() {
        route("/pages/path/user/about/app");
        StuColumn.StuColumnInfo info = new StuColumn.StuColumnInfo();
        info.id = 7;
        info.price = 9900;
        info.title = "乐理入门";
        StuColumn.fetchStuColumnTermListResp terms = new StuColumn.fetchStuColumnTermListResp();
        StuColumn.StuColumnTermList term = new StuColumn.StuColumnTermList();
        term.id = 71;
        term.columnId = 7;
        term.title = "第一课 音的高低";
        term.audition = true;
        terms.termList = new StuColumn.StuColumnTermList[]{term};
        ColumnDemoActivity.start(info, terms);
        Activity demo = startNext();
        assertTrue(text(demo, R.id.sellPrice), text(demo, R.id.sellPrice).contains("99"));
        tap(demo, R.id.subscribLayoutBtn);
        Dialog sheet = ShadowDialog.getLatestDialog();
        tap(find(sheet.getWindow().getDecorView(), "兑换码购买"));
        assertEquals("ExchangeCodeActivity", nextStarted().getComponent().getShortClassName().replaceAll(".*\\.", ""));
    }

    /** A gallery picture is uploaded and becomes the profile avatar. */
    @Test
    public void changeProfileAvatar() throws Exception {
        State.get().addAccount("13700000016", "x", "头像");
        loggedInAs("13700000016");
        Activity avatar = openScreen(com.caltenor.kaoji.module.setting.avatar.ChangeAvatarActivity.class);
        tap(avatar, R.id.changeAvatarBtn);
        PopupWindow menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        tap(menu.getContentView().findViewById(R.id.selectImgBtn));
        waitFor(() -> peekStarted() != null);
        shadowOf(avatar).receiveResult(nextStarted(), Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture())));
        waitFor(() -> !account("13700000016").avatar.isEmpty());
        waitFor(() -> avatar.isFinishing() && spinnerEnded());
    }

    /** Re-uploading the exam photo: check, pick, crop, confirm, upload, and the server keeps it. */
    @Test
    public void reuploadExamPhoto() throws Exception {
        State.Account a = State.get().addAccount("13700000017", "x", "照片");
        a.examPhoto = server.baseUrl().replace("/app/", "/img/old.png");
        loggedInAs("13700000017");
        Data.RepairImg repair = new Data.RepairImg();
        repair.title = "考级照片不合格";
        repair.written = "请重新上传";
        repair.button1 = "更换照片";
        repair.button2 = "不更换";
        repair.path = a.examPhoto;
        repair.pathdemo = "";
        Activity hint = openIntent(new Intent(RuntimeEnvironment.getApplication(), ChangeAvatarHintActivity.class)
                .putExtra("BYTE_ARRAY_DATA_KEY", MessageNano.toByteArray(repair)));
        waitFor(() -> ((ImageView) hint.findViewById(R.id.userAvatar)).getDrawable() != null);
        later();
        tap(laidOut(hint.findViewById(R.id.changeAvatarBtn)));
        waitFor(() -> peekStarted() != null);
        Activity photo = startNext();
        tap(laidOut(photo.findViewById(R.id.changeBtn)));
        shadowOf(photo).receiveResult(nextStarted(), Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture())));
        waitFor(() -> peekStarted() != null);
        Intent cropRequest = peekStarted();
        Activity crop = startNext();
        tapText(crop, "裁剪");
        shadowOf(photo).receiveResult(cropRequest, shadowOf(crop).getResultCode(), shadowOf(crop).getResultIntent());
        later();
        tap(laidOut(photo.findViewById(R.id.changeAvatarBtn)));
        tap(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE));
        waitFor(() -> !a.examPhoto.endsWith("old.png"));
        waitFor(() -> photo.isFinishing() && spinnerEnded());
    }

    /** A small picture in the app's files, as the gallery hands one over. */
    private static File picture() throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), "picked.png");
        Bitmap bitmap = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    private Activity openIntent(Intent intent) {
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        RuntimeEnvironment.getApplication().startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        return startNext();
    }

    private static int rows(ListView list) {
        return list.getAdapter().getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount();
    }
}
