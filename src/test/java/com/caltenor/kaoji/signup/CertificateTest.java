package com.caltenor.kaoji.signup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.caltenor.kaoji.R;
import com.caltenor.kaoji.module.exam.certificate.ui.CertificateCommitActivity;
import com.caltenor.kaoji.module.exam.certificate.ui.CertificateConfirmActivity;
import com.caltenor.kaoji.module.exam.certificate.ui.CertificateInfoActivity;
import com.theartofdev.edmodo.cropper.CropImageActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;

/** Certificate info, the photo (picked, cropped, uploaded), and confirming the certificate. */
@RunWith(RobolectricTestRunner.class)
public class CertificateTest extends SignUpTestBase {

    /** The info rows come from the registration; without a photo the button leads to the upload. */
    @Test
    public void infoLeadsToThePhotoUpload() throws Exception {
        loggedInAsNew("13900000008");
        registered("孙八");
        Activity info = route("/pages/path/certificate/info");
        waitForText(info, "证件照：未上传");
        assertTrue(texts(info).contains("考生姓名：孙八"));
        // the status stands on its coloured header and the remark in its group, no blank strips
        assertTrue(rect(info.findViewById(R.id.ll_img)).contains(rect(info.findViewById(R.id.tv_status))));
        assertTrue(rect(info.findViewById(R.id.ll_remark)).contains(rect(info.findViewById(R.id.tv_remark_title))));
        // the rows scroll above the button, which stays laid out under them
        laidOut(viewWithText(info, "证件照：未上传"));
        tap(laidOut(info.findViewById(R.id.actionBtn)));
        assertEquals(CertificateCommitActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    /** The sample photo's title takes the title colour the server gives, not the hint's. */
    @Test
    public void infoSampleTitleHasItsOwnColour() throws Exception {
        loggedInAsNew("13900000018");
        registered("孙八");
        Activity info = route("/pages/path/certificate/info");
        waitForText(info, "证件照示例");
        assertEquals(Color.parseColor("#4B5369"), ((TextView) viewWithText(info, "证件照示例")).getCurrentTextColor());
    }

    /** Nothing to send before a photo; the picked photo is cropped, uploaded and sent, then confirmed. */
    @Test
    public void photoIsCroppedUploadedAndSent() throws Exception {
        loggedInAs(PHONE);
        Activity commit = route("/pages/path/certificate/commit");
        TextView send = commit.findViewById(R.id.actionBtn);
        waitFor(() -> "提交".equals(send.getText().toString()));
        assertFalse(send.isEnabled());

        while (shadowOf(commit).getNextStartedActivityForResult() != null) {
            // the screen's own start
        }
        tap(laidOut(commit.findViewById(R.id.iv_avatar_img)));
        ShadowActivity.IntentForResult pick = shadowOf(commit).getNextStartedActivityForResult();
        shadowOf(commit).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo())));
        waitFor(() -> shadowOf(commit).peekNextStartedActivityForResult() != null);
        ShadowActivity.IntentForResult crop = shadowOf(commit).getNextStartedActivityForResult();
        assertEquals(CropImageActivity.class.getName(), crop.intent.getComponent().getClassName());
        Activity cropper = open(CropImageActivity.class, crop.intent);
        tapText(cropper, "裁剪");
        shadowOf(commit).receiveResult(crop.intent, shadowOf(cropper).getResultCode(), shadowOf(cropper).getResultIntent());
        waitFor(send::isEnabled);

        forgetStarted();
        tap(laidOut(send));
        waitFor(() -> peekStarted() != null);
        assertEquals(CertificateConfirmActivity.class.getName(), peekStarted().getComponent().getClassName());
        Activity confirm = startNext();
        waitForText(confirm, "请核对证书信息");
    }

    /** Confirming the rows marks the certificate confirmed, shown on its info page. */
    @Test
    public void confirmingMarksTheCertificateConfirmed() throws Exception {
        loggedInAs(PHONE);
        registered("周九");
        post("index/certificate/commit", "{\"photo\":\"" + server.baseUrl() + "files/photo.jpg\"}");
        Activity confirm = route("/pages/path/certificate/confirm");
        waitForText(confirm, "考生姓名：周九");
        tap(laidOut(confirm.findViewById(R.id.tv_right)));
        waitFor(() -> peekStarted() != null);
        assertEquals(CertificateInfoActivity.class.getName(), peekStarted().getComponent().getClassName());
        Activity info = startNext();
        waitForText(info, "证件照：已确认");
        laidOut(viewWithText(info, "证件照：已确认"));
    }

    /** The rows to check stand apart by the list's gap. */
    @Test
    public void confirmRowsStandApart() throws Exception {
        loggedInAsNew("13900000019");
        registered("吴十");
        Activity confirm = route("/pages/path/certificate/confirm");
        waitForText(confirm, "考生姓名：吴十");
        RecyclerView rows = confirm.findViewById(R.id.recyclerView);
        assertEquals(confirm.getResources().getDimensionPixelSize(R.dimen.px_20),
                rect(rows.getChildAt(2)).top - rect(rows.getChildAt(1)).bottom);
    }

    private static File photo() throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "certificate.jpg");
        Bitmap bitmap = Bitmap.createBitmap(300, 400, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(0xFFFFFFFF);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return file;
    }
}
