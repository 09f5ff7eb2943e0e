/*
 * Copies the launch intent's extras into an ExamDetailActivity: the long extra "examId" goes to
 * examId and the string extra "json" goes to examJson.
 */
package com.caltenor.kaoji.module.exam.detail;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ExamDetailActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ExamDetailActivity substitute = (ExamDetailActivity)target;
    // If the intent has no "examId" extra, the field keeps its current value, which is 0 by
    // default.
    substitute.examId = substitute.getIntent().getLongExtra("examId",substitute.examId) ;
    substitute.examJson = substitute.getIntent().getStringExtra("json");
  }
}
