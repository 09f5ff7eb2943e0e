/*
 * Fills jsonParam of a CertificateCommitActivity from its launch intent when ARouter injects it.
 * The intent extra "json" maps to the field; if the extra is absent, getStringExtra returns null
 * and so does the field.
 */
package com.caltenor.kaoji.module.exam.certificate.ui;

import com.alibaba.android.arouter.launcher.ARouter;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;

public class CertificateCommitActivity$$ARouter$$Autowired implements ISyringe {
    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        CertificateCommitActivity substitute = (CertificateCommitActivity) target;
        substitute.jsonParam = substitute.getIntent().getStringExtra("json");
    }
}
