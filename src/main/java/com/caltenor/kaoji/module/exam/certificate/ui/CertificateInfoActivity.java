/*
 * Screen at the route /pages/path/certificate/info that hosts CertificateInfoFragment under a
 * title bar. It writes its routed json into the shared MApplication channel field.
 */
package com.caltenor.kaoji.module.exam.certificate.ui;

import android.os.Bundle;

import com.alibaba.android.arouter.launcher.ARouter;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.caltenor.base.activity.TBaseTitleBarActivity;
import com.caltenor.config.MApplication;
import com.caltenor.kaoji.module.exam.certificate.ui.fragment.CertificateInfoFragment;

@Route(path = "/pages/path/certificate/info")
public class CertificateInfoActivity extends TBaseTitleBarActivity {

    @Autowired(name = "json")
    String jsonParam;

    @Override
    public void initContent(Bundle savedInstanceState) {
        ARouter.getInstance().inject(this);
        MApplication.getInstance().channel = jsonParam;
        setTitle2(com.caltenor.kaoji.R.string.TxtCertificatePhoto);
        // On recreation the fragment manager restores the fragment itself, so adding only on a
        // fresh start avoids two copies.
        if (savedInstanceState == null) {
            addFragment(new CertificateInfoFragment());
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        MApplication.getInstance().channel = jsonParam;
    }
}
