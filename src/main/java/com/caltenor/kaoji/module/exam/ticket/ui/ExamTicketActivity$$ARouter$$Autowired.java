/*
 * Fills ExamTicketActivity's routed fields from its launching intent when ARouter injects it.
 */
package com.caltenor.kaoji.module.exam.ticket.ui;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ExamTicketActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ExamTicketActivity substitute = (ExamTicketActivity)target;
    // Without an examId extra, the field keeps its current value, which is 0 unless something set
    // it earlier. A missing json extra gives null.
    substitute.examId = substitute.getIntent().getIntExtra("examId", substitute.examId);
    substitute.json = substitute.getIntent().getStringExtra("json");
  }
}
