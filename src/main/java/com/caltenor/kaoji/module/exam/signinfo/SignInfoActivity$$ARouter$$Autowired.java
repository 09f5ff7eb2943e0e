/*
 * Copies the intent extras "examId" and "json" into the matching fields of a SignInfoActivity when
 * ARouter injects it.
 */
package com.caltenor.kaoji.module.exam.signinfo;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class SignInfoActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    SignInfoActivity substitute = (SignInfoActivity)target;
    // A missing examId extra leaves the field at its current value, which is 0 before the first
    // injection.
    substitute.examId = substitute.getIntent().getLongExtra("examId", substitute.examId);

    substitute.signInfoJson = substitute.getIntent().getStringExtra("json");

  }
}
