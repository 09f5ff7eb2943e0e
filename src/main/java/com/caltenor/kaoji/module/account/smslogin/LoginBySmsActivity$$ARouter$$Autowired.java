/*
 * Fills LoginBySmsActivity's mobile field from the launching intent's "mobile" string extra
 * whenever ARouter injection runs on that activity.
 */
package com.caltenor.kaoji.module.account.smslogin;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class LoginBySmsActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    LoginBySmsActivity substitute = (LoginBySmsActivity)target;
    // If the intent carries no such extra, getStringExtra returns null and mobile stays null.
    substitute.mobile = substitute.getIntent().getStringExtra("mobile");
  }
}
