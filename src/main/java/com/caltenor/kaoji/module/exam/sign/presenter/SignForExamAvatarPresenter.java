/*
 * Keeps the path or URL of the sign-up avatar as its data and shows it in the avatar image; a tap
 * clears storage memory and asks the host view to pick an image, and setAvatarUrl stores and shows
 * the chosen path.
 */
package com.caltenor.kaoji.module.exam.sign.presenter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import app.storage.StorageUtils;
import com.caltenor.base.session.SessionManager;
import com.caltenor.kaoji.module.exam.sign.ExamSignPresenter;
import com.caltenor.kaoji.module.exam.sign.presenter.BaseSignPresenter;
import com.caltenor.kaoji.module.exam.sign.view.sign.SignForExamAvatarView;

public class SignForExamAvatarPresenter extends BaseSignPresenter<SignForExamAvatarView, String, ExamSignPresenter> {
    public SignForExamAvatarPresenter(Context context, ExamSignPresenter presenter, SignForExamAvatarView view) {
        super(context, presenter, view);
    }

    @Override
    public boolean isValid() {
        return !TextUtils.isEmpty(data);
    }

    @Override
    protected void initView(SignForExamAvatarView view) {
        data = new String();
        view.mAvatarImage.setOnClickListener(this::onAvatarClick);
        // The session photo is only displayed, not copied into data, so the item stays invalid
        // until setAvatarUrl runs; isLoggedIn is tested first so getStudent is not reached for a
        // logged-out session.
        if (SessionManager.getInstance().isLoggedIn() && !TextUtils.isEmpty(SessionManager.getInstance().getStudent().authinfo.photoURL)) {
            loadImage(SessionManager.getInstance().getStudent().authinfo.photoURL, this.view.mAvatarImage);
        }
    }

    private void onAvatarClick(View view) {
        StorageUtils.clearMemory();
        presenter.getView().pickImage();
    }

    public void setAvatarUrl(String avatarUrl) {
        data = avatarUrl;
        loadImage(avatarUrl, view.mAvatarImage);
    }
}
