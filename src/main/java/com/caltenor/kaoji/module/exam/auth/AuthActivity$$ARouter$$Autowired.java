/*
 * Fills AuthActivity's jsonParam from the launch intent's "json" string extra when ARouter
 * injection runs on that activity. It looks up ARouter's SerializationService first.
 */
package com.caltenor.kaoji.module.exam.auth;

import com.alibaba.android.arouter.launcher.ARouter;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;

public class AuthActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    AuthActivity substitute = (AuthActivity)target;
    substitute.jsonParam = substitute.getIntent().getStringExtra("json");
  }
}
