/*
 * Copies the launching intent's "json" string extra into ExamRegisterStepsActivity's json field
 * when ARouter injects into that activity.
 */
package com.caltenor.kaoji.module.exam.registersteps;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ExamRegisterStepsActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ExamRegisterStepsActivity substitute = (ExamRegisterStepsActivity)target;
    // getStringExtra gives null when the extra is absent, so json may be null after injection.
    substitute.json = substitute.getIntent().getStringExtra("json");
  }
}
