package com.caltenor.kaoji.signup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.caltenor.kaoji.R;
import com.caltenor.kaoji.module.exam.detail.ExamDetailActivity;
import com.caltenor.kaoji.module.exam.signinfo.SignInfoActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** B4-B7: sign up through the server's form, the registration detail and its fee, the steps, the room. */
@RunWith(RobolectricTestRunner.class)
public class SignUpTest extends SignUpTestBase {

    /** B4: a required field left empty keeps the form from being sent; sent, its detail opens. */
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
        tap(send);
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
        tap(row(form, "报考专业").findViewById(R.id.parent));
        android.app.Dialog picker = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        com.contrarywind.view.WheelView wheel = wheel(picker.getWindow().getDecorView());
        wheel.setCurrentItem(2);
        tap(find(picker.getWindow().getDecorView(), "确定"));
        waitFor(() -> row(form, "曲目名称") != null);
    }

    /** B5: the detail's pay button asks the server for a pay token; the payment ends unpaid. */
    @Test
    public void feePaymentEndsUnpaid() throws Exception {
        loggedInAs(PHONE);
        long examId = registered("李四");
        Activity detail = route("/pages/path/exam/check?examId=" + examId);
        waitForText(detail, "李四");
        TextView pay = detail.findViewById(R.id.tv_right);
        assertEquals("缴纳考试费 ¥180", pay.getText().toString());
        tap(pay);
        // WeChat (its stand-in) answers that the user backed out; then the app asks whether it was paid
        waitFor(() -> peekStarted() != null);
        startNext();
        android.app.Dialog check = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        tap(find(check.getWindow().getDecorView(), "已完成支付"));
        waitFor(() -> "订单尚未支付".equals(lastToast()));
    }

    /** B6: the steps show sign-up done and lead to the registration to pay. */
    @Test
    public void stepsLeadToTheRegistration() throws Exception {
        loggedInAs(PHONE);
        long examId = registered("王五");
        Activity steps = route("/pages/path/exam/register/steps");
        waitForText(steps, "去报名（已完成）");
        tap(find(steps.getWindow().getDecorView(), "去缴费"));
        Intent next = nextStarted();
        assertEquals(SignInfoActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(String.valueOf(examId), String.valueOf(next.getExtras().get("examId")));
    }

    /** B7: the exam room of a registration. */
    @Test
    public void examRoomShowsTheRegistration() throws Exception {
        loggedInAs(PHONE);
        long examId = registered("赵六");
        Activity room = route("/pages/path/exam/room?examId=" + examId);
        assertEquals(ExamDetailActivity.class, room.getClass());
        waitForText(room, "考生 赵六 · 考试费未缴");
        assertTrue(texts(room).contains("报名编号 " + examId));
    }

    private static com.contrarywind.view.WheelView wheel(android.view.View v) {
        if (v instanceof com.contrarywind.view.WheelView) {
            return (com.contrarywind.view.WheelView) v;
        }
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                com.contrarywind.view.WheelView w = wheel(((android.view.ViewGroup) v).getChildAt(i));
                if (w != null) {
                    return w;
                }
            }
        }
        return null;
    }
}
