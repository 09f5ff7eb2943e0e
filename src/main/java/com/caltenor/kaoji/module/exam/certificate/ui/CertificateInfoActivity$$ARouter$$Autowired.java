/*
 * Fills jsonParam of a CertificateInfoActivity from the "json" extra of its launch intent during
 * ARouter injection. A missing extra leaves the field null, since getStringExtra then returns
 * null.
 */
package com.caltenor.kaoji.module.exam.certificate.ui;

import com.alibaba.android.arouter.launcher.ARouter;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;

public class CertificateInfoActivity$$ARouter$$Autowired implements ISyringe {
    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        CertificateInfoActivity substitute = (CertificateInfoActivity) target;
        substitute.jsonParam = substitute.getIntent().getStringExtra("json");
    }
}
