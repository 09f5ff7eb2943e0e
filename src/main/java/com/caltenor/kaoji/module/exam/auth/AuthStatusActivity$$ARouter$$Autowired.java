/*
 * Fills AuthStatusActivity's authJson from the "json" string extra of the activity's current
 * intent whenever ARouter injects into that activity.
 */
package com.caltenor.kaoji.module.exam.auth;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class AuthStatusActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    AuthStatusActivity substitute = (AuthStatusActivity)target;
    // Reads getIntent() at call time, so injecting again after setIntent picks up the new extra; a
    // missing extra leaves authJson null.
    substitute.authJson = substitute.getIntent().getStringExtra("json");
  }
}
