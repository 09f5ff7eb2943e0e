/*
 * Fills the select-account activity's accountJson from the "json" string extra of the intent that
 * started it, when ARouter.inject is called on that activity.
 */
package com.caltenor.kaoji.module.account.selectaccount;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class SelectAccountActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    SelectAccountActivity substitute = (SelectAccountActivity)target;
    // A missing extra leaves accountJson null.
    substitute.accountJson = substitute.getIntent().getStringExtra("json");
  }
}
