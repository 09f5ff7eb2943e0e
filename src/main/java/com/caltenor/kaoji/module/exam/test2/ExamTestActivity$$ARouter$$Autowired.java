/*
 * Fills ExamTestActivity's routed fields from the Intent that launched it. It also fetches the
 * router's SerializationService into a field.
 */
package com.caltenor.kaoji.module.exam.test2;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ExamTestActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ExamTestActivity substitute = (ExamTestActivity)target;
    // If the "examId" extra is absent, examId keeps its current field value. If "json" is absent,
    // json becomes null.
    substitute.examId = substitute.getIntent().getIntExtra("examId", substitute.examId);
    substitute.json = substitute.getIntent().getStringExtra("json");
  }
}
