/*
 * Fills SimulateTestActivity's json field from the launching Intent's "json" string extra when
 * ARouter injects that activity.
 */
package com.caltenor.kaoji.module.exam.simulate;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class SimulateTestActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    SimulateTestActivity substitute = (SimulateTestActivity)target;
    // Yields null when the Intent carries no extra under that key.
    substitute.json = substitute.getIntent().getStringExtra("json");
  }
}
