package com.caltenor.kaoji.signup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.TextView;

import com.caltenor.kaoji.R;
import com.caltenor.kaoji.module.exam.detail.ExamDetailActivity;
import com.caltenor.kaoji.module.exam.region.InputRegionActivity;
import com.caltenor.kaoji.module.exam.region.SelectRegionFragment;
import com.caltenor.kaoji.module.exam.signinfo.SignInfoActivity;
import com.caltenor.proto.Data;
import com.contrarywind.view.WheelView;
import com.google.gson.JsonArray;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.util.List;

import stubserver.ExamEndpoints;

/** Sign up through the server's form, the registration detail and its fee, the steps, the room. */
@RunWith(RobolectricTestRunner.class)
public class SignUpTest extends SignUpTestBase {

    /** A required field left empty keeps the form from being sent; sent, its detail opens. */
    @Test
    public void signUpThroughTheServerFormOpensItsDetail() {
        loggedInAs(PHONE);
        Activity form = route("/pages/path/exam/register");
        waitFor(() -> row(form, "考生姓名") != null);
        TextView send = form.findViewById(R.id.actionBtn);
        assertEquals("提交报名", send.getText().toString());
        fill(form, "身份证号", "11010520000101123X");
        fill(form, "联系电话", "13800000002");
        pickFirst(form, "报考专业");
        pickFirst(form, "报考级别");
        assertEquals("钢琴", ((TextView) row(form, "报考专业").findViewById(R.id.tv_content)).getText().toString());
        assertFalse(send.isEnabled());
        fill(form, "考生姓名", "张三");
        assertTrue(send.isEnabled());
        tap(laidOut(send));
        waitFor(() -> peekStarted() != null);
        assertEquals(SignInfoActivity.class.getName(), peekStarted().getComponent().getClassName());
        Activity detail = startNext();
        waitForText(detail, "张三");
        assertTrue(texts(detail).toString(), texts(detail).contains("钢琴 一级"));
        assertTrue(texts(detail).contains("11010520000101123X"));
    }

    /** The server's check adds the repertoire section for vocal music, required like the rest. */
    @Test
    public void vocalMusicAsksForTheRepertoire() {
        loggedInAs(PHONE);
        Activity form = route("/pages/path/exam/register");
        waitFor(() -> row(form, "报考专业") != null);
        assertNull(row(form, "曲目名称"));
        // the third major of the server's list
        tap(laidOut(row(form, "报考专业").findViewById(R.id.parent)));
        Dialog picker = ShadowDialog.getLatestDialog();
        ((WheelView) first(picker.getWindow().getDecorView(), WheelView.class)).setCurrentItem(2);
        tap(find(picker.getWindow().getDecorView(), "确定"));
        waitFor(() -> row(form, "曲目名称") != null);
    }

    /** Both copies of the form take a section subtitle colour with spaces round it, as the title and hint colours. */
    @Test
    public void subtitleColourWithSpacesIsApplied() {
        loggedInAs(PHONE);
        JsonObject data = stubserver.Data.object("exam-register.json");
        JsonObject exam = data.getAsJsonObject("config").getAsJsonArray("configs").get(1).getAsJsonObject();
        exam.addProperty("subTitle", "每人限报一个专业");
        exam.addProperty("subTitleColor", " #FF9F2E ");
        stubserver.Data.put("exam-register.json", data);
        for (String path : new String[] {"/pages/path/exam/register", "/pages/path/exam/register2"}) {
            Activity form = route(path);
            waitFor(() -> row(form, "报考专业") != null);
            assertEquals(0xFFFF9F2E, ((TextView) find(form.getWindow().getDecorView(), "每人限报一个专业")).getCurrentTextColor());
        }
    }

    /** In both copies a selector sent without options (null) shows its message, and a pick takes the item shown when the list holds a null. */
    @Test
    public void selectorsWithNullOptions() {
        loggedInAs(PHONE);
        JsonObject data = stubserver.Data.object("exam-register.json");
        JsonArray items = data.getAsJsonObject("config").getAsJsonArray("configs").get(1).getAsJsonObject().getAsJsonArray("items");
        JsonArray majors = new JsonArray();
        majors.add(JsonNull.INSTANCE);
        majors.addAll(items.get(0).getAsJsonObject().getAsJsonArray("datas"));
        items.get(0).getAsJsonObject().add("datas", majors);
        items.get(1).getAsJsonObject().add("datas", JsonNull.INSTANCE);
        stubserver.Data.put("exam-register.json", data);
        for (String path : new String[] {"/pages/path/exam/register", "/pages/path/exam/register2"}) {
            Activity form = route(path);
            waitFor(() -> row(form, "报考级别") != null);
            tap(laidOut(row(form, "报考级别").findViewById(R.id.parent)));
            assertEquals("请先选择专业", lastToast());
            pickFirst(form, "报考专业");
            assertEquals("钢琴", ((TextView) row(form, "报考专业").findViewById(R.id.tv_content)).getText().toString());
        }
    }

    /** The detail's pay button asks the server for a pay token; the payment ends unpaid. */
    @Test
    public void feePaymentEndsUnpaid() throws Exception {
        loggedInAs(PHONE);
        long examId = registered("李四");
        Activity detail = route("/pages/path/exam/check?examId=" + examId);
        waitForText(detail, "李四");
        TextView pay = detail.findViewById(R.id.tv_right);
        assertEquals("缴纳考试费 ¥180", pay.getText().toString());
        forgetStarted();
        tap(laidOut(pay));
        // WeChat (its stand-in) answers that the user backed out; the app asks whether it was paid
        waitFor(() -> peekStarted() != null);
        assertEquals("com.caltenor.kaoji.wxapi.WXPayEntryActivity", peekStarted().getComponent().getClassName());
        startNext();
        waitFor(() -> shownText("已完成支付") != null);
        tap(shownText("已完成支付"));
        waitFor(() -> "订单尚未支付".equals(lastToast()));
    }

    /** The steps show sign-up done and lead to the registration to pay. */
    @Test
    public void stepsLeadToTheRegistration() throws Exception {
        loggedInAs(PHONE);
        long examId = registered("王五");
        Activity steps = route("/pages/path/exam/register/steps");
        waitForText(steps, "去报名（已完成）");
        forgetStarted();
        tap(find(steps.getWindow().getDecorView(), "去缴费"));
        Intent next = nextStarted();
        assertEquals(SignInfoActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(String.valueOf(examId), String.valueOf(next.getExtras().get("examId")));
    }

    /** A header with no background color still shows the steps. */
    @Test
    public void stepsHeaderWithoutBackgroundColor() {
        com.google.gson.JsonObject data = stubserver.Data.object("exam-steps.json");
        data.getAsJsonObject("header").remove("bgColor");
        stubserver.Data.put("exam-steps.json", data);
        Activity steps = route("/pages/path/exam/register/steps");
        waitForText(steps, "考级报名流程");
    }

    /** The exam room of a registration. */
    @Test
    public void examRoomShowsTheRegistration() throws Exception {
        loggedInAs(PHONE);
        long examId = registered("赵六");
        Activity room = route("/pages/path/exam/room?examId=" + examId);
        assertEquals(ExamDetailActivity.class, room.getClass());
        waitForText(room, "考生 赵六 · 考试费未缴");
        assertTrue(texts(room).contains("报名编号 " + examId));
        // the registration row opens the registration
        forgetStarted();
        tapText(room, "报名信息");
        assertEquals(SignInfoActivity.class.getName(), nextStarted().getComponent().getClassName());
        // the guide's button shows its picture and opens the registration steps
        View guide = (View) find(room.getWindow().getDecorView(), "请按报名专业准备考试曲目，考试时全程录像").getParent();
        android.widget.ImageView steps = guide.findViewById(R.id.iv_btn);
        waitFor(() -> steps.getDrawable() != null && !steps.isLayoutRequested());
        later();
        tap(laidOut(steps));
        assertEquals("ExamRegisterStepsActivity", nextStarted().getComponent().getShortClassName().replaceAll(".*\\.", ""));
    }

    /** The older copy of the form has its own route and screen. */
    @Test
    public void olderFormRouteOpensItsOwnScreen() {
        loggedInAs(PHONE);
        Activity form = route("/pages/path/exam/register2");
        assertEquals(com.caltenor.kaoji.module.exam.sign.SignActivity.class, form.getClass());
        waitFor(() -> row(form, "考生姓名") != null);
        assertEquals("提交报名", ((TextView) form.findViewById(R.id.actionBtn)).getText().toString());
    }

    /**
     * The postal address screen the multi-step sign-up starts (for request 2003): the region comes
     * from the shipped area list; without a street nothing is sent; sent, it comes back to the
     * starting screen and is kept by the server.
     */
    @Test
    public void postalAddressIsSetAndReturned() throws Exception {
        loggedInAsNew("13900000009");
        FragmentActivity host = route("/pages/path/exam/register2");
        Fragment starter = new Fragment();
        host.getSupportFragmentManager().beginTransaction().add(starter, "starter").commitNow();
        InputRegionActivity.start(starter, new Data.Address(), 2003);
        ShadowActivity.IntentForResult request = shadowOf(host).getNextStartedActivityForResult();
        InputRegionActivity screen = open(InputRegionActivity.class, request.intent);
        above(screen.findViewById(R.id.titleTxt), screen.findViewById(R.id.regionBtn));
        Field provinces = SelectRegionFragment.class.getDeclaredField("provinces");
        provinces.setAccessible(true);
        waitFor(() -> {
            try {
                return !((List<?>) provinces.get(null)).isEmpty();
            } catch (IllegalAccessException e) {
                throw new AssertionError(e);
            }
        });
        tap(laidOut(screen.findViewById(R.id.regionBtn)));
        Dialog picker = ShadowDialog.getLatestDialog();
        ((WheelView) first(picker.getWindow().getDecorView(), WheelView.class)).setCurrentItem(2);
        idle();
        tap(find(picker.getWindow().getDecorView(), "确定"));
        assertEquals("江苏省南京市", text(screen, R.id.regionBtn));
        tap(screen, R.id.actionBtn);
        assertNull(ExamEndpoints.address(account("13900000009").uid));
        type(screen, R.id.detaiAddress, "中山路1号");
        tap(screen, R.id.actionBtn);
        // saved, the address shows read-only
        waitFor(() -> screen.findViewById(R.id.actionBtn).getVisibility() == View.GONE);
        assertEquals("中山路1号", ExamEndpoints.address(account("13900000009").uid).get("street").getAsString());
        screen.finish();
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        Data.Address back = Data.Address.parseFrom(shadowOf(screen).getResultIntent().getByteArrayExtra("BYTE_ARRAY_DATA_KEY"));
        assertEquals("南京市", back.city);
    }

    /** The view showing text in one of the dialogs shown so far, or null. */
    private static View shownText(String text) {
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            View v = find(d.getWindow().getDecorView(), text);
            if (v != null) {
                return v;
            }
        }
        return null;
    }
}
