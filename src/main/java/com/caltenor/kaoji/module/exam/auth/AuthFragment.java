/*
 * Drives a two-step certification flow. Step 1 shows an ID-card section and step 2 an avatar
 * section, each inflated once from a ViewStub. The ExamAuthPresenter created in afterInit loads
 * text settings, binds image pickers and reports back through the ExamAuthView callbacks here.
 * Picked images go through a crop screen, and its result reaches presenter.onImageSelected with
 * the current step. onSubmitSuccess moves to step 2, back on step 2 returns to step 1, and back on
 * step 1 closes the activity.
 */
package com.caltenor.kaoji.module.exam.auth;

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
import com.caltenor.kaoji.module.exam.auth.view.ContainerView;
import com.theartofdev.edmodo.cropper.CropImage;
import com.theartofdev.edmodo.cropper.CropImageView;

import java.io.File;

public class AuthFragment extends TBaseFragment<ExamAuthPresenter> implements ExamAuthView{

    @BindView(R.id.authInfoViewStub)
    ViewStub mAuthInfoViewStub;
    @BindView(R.id.authAvatarViewStub)
    ViewStub mAuthAvatarViewStub;
    @BindView(R.id.actionBtn)
    public TextView actionBtn;

    private ContainerView infoContainer;
    private ContainerView avatarContainer;
    /**
     * 1 means the ID-card info page and 2 means the avatar page. onClick, onBackPress and the
     * crop setup all branch on it. It stays 0 until afterInit.
     */
    private int step;


    /**
     * Returns null when the text settings are not loaded yet or carry no image requirement, which
     * makes step 2 crops free-form.
     */
    private CertificateImgRequire.CropInfoBean getCropInfo(){
        AuthTextInfo textInfo = presenter.getAuthTextInfo();
        if(textInfo!=null){
            CertificateImgRequire imgRequire = textInfo.getCertificateImgRequire();
            if(imgRequire!=null){
                return imgRequire.getCropInfo();
            }
        }
        return null;
    }

    private void initInfoView(){
        // A ViewStub can inflate only once, so the container is created on the first call and
        // reused.
        if(infoContainer==null){
            infoContainer = new ContainerView(mAuthInfoViewStub.inflate());
            presenter.bindIdCardPicker(infoContainer);
        }
        step = 1;
    }

    @Override
    public void setButtonColorRes(int colorRes) {
        actionBtn.setBackgroundColor(getResources().getColor(colorRes));
    }

    @Override
    public void onPathLoaded(String path) {
        super.onPathLoaded(path);
        if(TextUtils.isEmpty(path)){
            return;
        }
        //裁剪图片
        CropImage.ActivityBuilder builder = null;
        // Step 1 crops freely. On step 2, a known size fixes both the aspect ratio and the output
        // size. For example, 300x400 with a ratio of 0.8 gives quality 80, and because the cast
        // truncates, 0.855 gives 85.
        if(step==1){
            builder = CropImage.activity(Uri.fromFile(new File(path)));
            builder.setGuidelines(CropImageView.Guidelines.ON);
        }else{
            CertificateImgRequire.CropInfoBean cropInfoBean = getCropInfo();
            if(cropInfoBean==null){
                builder = CropImage.activity(Uri.fromFile(new File(path)));
                builder.setGuidelines(CropImageView.Guidelines.ON);
                builder.setFixAspectRatio(false);
            }else{
                builder = CropImage.activity(Uri.fromFile(new File(path)));
                builder.setAspectRatio(cropInfoBean.getWidth(),cropInfoBean.getHeight());
                builder.setRequestedSize(cropInfoBean.getWidth(),cropInfoBean.getHeight());
                // Cannot be null here, because a non-null cropInfoBean came through the same
                // textInfo and imgRequire checks.
                builder.setOutputCompressQuality((int) (100*presenter.getAuthTextInfo().getCertificateImgRequire().getUncompressionRatio()));
                builder.setGuidelines(CropImageView.Guidelines.ON);
                builder.setFixAspectRatio(true);
            }
        }
        builder.setOutputCompressFormat(Bitmap.CompressFormat.PNG);
        // Passing this fragment routes the crop result to onActivityResult below.
        builder.start(getContext(), this);
    }

    @Override
    public void setButtonColor(String colorHex) {
        // The string must be a format Color.parseColor accepts, such as "#RRGGBB", or the call
        // throws.
        actionBtn.setBackgroundColor(Color.parseColor(colorHex));
    }

    @Override
    public void setLayoutResource() {
        layoutResId  = R.layout.fragment_auth;
    }

    @Override
    public void hideBtn1() {
        actionBtn.setVisibility(View.GONE);
    }

    @Override
    public void initViews(Bundle savedInstanceState) {

    }

    @Override
    protected void afterInit() {
        // The presenter must exist before initInfoView, which hands it the info container.
        presenter = new ExamAuthPresenter(getContext(),this);
        initInfoView();
        presenter.loadAuthTextInfo();
    }

    @Override
    public void onBackPress() {
        super.onBackPress();
        // At step 0, before afterInit, back does nothing beyond the base call.
        if(step==1){
            getActivity().finish();
        }else if(step==2){
            avatarContainer.hide();
            infoContainer.show();
            // The button state is recomputed for step 1 instead of keeping what step 2 set.
            presenter.refreshBtn1State();
            step = 1;
        }
    }

    @Override
    public TBaseFragment getFragment() {
        return this;
    }

    @Override
    public void setButtonEnabled(boolean enabled) {
        actionBtn.setEnabled(enabled);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        com.orhanobut.logger.Logger.d("收到的是啥" + requestCode + "  code " + resultCode);
        if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {
            CropImageView.CropResult result = CropImage.getActivityResult(data);
            if (resultCode == Activity.RESULT_OK) {
                Uri resultUri = result.getUri();
                String path = FileUtils.getPathFromUri(getActivity(), resultUri);
                // Falls back to the URI's own path when FileUtils cannot resolve one. Only an
                // existing file is passed on, tagged with the current step.
                if (TextUtils.isEmpty(path)) {
                    path = resultUri.getPath();
                }
                if (FileUtils.fileExists(path)) {
                    presenter.onImageSelected(step, path);
                }
            } else if (resultCode == CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE) {
                Exception error = result.getError();
                com.orhanobut.logger.Logger.d("裁剪失败 " + error);
                Toast.makeText(getContext(), "图片裁剪失败", Toast.LENGTH_SHORT).show();
            }
        }
    }


    @OnClick(R.id.actionBtn)
    public void onClick() {
        // Before afterInit sets step, taps do nothing.
        if(step==1){
            presenter.prepareIdCardCheck();
        }else if(step==2){
            presenter.onBtn2Click();
        }
    }

    @Override
    public void setBtn1Text(String text) {
        actionBtn.setText(text);
    }

    @Override
    public void onSubmitSuccess() {
        infoContainer.hide();
        if(avatarContainer==null){
            // Same one-time stub inflation as for the info container.
            avatarContainer = new ContainerView(mAuthAvatarViewStub.inflate());
        }
        // step is set before bindAvatarPicker, so images picked from then on are cropped with the
        // step 2 rules.
        step = 2;
        presenter.bindAvatarPicker(avatarContainer);
    }

    @Override
    public void showBtn1() {
        actionBtn.setVisibility(View.VISIBLE);
    }
}
