/*
 * Fills an ExamTestHandinActivity's examId and json fields from the extras of the intent that
 * started it, when ARouter injection is requested for that activity.
 */
package com.caltenor.kaoji.module.exam.testhandin;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ExamTestHandinActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ExamTestHandinActivity substitute = (ExamTestHandinActivity)target;
    // If the extra is missing, examId keeps its current value, which is 0 by default, and json
    // becomes null.
    substitute.examId = substitute.getIntent().getIntExtra("examId", substitute.examId);
    substitute.json = substitute.getIntent().getStringExtra("json");
  }
}
