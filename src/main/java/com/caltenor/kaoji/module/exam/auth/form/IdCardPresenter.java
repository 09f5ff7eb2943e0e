/*
 * Runs the ID card photo section. It shows the configured titles, hints, a sample image and
 * placeholder images, and opens the camera when tapped. The photo path is stored in the parent
 * presenter's submit data under the configured key. bindData seeds that entry from any existing
 * image URL, onPhotoTaken replaces it, and isValid reads it back. Each image change asks the
 * parent to refresh its first button.
 */
package com.caltenor.kaoji.module.exam.auth.form;

import android.Manifest;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;

import app.action.CameraUtil;

import com.caltenor.base.common.image.ImageLoader;
import com.caltenor.base.util.PermissionUtil;
import com.caltenor.kaoji.bean.AuthTextInfo;
import com.caltenor.kaoji.module.exam.auth.ExamAuthPresenter;
import com.caltenor.kaoji.module.exam.auth.view.AuthIdCardInfoView;
import com.caltenor.kaoji.module.exam.sign.presenter.BaseSignPresenter;

public class IdCardPresenter extends BaseSignPresenter<AuthIdCardInfoView, AuthTextInfo.IdCardImgInfoBean, ExamAuthPresenter> {
    public IdCardPresenter(Context context, ExamAuthPresenter examAuthPresenter, AuthIdCardInfoView view) {
        super(context, examAuthPresenter, view);
    }

    @Override
    protected void initView(AuthIdCardInfoView view) {
        this.data = new AuthTextInfo.IdCardImgInfoBean();
        this.view.iv_idcard_img.setOnClickListener(this::onIdCardClick);
        // Tapping either the card image or the add icon goes through the same permission check
        // before the camera opens.
        this.view.iv_add.setOnClickListener(this::onAddClick);
    }

    @Override
    public boolean isValid() {
        // Valid only when the key is present in the submit data, not JSON null, and its string is
        // non-empty. An empty imgUrl seeded by bindData fails until a photo is taken.
        if (presenter.getSubmitData().has(data.getKey()) && !presenter.getSubmitData().get(data.getKey()).isJsonNull()) {
            return !TextUtils.isEmpty(presenter.getSubmitData().get(data.getKey()).getAsString());
        }
        return false;
    }

    @Override
    public void bindData(AuthTextInfo.IdCardImgInfoBean info) {
        // info must be non-null, since its getters are called directly, and
        // IdInfoContainerPresenter passes it without a check.
        super.bindData(info);
        this.data.setTitle(info.getTitle());
        // Each field is copied into data even if empty, but the view changes only for non-empty
        // text or colors, so empty config keeps the layout defaults. Color strings must parse with
        // Color.parseColor, or it throws.
        if (!TextUtils.isEmpty(info.getTitle())) {
            this.view.tvTitle.setText(info.getTitle());
        }
        this.data.setTitleColor(info.getTitleColor());
        if (!TextUtils.isEmpty(info.getTitleColor())) {
            this.view.tvTitle.setTextColor(Color.parseColor(info.getTitleColor().trim()));
        }
        this.data.setHint(info.getHint());
        if (!TextUtils.isEmpty(info.getHint())) {
            this.view.tvTips.setText(info.getHint());
        }
        this.data.setHintColor(info.getHintColor());
        if (!TextUtils.isEmpty(info.getHintColor())) {
            this.view.tvTips.setTextColor(Color.parseColor(info.getHintColor().trim()));
        }
        this.data.setDemoImg(info.getDemoImg());
        if (!TextUtils.isEmpty(info.getDemoImg())) {
            ImageLoader.loadDefault(this.view.iv_demo_img, info.getDemoImg());
        }
        this.data.setAddBtnHintColor(info.getAddBtnHintColor());
        if (!TextUtils.isEmpty(info.getAddBtnHintColor())) {
            this.view.tv_take_photo.setTextColor(Color.parseColor(info.getAddBtnHintColor().trim()));
        }
        this.data.setDemoHint(info.getDemoHint());
        if (!TextUtils.isEmpty(info.getDemoHint())) {
            this.view.tv_demo.setText(info.getDemoHint());
        }
        this.data.setDemoHintColor(info.getDemoHintColor());
        if (!TextUtils.isEmpty(info.getDemoHintColor())) {
            this.view.tv_demo.setTextColor(Color.parseColor(info.getDemoHintColor().trim()));
        }
        this.data.setBtnBgImg(info.getBtnBgImg());
        this.data.setImgUrl(info.getImgUrl());
        this.data.setAddBtnImg(info.getAddBtnImg());
        // The key is set before the submit data write below and before onPhotoTaken and isValid
        // read it.
        this.data.setKey(info.getKey());
        // Seeded even when empty, so a URL already on record makes the section valid without a new
        // photo.
        presenter.getSubmitData().addProperty(info.getKey(), info.getImgUrl());
        this.data.setAddBtnHint(info.getAddBtnHint());
        this.data.setReTakeBtnHint(info.getReTakeBtnHint());

        // Without an image, the placeholder and add button are shown. With one, the image loads
        // circular and the retake hint replaces the add hint.
        if (TextUtils.isEmpty(info.getImgUrl())) {
            if (!TextUtils.isEmpty(info.getAddBtnHint())) {
                this.view.tv_take_photo.setText(info.getAddBtnHint());
            }
            if (!TextUtils.isEmpty(info.getBtnBgImg())) {
                ImageLoader.loadDefault(this.view.iv_idcard_img, info.getBtnBgImg());
            }
            if (!TextUtils.isEmpty(info.getAddBtnImg())) {
                ImageLoader.loadDefault(this.view.iv_add, info.getAddBtnImg());
            }
        } else {
            if (!TextUtils.isEmpty(info.getReTakeBtnHint())) {
                this.view.tv_take_photo.setText(info.getReTakeBtnHint());
            }
            ImageLoader.loadCircle(this.view.iv_idcard_img, info.getImgUrl(), 0, ImageLoader.getDefaultCornerRadius());
            onImageChanged();
        }

        this.view.show();

    }

    private void onIdCardClick(View view) {
        openCamera();
    }

    private void onAddClick(View view) {
        openCamera();
    }

    /**
     * Receives the path of a newly taken photo. It hides the add icon, shows the retake hint and
     * stores the path.
     */
    public void onPhotoTaken(String path) {
        ImageLoader.loadCircle(this.view.iv_idcard_img, path, 0, ImageLoader.getDefaultCornerRadius());
        this.data.setImgUrl(path);
        this.view.iv_add.setVisibility(View.GONE);
        if (!TextUtils.isEmpty(this.data.getReTakeBtnHint())) {
            this.view.tv_take_photo.setText(this.data.getReTakeBtnHint());
        }
        // Written before the refresh below, so the parent refreshes with the new path already
        // stored.
        presenter.getSubmitData().addProperty(this.data.getKey(), path);
        onImageChanged();

    }

    // Opens the camera when the permissions are granted, otherwise asks for them first
    private void openCamera() {
        // Both camera and storage write permission are required, and the same two appear in the
        // request below, so the two lists must stay in step.
        if (PermissionUtil.hasPermissions(getContext(), new String[]{
                Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
        })) {
            // The camera launch and the permission request carry different request codes, 1014 and
            // 101, so their results can be told apart.
            CameraUtil.openCamera(presenter.getView().getFragment(), 1014);
        } else {
            // When permissions are missing, this only asks for them; the camera is not opened in
            // this call.
            PermissionUtil.requestPermissions(presenter.getView().getFragment().getActivity(), new String[]{
                    Manifest.permission.CAMERA,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
            }, 101);
        }
    }

    private void onImageChanged() {
        presenter.refreshBtn1State();
    }
}
