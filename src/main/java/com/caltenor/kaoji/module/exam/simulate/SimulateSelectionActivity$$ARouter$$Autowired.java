/*
 * Fills SimulateSelectionActivity's configJson field from the launching Intent's "json" string
 * extra whenever ARouter injection is run on that activity.
 */
package com.caltenor.kaoji.module.exam.simulate;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class SimulateSelectionActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    SimulateSelectionActivity substitute = (SimulateSelectionActivity)target;
    // A missing extra leaves configJson null, and the activity then publishes that null as the
    // channel.
    substitute.configJson = substitute.getIntent().getStringExtra("json");
  }
}
