/*
 * Drives a two-step certification screen with one action button. Step 1 shows an ID-card panel
 * inflated from a ViewStub. Step 2 shows an avatar panel that is inflated lazily after a
 * successful submit. The step field decides what the action button, back press and cropper setup
 * do. Picked images arrive through onPathLoaded, are cropped with the Android Image Cropper (using
 * bounds from the presenter's AuthTextInfo in later steps), and the cropped file path goes back to
 * the presenter with the current step, while the presenter styles and toggles the button through
 * the IdCardAuthView callbacks.
 */
package com.caltenor.kaoji.module.exam.auth2;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewStub;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.caltenor.afdl.util.FileUtils;
import com.caltenor.base.fragment.TBaseFragment;
import com.caltenor.kaoji.R;
import com.caltenor.kaoji.bean.AuthTextInfo;
import com.caltenor.kaoji.bean.CertificateImgRequire;
import com.caltenor.kaoji.module.exam.auth2.view.ContainerView;
import com.orhanobut.logger.Logger;
import com.theartofdev.edmodo.cropper.CropImage;
import com.theartofdev.edmodo.cropper.CropImageView;

import java.io.File;

public class AuthFragment extends TBaseFragment<IdCardAuthPresenter> implements IdCardAuthView {
    @BindView(R.id.authInfoViewStub)
    ViewStub mAuthInfoViewStub;
    @BindView(R.id.authAvatarViewStub)
    ViewStub mAuthAvatarViewStub;
    @BindView(R.id.actionBtn)
    public TextView actionBtn;
    private ContainerView infoView;
    private ContainerView avatarView;
    /**
     * Holds 1 after ensureInfoView and 2 after onSubmitSuccess. It stays 0 before afterInit, and
     * while it is 0 clicks and back presses match no case and do nothing.
     */
    private int step;

    @Override
    public void setButtonEnabled(boolean enabled) {
        actionBtn.setEnabled(enabled);
    }

    @Override
    public void hideButton1() {
        actionBtn.setVisibility(View.GONE);
    }

    @Override
    public void setButtonColor(String color) {
        // Color.parseColor throws IllegalArgumentException for a string that is neither a #RRGGBB
        // or #AARRGGBB value nor a known colour name.
        actionBtn.setBackgroundColor(Color.parseColor(color));
    }

    @Override
    public void setButtonColorRes(int colorRes) {
        actionBtn.setBackgroundColor(getResources().getColor(colorRes));
    }

    @Override
    public void setBtn1Text(String text) {
        actionBtn.setText(text);
    }

    @Override
    public void showButton1() {
        actionBtn.setVisibility(View.VISIBLE);
    }

    @Override
    public void onSubmitSuccess() {
        //设置头像上传
        infoView.hide();
        // A ViewStub can be inflated only once, so the ContainerView is cached and reused if the
        // user goes back to step 1 and submits again.
        if (avatarView == null) {
            avatarView = new ContainerView(mAuthAvatarViewStub.inflate());
        }
        step = 2;
        presenter.initAvatarPanel(avatarView);
    }

    @Override
    public void setLayoutResource() {
        layoutResId = R.layout.fragment_auth;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {

    }

    @Override
    protected void afterInit() {
        // The presenter must exist before ensureInfoView, which hands it the info panel, and
        // before the text info is loaded.
        presenter = new IdCardAuthPresenter(getContext(), this);
        ensureInfoView();
        presenter.loadAuthTextInfo();
    }

    @Override
    public void onBackPress() {
        super.onBackPress();
        // Step 1 closes the activity. Step 2 returns to the ID-card panel and has the presenter
        // recompute the button state before step is set back to 1.
        switch (step) {
            case 1:
                getActivity().finish();
                break;
            case 2:
                avatarView.hide();
                infoView.show();
                presenter.refreshBtn1State();
                step = 1;
                break;
        }
    }

    private void ensureInfoView() {
        if (infoView == null) {
            infoView = new ContainerView(mAuthInfoViewStub.inflate());
            presenter.initIdCardPanel(infoView);
        }
        // This is set even when the panel already exists, so every call resets the flow to step 1.
        step = 1;

    }

    @Override
    public TBaseFragment getFragment() {
        return this;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Logger.d("收到的是啥" + requestCode + "  code " + resultCode);
        switch (requestCode) {
            case CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE:
                // The crop result is read before the result code is checked so that the error
                // branch can log its exception.
                CropImageView.CropResult result = CropImage.getActivityResult(data);
                if (resultCode == Activity.RESULT_OK) {
                    Uri uri = result.getUri();
                    // If no file path can be resolved, this falls back to the Uri's own path. A
                    // path whose file does not exist is dropped without feedback.
                    String path = FileUtils.getPathFromUri(getActivity(), uri);
                    if (android.text.TextUtils.isEmpty(path)) {
                        path = uri.getPath();
                    }
                    if (FileUtils.fileExists(path)) {
                        // The step tells the presenter which panel the cropped image belongs to.
                        presenter.onImageSelected(step, path);
                    }
                } else if (resultCode == CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE) {
                    Logger.e(result.getError(), "crop error");
                    Toast.makeText(getContext(), "图片裁剪失败，请重试", Toast.LENGTH_SHORT).show();
                }
                break;
        }

    }

    @Override
    public void onPathLoaded(String path) {
        super.onPathLoaded(path);
        if (android.text.TextUtils.isEmpty(path)) {
            return;
        }
        CropImage.ActivityBuilder builder = null;
        // Step 1 always crops freely with guidelines. Any other step uses the CropInfoBean size
        // when one is loaded and falls back to a free aspect ratio when it is not.
        switch (step) {
            case 1:
                builder = CropImage.activity(Uri.fromFile(new File(path)));
                builder.setGuidelines(CropImageView.Guidelines.ON);
                break;
            default:
                CertificateImgRequire.CropInfoBean info = findCropInfo();
                if (info == null) {
                    builder = CropImage.activity(Uri.fromFile(new File(path)));
                    builder.setGuidelines(CropImageView.Guidelines.ON);
                    builder.setFixAspectRatio(false);
                } else {
                    builder = CropImage.activity(Uri.fromFile(new File(path)));
                    // Width and height drive both the ratio and the requested output size. For
                    // example, 300 x 400 gives a locked 3:4 box with output limited to 300 x 400
                    // pixels.
                    builder.setAspectRatio(info.getWidth(), info.getHeight());
                    builder.setRequestedSize(info.getWidth(), info.getHeight());
                    // The ratio is scaled to a 0–100 quality and truncated by the cast, so 0.8
                    // gives 80 and 0.855 gives 85. This relies on findCropInfo having just found
                    // both levels non-null.
                    builder.setOutputCompressQuality((int) (presenter.getAuthTextInfo().getCertificateImgRequire().getUncompressionRatio() * 100));
                    builder.setGuidelines(CropImageView.Guidelines.ON);
                    builder.setFixAspectRatio(true);
                }
                break;
        }
        builder.setOutputCompressFormat(Bitmap.CompressFormat.PNG);
        // Starting with this fragment routes the result to this fragment's onActivityResult under
        // CROP_IMAGE_ACTIVITY_REQUEST_CODE.
        builder.start(getContext(), this);
    }

    /**
     * Walks from AuthTextInfo to its crop settings and returns null if either level is missing,
     * which selects the free-aspect crop.
     */
    private CertificateImgRequire.CropInfoBean findCropInfo() {
        AuthTextInfo info = presenter.getAuthTextInfo();
        if (info != null) {
            CertificateImgRequire imgRequire = info.getCertificateImgRequire();
            if (imgRequire != null) {
                return imgRequire.getCropInfo();
            }
        }
        return null;
    }

    @OnClick(R.id.actionBtn)
    public void onClick() {
        // Step 1 runs the presenter's checkBeforeSubmit and step 2 its onBtn2Click; any other step
        // ignores the click.
        switch (step) {
            case 1:
                presenter.checkBeforeSubmit();
                break;
            case 2:
                presenter.onBtn2Click();
                break;
        }
    }
}
