/*
 * Copies route extras from the activity's launching Intent into its fields: examId as a long,
 * keeping the field's current value when the extra is missing, and json as a string.
 */
package com.caltenor.kaoji.module.exam.result;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ExamResultActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ExamResultActivity substitute = (ExamResultActivity)target;
    // The current field value is the default, so with no "examId" extra the field keeps its
    // initializer of 0.
    substitute.examId = substitute.getIntent().getLongExtra("examId", substitute.examId);
    substitute.json = substitute.getIntent().getStringExtra("json");
  }
}
