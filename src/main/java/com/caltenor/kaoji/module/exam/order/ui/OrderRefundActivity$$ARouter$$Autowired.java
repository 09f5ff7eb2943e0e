/*
 * Injects the routed extras of OrderRefundActivity. examId takes the intent's long "examId" extra
 * and keeps the field's current value when that extra is absent; json takes the "json" string
 * extra, or null. It also fetches a serialization service and keeps it.
 */
package com.caltenor.kaoji.module.exam.order.ui;

import com.alibaba.android.arouter.launcher.ARouter;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;

public class OrderRefundActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;
  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    OrderRefundActivity substitute = (OrderRefundActivity)target;
    substitute.examId = substitute.getIntent().getLongExtra("examId", substitute.examId);
    substitute.json = substitute.getIntent().getStringExtra("json");
  }
}
