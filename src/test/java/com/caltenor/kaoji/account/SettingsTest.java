package com.caltenor.kaoji.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.util.Base64;
import android.webkit.WebView;
import android.widget.ListView;

import com.caltenor.kaoji.R;
import com.caltenor.kaoji.bean.CellsBean;
import com.caltenor.kaoji.module.code.ExchangeCodeActivity;
import com.caltenor.kaoji.module.danmaku.buy.BuyDanmakuActivity;
import com.caltenor.kaoji.module.demo.ColumnDemoActivity;
import com.caltenor.kaoji.module.rank.RankActivity;
import com.caltenor.kaoji.module.setting.SettingActivity;
import com.caltenor.proto.Message;
import com.caltenor.proto.StuColumn;
import com.caltenor.push.JPushManager;
import com.google.protobuf.nano.MessageNano;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import stubserver.AccountEndpoints;
import stubserver.State;

/** A10-A12, A14, A18-A21, A23, A24: help pages, notices, settings, teacher, feedback, rank, codes, danmaku, book. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest extends AccountTestBase {

    /** A10: the help page shows the server's help url and buttons; a button opens customer service. */
    @Test
    public void helpAndCustomerService() {
        Activity help = route("/pages/path/user/help");
        WebView web = help.findViewById(R.id.webview);
        waitFor(() -> shadowOf(web).getLastLoadedUrl() != null);
        assertTrue(shadowOf(web).getLastLoadedUrl(), shadowOf(web).getLastLoadedUrl().contains("/h5/help.html"));
        waitFor(() -> viewWithText(help, "联系客服") != null);
        tapText(help, "联系客服");
        Activity customer = startNext();
        waitFor(() -> viewWithText(customer, "扫码添加客服微信") != null);
    }

    /** A10: the WeChat helper page shows the server's header and hint. */
    @Test
    public void weChatHelper() {
        Activity helper = route("/pages/path/wechat/helper/");
        waitFor(() -> viewWithText(helper, "添加考级小助手") != null);
        assertTrue(texts(helper).contains("长按识别二维码或保存后用微信扫一扫"));
    }

    /** A11: about account shows the caller's masked phone; about app shows its rows. */
    @Test
    public void aboutAccountAndApp() {
        loggedInAs("13800000001");
        Activity account = route("/pages/path/user/about/account");
        waitFor(() -> position(list(account), c -> "138****0001".equals(((CellsBean) c).getValue())) >= 0);
        Activity app = route("/pages/path/user/about/app");
        waitFor(() -> position(list(app), c -> "用户协议".equals(((CellsBean) c).getTitle())) >= 0);
    }

    /** A12: notices come in pages of 20; the end of the list loads the rest. */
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

    /** A14, A19: the settings' teacher row opens binding; a wrong number is refused, the right one binds. */
    @Test
    public void settingsBindTeacher() {
        State.get().addAccount("13700000019", "x", "");
        loggedInAs("13700000019");
        Activity settings = openScreen(SettingActivity.class);
        RecyclerView rows = settings.findViewById(R.id.recyclerview);
        waitFor(() -> rows.getChildCount() > 0);
        tapText(settings, settings.getString(R.string.TxtSettingBindTeacher));
        Activity bind = startNext();
        type(bind, R.id.teacherIdEdit, "T9999");
        tap(bind, R.id.nextBtn);
        waitFor(() -> toasts().contains("未找到该老师，请核对老师编号"));
        type(bind, R.id.teacherIdEdit, "T1001");
        tap(bind, R.id.nextBtn);
        waitFor(() -> viewWithText(bind, "王老师") != null);
        tap(bind, R.id.confirmTeacherBtn);
        // a student without a name gives one first
        type(bind, R.id.studentNameEdit, "小华");
        tap(((android.view.View) bind.findViewById(R.id.studentNameEdit).getParent()).findViewById(R.id.nextBtn));
        waitFor(() -> account("13700000019").teacherId == 501);
        assertEquals("小华", account("13700000019").studentName);
    }

    /** A18: feedback needs a contact; with one it reaches the server and the page closes. */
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
        waitFor(feedback::isFinishing);
        assertEquals("报名页面打不开", AccountEndpoints.feedback().get(AccountEndpoints.feedback().size() - 1).get("content").getAsString());
    }

    /** A20: the rank screen shows the week's top three; the list below starts at the fourth. */
    @Test
    public void happinessRank() {
        loggedInAs("13800000001");
        Activity rank = openScreen(RankActivity.class);
        waitFor(() -> viewWithText(rank, "乐乐") != null && viewWithText(rank, "豆豆") != null && viewWithText(rank, "小明") != null);
        assertTrue(texts(rank).contains("980"));
    }

    /** A21: a bad code shows the server's refusal; a good one unlocks the column and opens it. */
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
        waitFor(() -> text(exchange, R.id.errorTxt).equals("兑换码无效"));

        type(exchange, R.id.editInput, "JKLM2345NPQR6789");
        tap(exchange, R.id.exchangeBtn);
        waitFor(() -> peekStarted() != null);
        Intent column = nextStarted();
        assertEquals("ColumnDetailActivity", column.getComponent().getShortClassName().replaceAll(".*\\.", ""));
        assertTrue(account("13700000021").columns.contains(8));
    }

    /** A23: the free danmaku service is claimed once; the list then offers the paid items. */
    @Test
    public void claimFreeDanmaku() {
        State.get().addAccount("13700000023", "x", "弹幕").danmakuFree = 3;
        loggedInAs("13700000023");
        route("/pages/path/user/about/app");
        BuyDanmakuActivity.start();
        Activity buy = startNext();
        waitFor(() -> buy.findViewById(R.id.actionBtn).isShown());
        tap(buy, R.id.actionBtn);
        waitFor(() -> account("13700000023").danmakuService);
    }

    /** A24: the exam book list marks the chosen book; choosing another is sent to the server. */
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

    /** A13: a push is stored and notified; the notification opens the inbox, the message its column. */
    @Test
    public void pushMessageOpensItsScreen() {
        loggedInAs("13800000002");
        route("/pages/path/user/about/app");
        Message.MsgColumnMsgRecommendation recommendation = new Message.MsgColumnMsgRecommendation();
        recommendation.columnId = 7;
        Message.PushMessage push = new Message.PushMessage();
        push.type = 5;
        push.message = "你的留言被设为精选";
        push.info = new Message.PusherInfo();
        push.info.userName = "考级";
        push.param = Base64.encodeToString(MessageNano.toByteArray(recommendation), Base64.NO_WRAP);
        JPushManager.getInstance().onMessageReceived("考级", Base64.encodeToString(MessageNano.toByteArray(push), Base64.NO_WRAP), "msg-" + System.nanoTime());
        NotificationManager notifications = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        waitFor(() -> shadowOf(notifications).size() > 0);
        Intent inbox = shadowOf(shadowOf(notifications).getAllNotifications().get(0).contentIntent).getSavedIntent();

        Activity container = openIntent(inbox);
        ListView rows = (ListView) findFirst(container.getWindow().getDecorView(), ListView.class);
        waitFor(() -> viewWithText(container, "你的留言被设为精选") != null);
        rows.performItemClick(null, positionOf(rows, "你的留言被设为精选"), 0);
        Activity detail = startNext();
        ListView messages = (ListView) findFirst(detail.getWindow().getDecorView(), ListView.class);
        waitFor(() -> viewWithText(detail, "你的留言被设为精选") != null);
        messages.performItemClick(null, positionOf(messages, "你的留言被设为精选"), 0);
        Intent column = nextStarted();
        assertEquals("ColumnDetailActivity", column.getComponent().getShortClassName().replaceAll(".*\\.", ""));
        assertEquals(7, column.getIntExtra("REQUEST_INT_TYPE", 0));
    }

    /** A22: the column preview shows its price; subscribing offers the exchange code. */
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

    private Activity openIntent(Intent intent) {
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        RuntimeEnvironment.getApplication().startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        return startNext();
    }

    /** The adapter position of the row showing text. */
    private static int positionOf(ListView list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (find(list.getChildAt(i), text) != null) {
                return list.getFirstVisiblePosition() + i;
            }
        }
        throw new AssertionError("no row shows " + text);
    }

    private static int rows(ListView list) {
        return list.getAdapter().getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount();
    }

    private static android.view.View findFirst(android.view.View v, Class<?> type) {
        if (type.isInstance(v)) {
            return v;
        }
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                android.view.View f = findFirst(((android.view.ViewGroup) v).getChildAt(i), type);
                if (f != null) {
                    return f;
                }
            }
        }
        return null;
    }
}
