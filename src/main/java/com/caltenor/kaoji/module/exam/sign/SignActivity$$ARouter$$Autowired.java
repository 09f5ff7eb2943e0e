/*
 * Fills SignActivity's routed fields from its current intent: the exam id and the json string.
 */
package com.caltenor.kaoji.module.exam.sign;

import com.alibaba.android.arouter.launcher.ARouter;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;

public class SignActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    SignActivity substitute = (SignActivity)target;
    // If examId is absent, the field keeps its current value, which starts at 0.
    substitute.mExamId = substitute.getIntent().getLongExtra("examId", substitute.mExamId);
    // If json is absent, the field becomes null.
    substitute.mJson = substitute.getIntent().getStringExtra("json");
  }
}
