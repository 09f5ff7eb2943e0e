/*
 * Copies the activity's launch-intent extras into its examId and json fields when the router
 * injects into it.
 */
package com.caltenor.kaoji.module.exam.testintro;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ExamTestIntroActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ExamTestIntroActivity substitute = (ExamTestIntroActivity)target;
    // The field's current value is the fallback, so a missing extra leaves examId unchanged (0 on
    // a fresh activity).
    substitute.examId = substitute.getIntent().getIntExtra("examId", substitute.examId);
    substitute.json = substitute.getIntent().getStringExtra("json");
  }
}
