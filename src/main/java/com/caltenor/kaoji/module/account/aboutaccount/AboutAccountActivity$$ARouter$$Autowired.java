/*
 * Copies the launching Intent's "json" string extra into the json field of an AboutAccountActivity
 * when ARouter injects it.
 */
package com.caltenor.kaoji.module.account.aboutaccount;

import com.alibaba.android.arouter.launcher.ARouter;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;

public class AboutAccountActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // The cast throws ClassCastException if inject is handed anything other than an
    // AboutAccountActivity.
    AboutAccountActivity substitute = (AboutAccountActivity)target;
    // getStringExtra returns null when the extra is absent, so json may be null.
    substitute.json = substitute.getIntent().getStringExtra("json");
  }
}
