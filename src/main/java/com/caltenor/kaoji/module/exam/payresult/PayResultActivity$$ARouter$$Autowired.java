/*
 * Copies the tradeId and json extras from a PayResultActivity's launching Intent into its fields
 * whenever ARouter injects that activity.
 */
package com.caltenor.kaoji.module.exam.payresult;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class PayResultActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    PayResultActivity substitute = (PayResultActivity)target;
    // A missing tradeId extra keeps the field's current value, which is 0 on a new activity,
    // rather than resetting it.
    substitute.tradeId = substitute.getIntent().getLongExtra("tradeId", substitute.tradeId);
    // getStringExtra returns null when the extra is absent, so json becomes null then.
    substitute.json = substitute.getIntent().getStringExtra("json");
  }
}
