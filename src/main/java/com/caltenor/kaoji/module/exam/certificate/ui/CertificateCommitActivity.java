/*
 * Screen at the route /pages/path/certificate/commit that hosts CertificateCommitFragment under a
 * title bar. It copies the routed json string into the app-wide MApplication channel field, both
 * at startup and on every restart.
 */
package com.caltenor.kaoji.module.exam.certificate.ui;

import android.os.Bundle;

import com.alibaba.android.arouter.launcher.ARouter;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.caltenor.base.activity.TBaseTitleBarActivity;
import com.caltenor.config.MApplication;
import com.caltenor.kaoji.module.exam.certificate.ui.fragment.CertificateCommitFragment;

@Route(path = "/pages/path/certificate/commit")
public class CertificateCommitActivity extends TBaseTitleBarActivity {

    @Autowired(name = "json")
    String jsonParam;

    @Override
    public void initContent(Bundle savedInstanceState) {
        // Must run before the next line, since this injection is what fills jsonParam.
        ARouter.getInstance().inject(this);
        MApplication.getInstance().channel = jsonParam;
        setTitle2(com.caltenor.kaoji.R.string.TxtCertificatePhoto);
        if (savedInstanceState == null) {
            addFragment(new CertificateCommitFragment());
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        MApplication.getInstance().channel = jsonParam;
    }
}
