/*
 * Handles the avatar photo step of sign-up: tapping the image asks the sign view to take a photo,
 * and updateImageFile later stores the resulting path as mData and displays it. An avatar URL
 * already saved in the account is displayed at init but is not stored in mData, so mayI stays
 * false until a new photo path arrives.
 */
package com.caltenor.kaoji.module.exam.sign.process.sign;

import android.content.Context;
import android.text.TextUtils;

import com.caltenor.base.module.account.AccountManager;
import com.caltenor.kaoji.module.exam.sign.SignPresenter;
import com.caltenor.kaoji.module.exam.sign.process.BaseProcesser;
import com.caltenor.kaoji.module.exam.sign.view.sign.SignForExamAvatarView;
import com.caltenor.kaoji.utils.sound.CommonSoundEffecUtils;

public class TakeAvatarProcesser extends BaseProcesser<SignForExamAvatarView, String> {
    public TakeAvatarProcesser(Context context, SignPresenter presenter, SignForExamAvatarView view) {
        super(context, presenter, view);
    }

    @Override
    protected void init(SignForExamAvatarView signView) {
        // Starts empty, so mayI is false until updateImageFile supplies a path.
        mData = new String();
        signView.mAvatarImage.setOnClickListener(view -> {
            CommonSoundEffecUtils.playCommonClickSoundEffect();
            mSignPresenter.getView().takePhoto();
        });
        // The saved photo is shown only when auth info exists and its URL is non-empty.
        if (AccountManager.getInstance().hasAuthInfo()) {
            if (!TextUtils.isEmpty(AccountManager.getInstance().getStudentInfo().authinfo.photoURL)) {
                displayImag(AccountManager.getInstance().getStudentInfo().authinfo.photoURL, mView.mAvatarImage);
            }
        }
    }

    @Override
    public boolean mayI() {
        // Passes only after updateImageFile has supplied a non-empty path.
        return !TextUtils.isEmpty(mData);
    }

    public void updateImageFile(String path) {
        // Any non-empty path passes mayI, and the new photo replaces whatever is displayed.
        mData = path;
        displayImag(path, mView.mAvatarImage);
    }
}
