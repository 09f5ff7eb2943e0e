/*
 * Copies routing extras from RefundActivity's current Intent into its fields on each inject call.
 * examId comes from the long extra "examId" and keeps the field's present value when that extra is
 * missing. json comes from the string extra "json" and becomes null when absent.
 */
package com.caltenor.kaoji.module.exam.refund;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class RefundActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    RefundActivity substitute = (RefundActivity)target;
    substitute.examId = substitute.getIntent().getLongExtra("examId", substitute.examId);
    substitute.json = substitute.getIntent().getStringExtra("json");
  }
}
