/*
 * Runs the avatar upload section. It shows the configured titles, hints and images, and opens an
 * image picker when the photo or the add button is tapped. The chosen image is recorded in the
 * parent presenter's submit data under the configured key. bindData seeds that entry from any
 * existing image URL, and onPhotoTaken overwrites it. Validity is read back from the submit data,
 * not from the view. Each image change asks the parent to refresh its second button.
 */
package com.caltenor.kaoji.module.exam.auth.form;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;

import com.caltenor.base.common.image.ImageLoader;
import com.caltenor.base.util.AppStatusUtils;
import com.caltenor.kaoji.bean.IdCardAvatarImgInfoBean;
import com.caltenor.kaoji.module.exam.auth.ExamAuthPresenter;
import com.caltenor.kaoji.module.exam.auth.view.AuthAvatarView;
import com.caltenor.kaoji.module.exam.sign.presenter.BaseSignPresenter;

public class AvatarPresenter extends BaseSignPresenter<AuthAvatarView, IdCardAvatarImgInfoBean, ExamAuthPresenter> {
    public AvatarPresenter(Context context, ExamAuthPresenter examAuthPresenter, AuthAvatarView view) {
        super(context, examAuthPresenter, view);
    }

    @Override
    protected void initView(AuthAvatarView view) {
        this.data = new IdCardAvatarImgInfoBean();
        this.view.iv_avatar_img.setOnClickListener(this::onAvatarClick);
        this.view.iv_add.setOnClickListener(this::onAddClick);
    }

    @Override
    public boolean isValid() {
        // Valid only when the submit data holds the key, the value is not JSON null and its string
        // is non-empty. For example, an empty imgUrl from config is stored as "" and fails, while
        // a taken photo path passes.
        if (presenter.getSubmitData().has(data.getKey()) && !presenter.getSubmitData().get(data.getKey()).isJsonNull()) {
            return !TextUtils.isEmpty(presenter.getSubmitData().get(data.getKey()).getAsString());
        }
        return false;
    }

    @Override
    public void bindData(IdCardAvatarImgInfoBean info) {
        super.bindData(info);
        this.data.setTitle(info.getTitle());
        if (!TextUtils.isEmpty(info.getTitle())) {
            this.view.tv_upload_title.setText(info.getTitle());
        }
        this.data.setTitleColor(info.getTitleColor());
        if (!TextUtils.isEmpty(info.getTitleColor())) {
            this.view.tv_upload_title.setTextColor(Color.parseColor(info.getTitleColor().trim()));
        }
        this.data.setHint(info.getHint());
        if (!TextUtils.isEmpty(info.getHint())) {
            this.view.tv_upload_tip.setText(info.getHint());
        }
        this.data.setHintColor(info.getHintColor());
        if (!TextUtils.isEmpty(info.getHintColor())) {
            this.view.tv_upload_tip.setTextColor(Color.parseColor(info.getHintColor().trim()));
        }
        this.data.setAddBtnHintColor(info.getAddBtnHintColor());
        if (!TextUtils.isEmpty(info.getAddBtnHintColor())) {
            this.view.tv_take_photo.setTextColor(Color.parseColor(info.getAddBtnHintColor().trim()));
        }
        // The key must be set before the submit data write below and before isValid or
        // onPhotoTaken read it.
        this.data.setKey(info.getKey());
        this.data.setNotNull(info.getNotNull());
        this.data.setBtnBgImg(info.getBtnBgImg());
        this.data.setImgUrl(info.getImgUrl());
        this.data.setAddBtnImg(info.getAddBtnImg());

        // Written whether or not an image exists, so an image URL already on record counts as
        // valid without a new photo.
        presenter.getSubmitData().addProperty(info.getKey(), info.getImgUrl());
        this.data.setAddBtnHint(info.getAddBtnHint());
        this.data.setReTakeBtnHint(info.getReTakeBtnHint());

        // With no image yet, the add hint and placeholder background are shown. Otherwise the
        // stored image is shown with the retake hint.
        if (TextUtils.isEmpty(info.getImgUrl())) {
            if (!TextUtils.isEmpty(info.getAddBtnHint())) {
                this.view.tv_take_photo.setText(info.getAddBtnHint());
            }
            if (!TextUtils.isEmpty(info.getBtnBgImg())) {
                // The crop size is half the configured width and height in dp, so 200 by 120 loads
                // at 100 by 60 dp, converted to pixels.
                ImageLoader.loadCropped(this.view.iv_avatar_img, info.getBtnBgImg(), AppStatusUtils.dpToPx(getContext(), info.getWidth() / 2), AppStatusUtils.dpToPx(getContext(), info.getHeight() / 2), 0, ImageLoader.getDefaultCornerRadius());
            }
            if (!TextUtils.isEmpty(info.getAddBtnImg())) {
                ImageLoader.loadDefault(this.view.iv_add, info.getAddBtnImg());
            }
        } else {
            if (!TextUtils.isEmpty(info.getReTakeBtnHint())) {
                this.view.tv_take_photo.setText(info.getReTakeBtnHint());
            }
            ImageLoader.loadCropped(this.view.iv_avatar_img, info.getImgUrl(), AppStatusUtils.dpToPx(getContext(), info.getWidth() / 2), AppStatusUtils.dpToPx(getContext(), info.getHeight() / 2), 0, ImageLoader.getDefaultCornerRadius());
            // Lets the parent refresh its second button for the image already on record.
            onImageChanged();
        }

        this.view.show();

    }

    private void onAvatarClick(View view) {
        openPicker();
    }

    private void onAddClick(View view) {
        openPicker();
    }

    private void onImageChanged() {
        presenter.refreshBtn2State();
    }

    /**
     * Receives the path of a newly chosen image. The add icon is hidden and the retake hint
     * replaces the add hint.
     */
    public void onPhotoTaken(String path) {
        this.data.setImgUrl(path);
        ImageLoader.loadCircle(this.view.iv_avatar_img, path, 0, ImageLoader.getDefaultCornerRadius());
        this.view.iv_add.setVisibility(View.GONE);
        if (!TextUtils.isEmpty(this.data.getReTakeBtnHint())) {
            this.view.tv_take_photo.setText(this.data.getReTakeBtnHint());
        }
        // Stored before the refresh below, so the parent refreshes with the new path already in
        // the submit data.
        presenter.getSubmitData().addProperty(this.data.getKey(), path);
        onImageChanged();
    }

    private void openPicker() {
        presenter.getView().pickImage();
    }


}
