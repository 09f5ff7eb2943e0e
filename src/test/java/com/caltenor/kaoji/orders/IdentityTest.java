package com.caltenor.kaoji.orders;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.caltenor.base.session.SessionManager;
import com.caltenor.kaoji.R;
import com.caltenor.kaoji.module.exam.auth.AuthInfoFragment;
import com.caltenor.kaoji.module.exam.auth.AuthPresenter;
import com.caltenor.kaoji.module.exam.auth.AuthStatusActivity;
import com.caltenor.kaoji.module.exam.auth.AuthView;
import com.caltenor.kaoji.module.exam.order.ui.OrderActivity;
import com.caltenor.proto.Data;
import com.caltenor.upload.UploadEvent;
import com.caltenor.upload.UploadEventType;
import com.theartofdev.edmodo.cropper.CropImageActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import java.awt.image.BufferedImage;
import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;

import app.action.CameraUtil;

/**
 * The identity-check status, and the check submitted through the v2 and v3 forms: the
 * base info, an ID card photo from the camera and a photo from the gallery, both cropped and
 * uploaded; the status page then shows what was submitted.
 */
@RunWith(RobolectricTestRunner.class)
public class IdentityTest extends OrdersTestBase {
    private static final String ID_CARD = "11010519491231002X";

    /**
     * The device's media store as an app targeting SDK 28 finds it: a new image row may name its
     * own file (the host's stand-in refuses that, as it does for newer apps).
     */
    public static class LegacyMediaStore extends ContentProvider {
        private int rows;

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return ContentUris.withAppendedId(uri, ++rows);
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            return null;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    @Before
    public void deviceWithCameraAndStorage() {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        ShadowContentResolver.registerProviderInternal(MediaStore.AUTHORITY, new LegacyMediaStore());
    }

    /** A 600x800 photo, as a camera or the gallery has it. */
    private static void photo(File file) throws Exception {
        file.getParentFile().mkdirs();
        ImageIO.write(new BufferedImage(600, 800, BufferedImage.TYPE_INT_RGB), "png", file);
    }

    /** The input or choice of the form row titled title. */
    private static View row(Activity form, String title, int id) {
        return ((ViewGroup) viewWithText(form, title).getParent()).findViewById(id);
    }

    /** The crop screen the form opened: crops and hands the result back to the form. */
    private static void crop(Activity form) {
        waitFor(() -> peekStarted() != null && CropImageActivity.class.getName().equals(peekStarted().getComponent().getClassName()));
        Intent request = nextStarted();
        ActivityController<CropImageActivity> c = Robolectric.buildActivity(CropImageActivity.class, request).setup();
        tap(viewWithText(c.get(), "裁剪"));
        shadowOf(form).receiveResult(request, shadowOf(c.get()).getResultCode(), shadowOf(c.get()).getResultIntent());
        idle();
    }

    /** Taps the ID card slot, takes the photo as the camera app, and crops it. */
    private static void takeIdCardPhoto(Activity form) throws Exception {
        tap(laidOut(form.findViewById(R.id.iv_add)));
        Intent camera = nextStarted();
        photo(new File(CameraUtil.getLastPhotoPath()));
        shadowOf(form).receiveResult(camera, Activity.RESULT_OK, new Intent());
        crop(form);
    }

    /** Taps the avatar slot, picks a photo as the gallery, and crops it. */
    private static void pickAvatar(Activity form) throws Exception {
        View slot = form.findViewById(R.id.iv_avatar_img);
        tap(laidOut(slot));
        Intent gallery = nextStarted();
        File picked = File.createTempFile("picked", ".png");
        photo(picked);
        shadowOf(form).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        crop(form);
    }

    /** After the submission the form closes and the status page shows the values sent. */
    private void statusShowsTheSubmission(Activity form) {
        waitFor(() -> peekStarted() != null && AuthStatusActivity.class.getName().equals(peekStarted().getComponent().getClassName()));
        assertTrue(form.isFinishing());
        AuthStatusActivity status = startNext();
        waitFor(() -> text(status, R.id.tv_status).equals("审核中"));
        List<String> shown = texts(status);
        assertTrue(shown.toString(), shown.contains("张三") && shown.contains("1101**********002X") && shown.contains("女"));
        assertEquals("修改认证信息", text(status, R.id.actionBtn));
        // the page scrolls: the submitted photos below the rows have their places
        ImageView avatar = status.findViewById(R.id.iv_avatar_img);
        ImageView idCard = status.findViewById(R.id.iv_idcard_img);
        waitFor(() -> avatar.getDrawable() != null && idCard.getDrawable() != null);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        laidOut(avatar);
        laidOut(idCard);
    }

    /**
     * The status page offers the v3 form; the ID number fills gender and birthday; a name
     * the server refuses keeps the form on its first step; then both photos go up and the status
     * shows the submission.
     */
    @Test
    public void submitTheIdentityCheckThroughTheV3Form() throws Exception {
        newUser();
        AuthStatusActivity status = route("/pages/path/auth/detail");
        waitFor(() -> text(status, R.id.tv_status).equals("未认证"));
        assertEquals("去认证", text(status, R.id.actionBtn));
        tap(status, R.id.actionBtn);
        Activity form = startNext();
        assertEquals(com.caltenor.kaoji.module.exam.auth2.AuthActivity.class, form.getClass());
        waitFor(() -> viewWithText(form, "身份证号") != null);

        EditText name = (EditText) row(form, "姓名", R.id.et_content);
        name.setText("张3");
        EditText idCard = (EditText) row(form, "身份证号", R.id.et_content);
        // the field takes focus once the form is laid out
        waitFor(idCard::requestFocus);
        idCard.setText(ID_CARD);
        // leaving the ID number (after the form's one-second pause) asks the server for the rest
        long typed = System.currentTimeMillis();
        waitFor(() -> System.currentTimeMillis() - typed > 1100);
        name.requestFocus();
        waitFor(() -> "女".contentEquals(((TextView) row(form, "性别", R.id.tv_content)).getText()));
        assertEquals("1949-12-31", ((TextView) row(form, "出生日期", R.id.tv_content)).getText().toString());
        takeIdCardPhoto(form);
        waitFor(() -> form.findViewById(R.id.actionBtn).isEnabled());

        tap(laidOut(form.findViewById(R.id.actionBtn)));
        waitFor(() -> lastToast().equals("姓名须为2-20个汉字"));
        // the progress of the ID card's upload and check has ended, so the name can be mended
        assertTrue(loadingEnded());
        // still the first step: the photo step is not there yet
        assertEquals(null, form.findViewById(R.id.iv_avatar_img));

        ((EditText) row(form, "姓名", R.id.et_content)).setText("张三");
        tap(form, R.id.actionBtn);
        waitFor(() -> form.findViewById(R.id.iv_avatar_img) != null && form.findViewById(R.id.iv_avatar_img).isShown());
        assertFalse(form.findViewById(R.id.actionBtn).isEnabled());
        pickAvatar(form);
        waitFor(() -> form.findViewById(R.id.actionBtn).isEnabled());
        tap(form, R.id.actionBtn);
        statusShowsTheSubmission(form);
    }

    /** The v2 form, gender and birthday picked by hand, submits the same check. */
    @Test
    public void submitTheIdentityCheckThroughTheV2Form() throws Exception {
        newUser();
        Activity form = route("/pages/path/auth/summit");
        waitFor(() -> viewWithText(form, "身份证号") != null);
        ((EditText) row(form, "姓名", R.id.et_content)).setText("张三");
        ((EditText) row(form, "身份证号", R.id.et_content)).setText(ID_CARD);
        tap((View) row(form, "性别", R.id.tv_content).getParent());
        Dialog gender = ShadowDialog.getLatestDialog();
        NumberPicker wheel = (NumberPicker) first(gender.getWindow().getDecorView(), NumberPicker.class);
        wheel.setValue(1);
        tap(find(gender.getWindow().getDecorView(), "确定"));
        tap((View) row(form, "出生日期", R.id.tv_content).getParent());
        Dialog birthday = ShadowDialog.getLatestDialog();
        ((DatePicker) first(birthday.getWindow().getDecorView(), DatePicker.class)).updateDate(1949, 11, 31);
        tap(find(birthday.getWindow().getDecorView(), "确定"));
        takeIdCardPhoto(form);
        waitFor(() -> form.findViewById(R.id.actionBtn).isEnabled());

        tap(laidOut(form.findViewById(R.id.actionBtn)));
        waitFor(() -> form.findViewById(R.id.iv_avatar_img) != null && form.findViewById(R.id.iv_avatar_img).isShown());
        assertTrue(loadingEnded());
        pickAvatar(form);
        waitFor(() -> form.findViewById(R.id.actionBtn).isEnabled());
        tap(form, R.id.actionBtn);
        statusShowsTheSubmission(form);
    }

    /**
     * The older identity info page (nothing in the app opens it; a screen hosts it here): each
     * photo button picks an image from the gallery, which shows in its place on the form.
     */
    @Test
    public void identityInfoButtonsPickPhotos() throws Exception {
        newUser();
        // the student's record holds its identity info (empty yet), which the page shows
        SessionManager.getInstance().getStudent().authinfo = new Data.Authority();
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new AuthInfoFragment()).commitNow();
        pickPhoto(host, R.id.warrentBtn, R.id.warrentView);
        assertNull(((ImageView) host.findViewById(R.id.avatarView)).getDrawable());
        // the picked photo keeps to its place: the other button and submit still have theirs
        pickPhoto(host, R.id.avatarBtn, R.id.avatarView);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertTrue(laidOut(host.findViewById(R.id.submitBtn)).isShown());
        assertTrue(laidOut(host.findViewById(R.id.warrentView)).isShown());
    }

    /** Taps the photo button, picks a photo as the gallery, and waits till its view shows it. */
    private static void pickPhoto(Activity host, int button, int view) throws Exception {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        tap(laidOut(host.findViewById(button)));
        Intent gallery = nextStarted();
        assertEquals(Intent.ACTION_PICK, ((Intent) gallery.getParcelableExtra(Intent.EXTRA_INTENT)).getAction());
        File picked = File.createTempFile("picked", ".png");
        photo(picked);
        shadowOf(host).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        waitFor(() -> ((ImageView) host.findViewById(view)).getDrawable() != null);
    }

    /** The older authority presenter, counting the uploads of its own that succeed. */
    public static class AuthProbe extends AuthPresenter {
        int uploaded;

        AuthProbe(AuthView view) {
            super(RuntimeEnvironment.getApplication(), view);
        }

        @Override
        public void onEventMainThread(UploadEvent event) {
            super.onEventMainThread(event);
            if (event.ownerHash == hashCode() && event.eventType == UploadEventType.UPLOAD_EVENT_TYPE_SUCCESS) {
                uploaded++;
            }
        }

        void uploadBoth(String photo, String idCard) {
            uploadPhoto(photo);
            uploadIdCard(idCard);
        }

        void submitAs(String name) {
            submit(name);
        }
    }

    /**
     * The older authority presenter (nothing in the app builds it): once the photo and the ID
     * card are uploaded, submit asks for neither of them again; its progress view ends once the
     * uploads, then the submission, are done.
     */
    @Test
    public void olderAuthorityKeepsUploadedPhotos() throws Exception {
        newUser();
        List<String> errors = new ArrayList<>();
        boolean[] busy = new boolean[1];
        AuthProbe presenter = new AuthProbe(new AuthView() {
            public void showProcessingView() {
                busy[0] = true;
            }

            public void hideProcessingView() {
                busy[0] = false;
            }

            public void showMessage(String msg) {
            }

            public void showErrorMessage(String err) {
                errors.add(err);
            }

            public void onRefreshFailure() {
            }
        });
        File photo = File.createTempFile("photo", ".png");
        photo(photo);
        File idCard = File.createTempFile("idcard", ".png");
        photo(idCard);
        presenter.uploadBoth(photo.getPath(), idCard.getPath());
        assertTrue(busy[0]);
        waitFor(() -> presenter.uploaded == 2);
        assertFalse(busy[0]);
        presenter.submitAs("张三");
        assertEquals(new ArrayList<String>(), errors);
        // the submission's answer (a refusal here: the stand-in has no such address) ends it too
        assertTrue(busy[0]);
        waitFor(() -> !busy[0]);
        presenter.onDestroy();
    }

    /** The status answer is shown even when another screen has come to the front meanwhile. */
    @Test
    public void statusIsShownWhateverScreenIsInFront() {
        newUser();
        AuthStatusActivity status = route("/pages/path/auth/detail");
        Robolectric.buildActivity(OrderActivity.class).setup();
        waitFor(() -> text(status, R.id.tv_status).equals("未认证"));
    }
}
