/*
 * Fills jsonParam of a CertificateConfirmActivity from the "json" extra of its launch intent when
 * ARouter injects it. With no such extra, getStringExtra returns null and the field is left null.
 */
package com.caltenor.kaoji.module.exam.certificate.ui;

import com.alibaba.android.arouter.launcher.ARouter;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;

public class CertificateConfirmActivity$$ARouter$$Autowired implements ISyringe {
    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        CertificateConfirmActivity substitute = (CertificateConfirmActivity) target;
        substitute.jsonParam = substitute.getIntent().getStringExtra("json");
    }
}
