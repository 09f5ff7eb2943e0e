/*
 * Screen at the route /pages/path/certificate/confirm that hosts CertificateConfirmFragment under
 * the sign-up title. It writes its routed json into the shared MApplication channel field.
 */
package com.caltenor.kaoji.module.exam.certificate.ui;

import android.os.Bundle;

import com.alibaba.android.arouter.launcher.ARouter;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.caltenor.base.activity.TBaseTitleBarActivity;
import com.caltenor.config.MApplication;
import com.caltenor.kaoji.module.exam.certificate.ui.fragment.CertificateConfirmFragment;

@Route(path = "/pages/path/certificate/confirm")
public class CertificateConfirmActivity extends TBaseTitleBarActivity {

    @Autowired(name = "json")
    String jsonParam;

    @Override
    public void initContent(Bundle savedInstanceState) {
        ARouter.getInstance().inject(this);
        MApplication.getInstance().channel = jsonParam;
        setTitle2(com.caltenor.kaoji.R.string.TxtSignForExam);
        if (savedInstanceState == null) {
            addFragment(new CertificateConfirmFragment());
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Restores channel after another screen may have replaced it, for example
        // CertificateInfoActivity writing its own json while this one was stopped.
        MApplication.getInstance().channel = jsonParam;
    }
}
