/*
 * Inflates fragment_certificate_info and creates a CertificateInfoPresenter in afterInit with
 * itself as the view. Unlike the other certificate fragments it starts no load call and sets up no
 * views; rootView is returned as its content.
 */
package com.caltenor.kaoji.module.exam.certificate.ui.fragment;

import android.os.Bundle;
import android.view.View;

import com.caltenor.base.fragment.TBaseFragment;
import com.caltenor.kaoji.R;

import app.certificate.presenter.CertificateInfoPresenter;
import app.exam.subject.view.SubjectHeaderView;

public class CertificateInfoFragment extends TBaseFragment<CertificateInfoPresenter> implements SubjectHeaderView {
    @Override
    public void setLayoutResource() {
        layoutResId = R.layout.fragment_certificate_info;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {

    }

    @Override
    protected void afterInit() {
        presenter = new CertificateInfoPresenter(getContext(), this);
    }

    @Override
    public View getContentView() {
        return rootView;
    }
}
