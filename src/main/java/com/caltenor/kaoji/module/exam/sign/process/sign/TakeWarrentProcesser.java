/*
 * Handles the identity-document photo step of sign-up: tapping the image opens the camera through
 * the sign view's fragment when the camera permission is granted, and otherwise only asks for that
 * permission, so the user must tap again once it is granted. updateImageFile stores the captured
 * path as mData and displays it. A document photo URL saved in the account is shown at init, but
 * mData stays empty, so mayI fails until a new photo is taken.
 */
package com.caltenor.kaoji.module.exam.sign.process.sign;

import android.Manifest;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.caltenor.base.module.account.AccountManager;
import com.caltenor.base.utils.PermissionUtils;
import com.caltenor.kaoji.module.exam.sign.SignPresenter;
import com.caltenor.kaoji.module.exam.sign.process.BaseProcesser;
import com.caltenor.kaoji.module.exam.sign.view.sign.SignForExamWarrentView;
import com.caltenor.kaoji.utils.AndroidMediaManager;
import com.caltenor.kaoji.utils.sound.CommonSoundEffecUtils;

public class TakeWarrentProcesser extends BaseProcesser<SignForExamWarrentView, String> {
    public TakeWarrentProcesser(Context context, SignPresenter presenter, SignForExamWarrentView view) {
        super(context, presenter, view);
    }

    @Override
    protected void init(SignForExamWarrentView signView) {
        // Starts empty, so mayI is false until updateImageFile supplies a path.
        mData = new String();
        signView.mWarrentImage.setOnClickListener(view -> {
            CommonSoundEffecUtils.playCommonClickSoundEffect();
            // The capture intent is launched from the fragment, while the permission request goes
            // through that fragment's activity.
            if (PermissionUtils.hasAccessPermission(getContext(), Manifest.permission.CAMERA)) {
                AndroidMediaManager.dispatchTakePictureIntent(mSignPresenter.getView().getFragment(),1014);
            }else{
                PermissionUtils.requestAccessPermission(mSignPresenter.getView().getFragment().getActivity(), Manifest.permission.CAMERA,101);
            }
        });
        Log.d("signlog","url:"+ AccountManager.getInstance().getStudentInfo().authinfo.idCardPhoto);

        // The saved document photo is shown only when auth info exists and its URL is non-empty.
        if (AccountManager.getInstance().hasAuthInfo()) {
            if (!TextUtils.isEmpty(AccountManager.getInstance().getStudentInfo().authinfo.idCardPhoto)) {
                displayImag(AccountManager.getInstance().getStudentInfo().authinfo.idCardPhoto, mView.mWarrentImage);
            }
        }
    }

    @Override
    public boolean mayI() {
        // Passes only after updateImageFile has supplied a non-empty path.
        return !TextUtils.isEmpty(mData);
    }

    public void updateImageFile(String path) {
        Log.d("signlog","path:"+path);
        // Any non-empty path passes mayI, and the new image replaces whatever is displayed.
        mData = path;
        displayImag(path, mView.mWarrentImage);
    }

}
