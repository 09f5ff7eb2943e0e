/*
 * Fills ExamTestActivity's examId and json from its launch intent. If the examId extra is absent,
 * examId keeps its current value, while a missing json extra leaves json null.
 */
package com.caltenor.kaoji.module.exam.test;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ExamTestActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ExamTestActivity substitute = (ExamTestActivity)target;
    substitute.examId = substitute.getIntent().getIntExtra("examId", substitute.examId);
    substitute.json = substitute.getIntent().getStringExtra("json");
  }
}
