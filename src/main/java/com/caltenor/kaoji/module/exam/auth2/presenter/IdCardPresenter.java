/*
 * Manages the ID card photo card. It renders title, hint, demo image and button prompts from an
 * IdCardImgInfoBean and opens the camera when the card or the add icon is tapped. It stores the
 * photo under the bean's key in the parent's shared submit JSON. Camera access needs both camera
 * and external-storage permission; if either is missing, the tap only requests them. bindData
 * seeds the JSON entry from the preset URL, showSelectedImage replaces it, and isValid checks it.
 * Whenever a photo is present, the parent's first button state is refreshed.
 */
package com.caltenor.kaoji.module.exam.auth2.presenter;

import android.Manifest;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;

import app.action.CameraUtil;

import com.caltenor.base.common.image.ImageLoader;
import com.caltenor.base.util.PermissionUtil;
import com.caltenor.kaoji.bean.AuthTextInfo;
import com.caltenor.kaoji.module.exam.auth2.IdCardAuthPresenter;
import com.caltenor.kaoji.module.exam.auth2.view.AuthIdCardInfoView;
import com.caltenor.kaoji.module.exam.sign.presenter.BaseSignPresenter;

public class IdCardPresenter extends BaseSignPresenter<AuthIdCardInfoView, AuthTextInfo.IdCardImgInfoBean, IdCardAuthPresenter> {

    public IdCardPresenter(Context context, IdCardAuthPresenter presenter, AuthIdCardInfoView view) {
        super(context, presenter, view);
    }

    private void refreshPage() {
        // Only the first button is refreshed here; the avatar upload card refreshes the second.
        presenter.refreshBtn1State();
    }

    private void onIdCardClick(View v) {
        openCamera();
    }

    private void onAddClick(View v) {
        openCamera();
    }

    private void openCamera() {
        // Both permissions must already be held. If either is missing, the same pair is requested
        // and the camera is not opened in this call.
        if (PermissionUtil.hasPermissions(getContext(), new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE})) {
            CameraUtil.openCamera(presenter.getView().getFragment(), 1014);
        } else {
            PermissionUtil.requestPermissions(presenter.getView().getFragment().getActivity(), new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 101);
        }
    }

    @Override
    public boolean isValid() {
        // 1 非空验证
        if (presenter.getSubmitData().has(data.getKey()) && !presenter.getSubmitData().get(data.getKey()).isJsonNull()) {
            return !TextUtils.isEmpty(presenter.getSubmitData().get(data.getKey()).getAsString());
        }
        return false;
    }

    @Override
    protected void initView(AuthIdCardInfoView view) {
        data = new AuthTextInfo.IdCardImgInfoBean();
        // Tapping the card and tapping the add icon both run openCamera.
        this.view.iv_idcard_img.setOnClickListener(this::onIdCardClick);
        this.view.iv_add.setOnClickListener(this::onAddClick);
    }

    @Override
    public void bindData(AuthTextInfo.IdCardImgInfoBean data) {
        super.bindData(data);

        this.data.setTitle(data.getTitle());
        if (!TextUtils.isEmpty(data.getTitle())) {
            view.tvTitle.setText(data.getTitle());
        }

        this.data.setTitleColor(data.getTitleColor());
        if (!TextUtils.isEmpty(data.getTitleColor())) {
            // trim runs before parsing; a colour string that cannot be parsed throws.
            view.tvTitle.setTextColor(Color.parseColor(data.getTitleColor().trim()));
        }

        this.data.setHint(data.getHint());
        if (!TextUtils.isEmpty(data.getHint())) {
            view.tvTips.setText(data.getHint());
        }

        this.data.setHintColor(data.getHintColor());
        if (!TextUtils.isEmpty(data.getHintColor())) {
            view.tvTips.setTextColor(Color.parseColor(data.getHintColor().trim()));
        }

        this.data.setDemoImg(data.getDemoImg());
        if (!TextUtils.isEmpty(data.getDemoImg())) {
            ImageLoader.loadDefault(view.iv_demo_img, data.getDemoImg());
        }

        this.data.setAddBtnHintColor(data.getAddBtnHintColor());
        if (!TextUtils.isEmpty(data.getAddBtnHintColor())) {
            view.tv_take_photo.setTextColor(Color.parseColor(data.getAddBtnHintColor().trim()));
        }

        this.data.setDemoHint(data.getDemoHint());
        if (!TextUtils.isEmpty(data.getDemoHint())) {
            view.tv_demo.setText(data.getDemoHint());
        }

        this.data.setDemoHintColor(data.getDemoHintColor());
        if (!TextUtils.isEmpty(data.getDemoHintColor())) {
            view.tv_demo.setTextColor(Color.parseColor(data.getDemoHintColor().trim()));
        }

        this.data.setBtnBgImg(data.getBtnBgImg());
        this.data.setImgUrl(data.getImgUrl());
        this.data.setAddBtnImg(data.getAddBtnImg());
        this.data.setKey(data.getKey());
        // The preset URL is written before the branch, so a card that already has a photo passes
        // isValid without a retake. A null URL is stored as JsonNull and fails.
        presenter.getSubmitData().addProperty(data.getKey(), data.getImgUrl());
        this.data.setAddBtnHint(data.getAddBtnHint());
        this.data.setReTakeBtnHint(data.getReTakeBtnHint());

        // An empty URL shows the add prompt, placeholder background and add icon. Otherwise the
        // stored photo is shown with the retake prompt and the parent's first button is refreshed.
        if (TextUtils.isEmpty(data.getImgUrl())) {
            if (!TextUtils.isEmpty(data.getAddBtnHint())) {
                view.tv_take_photo.setText(data.getAddBtnHint());
            }

            if (!TextUtils.isEmpty(data.getBtnBgImg())) {
                ImageLoader.loadDefault(view.iv_idcard_img, data.getBtnBgImg());
            }

            if (!TextUtils.isEmpty(data.getAddBtnImg())) {
                ImageLoader.loadDefault(view.iv_add, data.getAddBtnImg());
            }
        } else {
            if (!TextUtils.isEmpty(data.getReTakeBtnHint())) {
                view.tv_take_photo.setText(data.getReTakeBtnHint());
            }
            // Unlike the avatar card, the stored photo is loaded without a cropped width and
            // height.
            ImageLoader.loadWithSize(view.iv_idcard_img, data.getImgUrl(), 0, ImageLoader.getDefaultCornerRadius());
            refreshPage();
        }
        view.refresh();
    }

    /**
     * Applies a new photo: the add icon is hidden, the prompt switches to the retake text, and the
     * path replaces the submit entry under the same key.
     */
    public void showSelectedImage(String imgUrl) {
        ImageLoader.loadWithSize(view.iv_idcard_img, imgUrl, 0, ImageLoader.getDefaultCornerRadius());
        data.setImgUrl(imgUrl);
        view.iv_add.setVisibility(View.GONE);

        if (!TextUtils.isEmpty(data.getReTakeBtnHint())) {
            view.tv_take_photo.setText(data.getReTakeBtnHint());
        }
        presenter.getSubmitData().addProperty(data.getKey(), imgUrl);
        refreshPage();
    }
}
