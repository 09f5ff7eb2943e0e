/*
 * Lets the user crop a chosen image to the size the presenter requires, then hands the crop result
 * to the presenter. afterInit creates a CertificateImagePresenter and calls loadConfig; when an
 * image path arrives through onPathLoaded, the crop screen opens with a fixed ratio and size if
 * the presenter has crop info, or freely otherwise. The crop activity is started from this
 * fragment, so its result lands in onActivityResult, which passes it on to the presenter.
 */
package com.caltenor.kaoji.module.exam.certificate.ui.fragment;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.caltenor.base.fragment.TBaseFragment;
import com.caltenor.kaoji.R;
import com.caltenor.kaoji.bean.CertificateImgRequire;
import com.theartofdev.edmodo.cropper.CropImage;
import com.theartofdev.edmodo.cropper.CropImageView;

import java.io.File;

import app.certificate.presenter.CertificateImagePresenter;
import app.exam.subject.view.SubjectPageView;

public class CertificateCommitFragment extends TBaseFragment<CertificateImagePresenter> implements SubjectPageView {

    @Override
    public void onPathLoaded(String path) {
        super.onPathLoaded(path);
        // An empty or null path opens nothing.
        if (TextUtils.isEmpty(path)) return;
        boolean isLock = true;
        CertificateImgRequire.CropInfoBean cropInfo = presenter.getCropInfo();
        CropImage.ActivityBuilder builder = null;
        // isLock stays true only when the presenter supplies crop dimensions. It is passed to
        // setFixAspectRatio below.
        if (cropInfo == null) {//无裁剪尺寸要求
            isLock = false;
            builder = CropImage.activity(Uri.fromFile(new File(path)));
        } else {
            builder = CropImage.activity(Uri.fromFile(new File(path)));
            // Ratio and output size both come from cropInfo, e.g. 300 by 400 gives a 3:4 frame and
            // a 300x400 result.
            builder.setAspectRatio(cropInfo.getWidth(), cropInfo.getHeight());
            builder.setRequestedSize(cropInfo.getWidth(), cropInfo.getHeight());
            float ratio = presenter.getImageRequire().getUncompressionRatio();
            // The ratio is scaled to a 0 to 100 quality and truncated, e.g. 0.857 becomes 85.
            builder.setOutputCompressQuality((int) (ratio * 100));
        }
        builder.setGuidelines(CropImageView.Guidelines.ON);
        builder.setFixAspectRatio(isLock);
        builder.setOutputCompressFormat(Bitmap.CompressFormat.PNG);
        builder.start(getContext(), this);
    }

    @Override
    public void setLayoutResource() {
        layoutResId = R.layout.fragment_certificate_commit;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {

    }

    @Override
    protected void afterInit() {
        presenter = new CertificateImagePresenter(getContext(), this);
        presenter.loadConfig();
    }

    @Override
    public View getContentView() {
        return rootView;
    }

    @Override
    public TBaseFragment getFragment() {
        return this;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        presenter.onActivityResult(requestCode, resultCode, data);
    }
}
