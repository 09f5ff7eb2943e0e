/*
 * Fills an ExamPrepareActivity's examId and json fields from its Intent extras whenever ARouter
 * injects that activity.
 */
package com.caltenor.kaoji.module.exam.prepare;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ExamPrepareActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ExamPrepareActivity substitute = (ExamPrepareActivity)target;
    // Without an examId extra the field keeps its current value, which is 0 on a new activity.
    substitute.examId = substitute.getIntent().getIntExtra("examId", substitute.examId);
    // json becomes null when the extra is absent.
    substitute.json = substitute.getIntent().getStringExtra("json");
  }
}
