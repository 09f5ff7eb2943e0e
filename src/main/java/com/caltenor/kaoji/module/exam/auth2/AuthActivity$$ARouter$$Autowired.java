/*
 * Copies the "json" string extra from an AuthActivity's launch intent into its authJson field
 * whenever ARouter injection runs on that activity.
 */
package com.caltenor.kaoji.module.exam.auth2;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class AuthActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    AuthActivity substitute = (AuthActivity)target;
    substitute.authJson = substitute.getIntent().getStringExtra("json");
  }
}
