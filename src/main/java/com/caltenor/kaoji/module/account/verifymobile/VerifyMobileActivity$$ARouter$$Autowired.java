/*
 * Fills VerifyMobileActivity's json field from the launching intent's "json" string extra whenever
 * ARouter injection runs on that activity.
 */
package com.caltenor.kaoji.module.account.verifymobile;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class VerifyMobileActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    VerifyMobileActivity substitute = (VerifyMobileActivity)target;
    // With no such extra, json is null, and that null is the value the activity then stores as the
    // application channel.
    substitute.json = substitute.getIntent().getStringExtra("json");
  }
}
