/*
 * Drives the avatar upload card. It renders prompts and images from an IdCardAvatarImgInfoBean and
 * asks the host view to pick an image when either image is tapped. It records the image under the
 * bean's key in the submit JSON that the parent IdCardAuthPresenter owns. bindData seeds that
 * entry from the preset URL, showSelectedImage overwrites it, and isValid reads it back, so the
 * key must be bound before either of the other two runs. Whenever an image is present, the
 * parent's second button state is refreshed.
 */
package com.caltenor.kaoji.module.exam.auth2.presenter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;

import com.caltenor.base.common.image.ImageLoader;
import com.caltenor.base.util.AppStatusUtils;
import com.caltenor.kaoji.bean.IdCardAvatarImgInfoBean;
import com.caltenor.kaoji.module.exam.auth2.IdCardAuthPresenter;
import com.caltenor.kaoji.module.exam.auth2.view.AuthAvatarView;
import com.caltenor.kaoji.module.exam.sign.presenter.BaseSignPresenter;

public class AvatarUploadPresenter extends BaseSignPresenter<AuthAvatarView, IdCardAvatarImgInfoBean, IdCardAuthPresenter> {

    public AvatarUploadPresenter(Context context, IdCardAuthPresenter presenter, AuthAvatarView view) {
        super(context, presenter, view);
    }

    /**
     * Only the second button is refreshed here; IdCardPresenter refreshes the first.
     */
    private void refreshPage() {
        presenter.refreshBtn2State();
    }

    /**
     * The avatar image and the add icon both lead to the same picker call.
     */
    private void onAvatarClick(View v) {
        openPhotoPicker();
    }

    private void onAddClick(View v) {
        openPhotoPicker();
    }

    private void openPhotoPicker() {
        presenter.getView().pickImage();
    }

    @Override
    public boolean isValid() {
        // 1 非空验证
        if (presenter.getSubmitData().has(data.getKey())) {
            // The entry passes only when it is present, not JsonNull and a non-empty string.
            // Gson's addProperty stores JsonNull for a null URL, so a bind without an image fails
            // here until a picked path replaces it.
            return !presenter.getSubmitData().get(data.getKey()).isJsonNull()
                    && !TextUtils.isEmpty(presenter.getSubmitData().get(data.getKey()).getAsString());
        }
        return false;
    }

    @Override
    protected void initView(AuthAvatarView view) {
        data = new IdCardAvatarImgInfoBean();
        // Listeners are attached once here; bindData and showSelectedImage only change content.
        this.view.iv_avatar_img.setOnClickListener(this::onAvatarClick);
        this.view.iv_add.setOnClickListener(this::onAddClick);
    }

    @Override
    public void bindData(IdCardAvatarImgInfoBean data) {
        super.bindData(data);

        this.data.setTitle(data.getTitle());
        if (!TextUtils.isEmpty(data.getTitle())) {
            view.tv_upload_title.setText(data.getTitle());
        }

        this.data.setTitleColor(data.getTitleColor());
        if (!TextUtils.isEmpty(data.getTitleColor())) {
            // trim runs before parsing, so padded colour strings still parse.
            view.tv_upload_title.setTextColor(Color.parseColor(data.getTitleColor().trim()));
        }

        this.data.setHint(data.getHint());
        if (!TextUtils.isEmpty(data.getHint())) {
            view.tv_upload_tip.setText(data.getHint());
        }

        this.data.setHintColor(data.getHintColor());
        if (!TextUtils.isEmpty(data.getHintColor())) {
            view.tv_upload_tip.setTextColor(Color.parseColor(data.getHintColor().trim()));
        }

        this.data.setAddBtnHintColor(data.getAddBtnHintColor());
        if (!TextUtils.isEmpty(data.getAddBtnHintColor())) {
            view.tv_take_photo.setTextColor(Color.parseColor(data.getAddBtnHintColor().trim()));
        }

        this.data.setKey(data.getKey());
        this.data.setNotNull(data.getNotNull());
        this.data.setBtnBgImg(data.getBtnBgImg());
        this.data.setImgUrl(data.getImgUrl());
        this.data.setAddBtnImg(data.getAddBtnImg());
        // The preset URL is written before the branch below, so a card that already has an image
        // satisfies isValid without a new pick.
        presenter.getSubmitData().addProperty(data.getKey(), data.getImgUrl());
        this.data.setAddBtnHint(data.getAddBtnHint());
        this.data.setReTakeBtnHint(data.getReTakeBtnHint());

        // An empty URL means no image yet: show the add prompt, placeholder background and add
        // icon. Otherwise show the stored image with the retake prompt and refresh the parent's
        // button.
        if (TextUtils.isEmpty(data.getImgUrl())) {
            if (!TextUtils.isEmpty(data.getAddBtnHint())) {
                view.tv_take_photo.setText(data.getAddBtnHint());
            }

            if (!TextUtils.isEmpty(data.getBtnBgImg())) {
                // Width and height are halved with integer division before dp conversion, e.g. 300
                // and 201 become 150 and 100 dp.
                ImageLoader.loadCropped(view.iv_avatar_img, data.getBtnBgImg(), AppStatusUtils.dpToPx(getContext(), data.getWidth() / 2), AppStatusUtils.dpToPx(getContext(), data.getHeight() / 2), 0, ImageLoader.getDefaultCornerRadius());
            }

            if (!TextUtils.isEmpty(data.getAddBtnImg())) {
                ImageLoader.loadDefault(view.iv_add, data.getAddBtnImg());
            }

        } else {
            if (!TextUtils.isEmpty(data.getReTakeBtnHint())) {
                view.tv_take_photo.setText(data.getReTakeBtnHint());
            }
            ImageLoader.loadCropped(view.iv_avatar_img, data.getImgUrl(), AppStatusUtils.dpToPx(getContext(), data.getWidth() / 2), AppStatusUtils.dpToPx(getContext(), data.getHeight() / 2), 0, ImageLoader.getDefaultCornerRadius());
            refreshPage();
        }
        view.refresh();
    }

    /**
     * Takes the picker's result. Unlike bindData, it loads without the halved crop size and hides
     * the add icon.
     */
    public void showSelectedImage(String imgUrl) {
        data.setImgUrl(imgUrl);
        ImageLoader.loadWithSize(view.iv_avatar_img, imgUrl, 0, ImageLoader.getDefaultCornerRadius());
        view.iv_add.setVisibility(View.GONE);

        if (!TextUtils.isEmpty(data.getReTakeBtnHint())) {
            view.tv_take_photo.setText(data.getReTakeBtnHint());
        }
        // Overwrites the entry bindData created under the same key, so the next isValid sees the
        // new path.
        presenter.getSubmitData().addProperty(data.getKey(), imgUrl);
        refreshPage();
    }
}
