/*
 * Holds the path of the identity-document photo for exam sign-up as its data and shows it in the
 * document image. Tapping the image opens the camera, or requests the camera permission when it is
 * missing. The item counts as valid only once setWarrentPath has stored a non-empty path.
 */
package com.caltenor.kaoji.module.exam.sign.presenter;

import android.Manifest;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import app.action.CameraUtil;
import app.storage.StorageUtils;
import com.caltenor.base.session.SessionManager;
import com.caltenor.base.util.PermissionUtil;
import com.caltenor.kaoji.module.exam.sign.ExamSignPresenter;
import com.caltenor.kaoji.module.exam.sign.presenter.BaseSignPresenter;
import com.caltenor.kaoji.module.exam.sign.view.sign.SignForExamWarrentView;

public class SignForExamWarrentPresenter extends BaseSignPresenter<SignForExamWarrentView, String, ExamSignPresenter> {
    public SignForExamWarrentPresenter(Context context, ExamSignPresenter presenter, SignForExamWarrentView view) {
        super(context, presenter, view);
    }

    @Override
    public boolean isValid() {
        return !TextUtils.isEmpty(data);
    }

    @Override
    protected void initView(SignForExamWarrentView view) {
        // Starts empty so isValid is false; the session's stored document photo below is displayed
        // but not copied into data.
        data = new String();
        view.mWarrentImage.setOnClickListener(this::onWarrentClick);
        String url = "url:" + SessionManager.getInstance().getStudent().authinfo.idCardPhoto;
        if (SessionManager.getInstance().isLoggedIn() && !TextUtils.isEmpty(SessionManager.getInstance().getStudent().authinfo.idCardPhoto)) {
            loadImage(SessionManager.getInstance().getStudent().authinfo.idCardPhoto, this.view.mWarrentImage);
        }
    }

    private void onWarrentClick(View view) {
        // Request code 1014 tags the camera capture and 101 the permission request, so result
        // handling on the fragment or activity can tell the two apart.
        StorageUtils.clearMemory();
        // open the camera when allowed, otherwise ask for the camera permission first
        if (PermissionUtil.hasPermission(getContext(), Manifest.permission.CAMERA)) {
            CameraUtil.openCamera(presenter.getView().getFragment(), 1014);
        } else {
            PermissionUtil.requestPermission(presenter.getView().getFragment().getActivity(), Manifest.permission.CAMERA, 101);
        }
    }

    /**
     * Replaces data outright, so passing an empty string here makes the item invalid again.
     */
    public void setWarrentPath(String warrentPath) {
        String path = "path:" + warrentPath;
        this.data = warrentPath;
        loadImage(warrentPath, view.mWarrentImage);
    }
}
