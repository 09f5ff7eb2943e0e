/*
 * Robolectric tests that drive the exam pages of one registration, each starting from a fresh user
 * and an exam registered under a student name, then opening the page by its route with that exam
 * id. Pages load asynchronously, so each step polls with waitFor until the expected text, toast or
 * drawable appears before asserting. Pages that start another screen are followed by reading the
 * queued intent, either building the next activity from it or feeding a result back into the first
 * page. The share tests need a host fragment, so they open the result page only to lend its first
 * fragment.
 */
package com.caltenor.kaoji.orders;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.caltenor.kaoji.R;
import com.caltenor.kaoji.module.camera.VideoCaptureActivity;
import com.caltenor.kaoji.module.exam.prepare.ExamPrepareActivity;
import com.caltenor.kaoji.module.exam.refund.RefundActivity;
import com.caltenor.kaoji.module.exam.result.ExamResultActivity;
import com.caltenor.kaoji.module.exam.share.ShareCropViewActivity;
import com.caltenor.kaoji.module.exam.ticket.ui.ExamTicketActivity;
import com.caltenor.proto.Data;
import com.caltenor.proto.Share;
import com.renvotra.camerakit.VideoCaptureParam;
import com.renvotra.camerakit.VideoCaptureResult;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.util.List;

/** A registration's exam cancel page, result, preparation, ticket, and the share image. */
@RunWith(RobolectricTestRunner.class)
public class ExamPagesTest extends OrdersTestBase {

    /** An unpaid registration is cancelled from its page; the page then says so. */
    @Test
    public void cancelAnExamRegistration() throws Exception {
        newUser();
        // register returns the exam id that every route below puts in its query string.
        long exam = register("赵六");
        RefundActivity cancel = route("/pages/path/exam/cancel?examId=" + exam);
        // The status text arrives only after the page's load completes, so checking the button any
        // earlier could see an empty label.
        waitFor(() -> text(cancel, R.id.tv_status).equals("报名待缴费"));
        assertEquals("取消报名", text(cancel, R.id.actionBtn));
        // Checked only after the status shows, so a progress view left open by the load would fail
        // here.
        assertTrue(loadingEnded());

        tap(cancel, R.id.actionBtn);
        // Cancelling reopens the page rather than refreshing it in place: a queued intent appears
        // and the old instance finishes, and startNext builds the new instance from that intent.
        waitFor(() -> peekStarted() != null);
        assertTrue(cancel.isFinishing());
        RefundActivity cancelled = startNext();
        waitFor(() -> text(cancelled, R.id.tv_status).equals("已取消报名"));
        assertEquals("返回", text(cancelled, R.id.actionBtn));
    }

    /** The server refuses a registration that is not the user's; its message is shown. */
    @Test
    public void cancelPageOfAnotherUsersExamShowsTheServersMessage() throws Exception {
        newUser();
        long exam = register("赵六");
        // The second newUser switches the session, so the exam now belongs to someone else and the
        // server answers with a refusal.
        newUser();
        RefundActivity cancel = route("/pages/path/exam/cancel?examId=" + exam);
        waitFor(() -> lastToast().equals("没有找到报名信息"));
        // With the refusal, no status is ever filled in, so the label keeps its empty text.
        assertEquals("", text(cancel, R.id.tv_status));
    }

    /** The result page shows the exam, the student and each subject (no exam taken: no score). */
    @Test
    public void examResultOfARegistration() throws Exception {
        newUser();
        long exam = register("钱七");
        ExamResultActivity result = route("/pages/path/exam/result?examId=" + exam);
        // The no-score text is the last part to appear, so waiting for it means the subjects are
        // shown too. The whole list is passed as the assert message, so a failure prints what was
        // actually on screen.
        waitFor(() -> texts(result).contains("暂无成绩"));
        assertTrue(loadingEnded());
        List<String> shown = texts(result);
        assertTrue(shown.toString(), shown.contains("钢琴 一级") && shown.contains("考生 钱七")
                && shown.contains("练习曲") && shown.contains("乐曲"));
    }

    /**
     * The preparation page shows the subjects and the closed room; a trial recording asks for
     * the camera and opens it with the subject's settings; the recording comes back to the page.
     */
    @Test
    public void prepareAnExamAndRecordASubject() throws Exception {
        newUser();
        long exam = register("孙八");
        ExamPrepareActivity prepare = route("/pages/path/exam/test/prepare?examId=" + exam);
        waitFor(() -> texts(prepare).contains("练习曲"));
        // The fee is unpaid, so the announcement says so and the enter button in the title bar
        // stays disabled.
        assertEquals("报名费未缴纳，缴费后才能进入考场", text(prepare, R.id.tv_announcement));
        assertFalse(prepare.findViewById(R.id.tv_right).isEnabled());
        assertTrue(texts(prepare).contains("车尔尼 599 第19首"));
        assertTrue(loadingEnded());

        // With all three permissions granted before the tap, the tap is expected to lead straight
        // to the capture screen read by nextStarted.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO);
        View label = viewWithText(prepare, "试录");
        // The record button is found in the same row as the "试录" label, by going up to the label's
        // parent.
        tap(laidOut(((ViewGroup) label.getParent()).findViewById(R.id.btn)));
        Intent capture = nextStarted();
        assertEquals(VideoCaptureActivity.class.getName(), capture.getComponent().getClassName());
        // The capture settings travel as a Serializable under "REQUEST_STRING_TYPE". The expected
        // values are a 300-second limit, subject key 1, this exam's id, and a file name of 32
        // lowercase hex characters.
        VideoCaptureParam param = (VideoCaptureParam) capture.getSerializableExtra("REQUEST_STRING_TYPE");
        assertEquals(300, param.mMaxDurationSecond);
        assertEquals(1, param.subjectKey);
        assertEquals(exam, param.examId);
        assertTrue(param.fileName, param.fileName.matches("[0-9a-f]{32}"));

        // the camera screen hands back its recording
        File video = File.createTempFile("take", ".mp4");
        // The returned recording points at a real empty temp file and claims 12 seconds of length.
        VideoCaptureResult recorded = new VideoCaptureResult();
        recorded.mVideoPath = video.getPath();
        recorded.mTotalTime = 12;
        // receiveResult delivers the result to the page as if the capture screen had returned it,
        // and idle runs the work that this posts on the main thread.
        shadowOf(prepare).receiveResult(capture, Activity.RESULT_OK, new Intent().putExtra("REQUEST_STRING_TYPE", recorded));
        idle();
        assertFalse(prepare.isFinishing());
        assertTrue(texts(prepare).contains("练习曲"));
    }

    /** The ticket page shows the ticket's QR code and the student; its save button saves the code. */
    @Test
    public void admissionTicket() throws Exception {
        // Saving writes to external storage, so storage is mounted and the write permission
        // granted before the page opens.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        newUser();
        long exam = register("周九");
        ExamTicketActivity ticket = route("/pages/path/exam/ticket?examId=" + exam);
        waitFor(() -> texts(ticket).contains("准考证号 " + exam));
        assertTrue(texts(ticket).contains("周九 · 钢琴 一级"));
        ImageView qr = ticket.findViewById(R.id.iv_image);
        // A positive intrinsic width means a real QR bitmap is in place, so the save button has
        // something to save.
        waitFor(() -> qr.getDrawable() != null && qr.getDrawable().getIntrinsicWidth() > 0);
        tapText(ticket, "保存准考证");
        waitFor(() -> lastToast().equals("准考证已保存到相册"));
    }

    /** The share screen draws the pass card into a file, returns its path and ends itself only. */
    @Test
    public void passedShareImageIsSavedAndReturned() throws Exception {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        newUser();
        long exam = register("吴十");
        // The share screen is started from a fragment, so the result page serves only as a host
        // for its first fragment.
        FragmentActivity host = route("/pages/path/exam/result?examId=" + exam);
        // The card is drawn from this hand-built info, which carries only the names it shows.
        Data.ExamInfo info = new Data.ExamInfo();
        info.profile = new Data.ExamProfile();
        info.profile.stuName = "吴十";
        info.classInfo = new Data.ClassItem();
        info.classInfo.name = "钢琴";
        info.gradeInfo = new Data.Grade();
        info.gradeInfo.name = "一级";
        info.institution = new Data.Institution();
        info.institution.name = "音乐考级委员会";
        Share.ShareInfoResp share = new Share.ShareInfoResp();
        share.text = "吴十通过了钢琴一级考试";
        ShareCropViewActivity.start(host.getSupportFragmentManager().getFragments().get(0), info, share);

        Intent started = nextStarted();
        // setup takes the share screen through create, start and resume, and drawing happens
        // without any tap.
        ActivityController<ShareCropViewActivity> c = Robolectric.buildActivity(ShareCropViewActivity.class, started).setup();
        waitFor(() -> c.get().isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(c.get()).getResultCode());
        String path = shadowOf(c.get()).getResultIntent().getStringExtra("REQUEST_STRING_TYPE");
        // The returned path must lie under a "share" directory and name an existing file.
        assertTrue(path, path.contains("/share/") && new File(path).isFile());
        // The share screen is torn down fully before checking that its host was left open.
        c.pause().stop().destroy();
        // closing the share screen leaves the app running
        assertFalse(host.isFinishing());
    }

    /** The share card is drawn with its QR code, which is fetched first, not with the placeholder. */
    @Test
    public void shareImageIsDrawnWithItsQrCode() throws Exception {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        newUser();
        FragmentActivity host = route("/pages/path/exam/result?examId=" + register("吴十"));
        Data.ExamInfo info = new Data.ExamInfo();
        info.profile = new Data.ExamProfile();
        info.profile.stuName = "吴十";
        info.classInfo = new Data.ClassItem();
        info.gradeInfo = new Data.Grade();
        info.institution = new Data.Institution();
        Share.ShareInfoResp share = new Share.ShareInfoResp();
        share.text = "吴十通过了钢琴一级考试";
        // The image comes from the test server: with a base ending in "/app/", the address becomes
        // the server root plus "share/pass/1.png".
        share.imgsrc = server.baseUrl().replace("/app/", "/") + "share/pass/1.png";
        ShareCropViewActivity.start(host.getSupportFragmentManager().getFragments().get(0), info, share);

        ActivityController<ShareCropViewActivity> c = Robolectric.buildActivity(ShareCropViewActivity.class, nextStarted()).setup();
        waitFor(() -> c.get().isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(c.get()).getResultCode());
        ImageView qr = c.get().findViewById(R.id.qrCodeImg);
        // The placeholder's own width is the reference, so a drawable of any other width shows the
        // fetched image replaced it.
        int placeholder = c.get().getResources().getDrawable(R.drawable.qrcode).getIntrinsicWidth();
        assertTrue(qr.getDrawable() != null && qr.getDrawable().getIntrinsicWidth() != placeholder);
        c.pause().stop().destroy();
    }
}
