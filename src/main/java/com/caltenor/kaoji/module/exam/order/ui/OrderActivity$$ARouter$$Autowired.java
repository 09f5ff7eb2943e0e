/*
 * When ARouter injects an OrderActivity, copies the "json" string extra from its launching intent
 * into the json field, which becomes null if the extra is absent. A serialization service is also
 * fetched and kept.
 */
package com.caltenor.kaoji.module.exam.order.ui;

import com.alibaba.android.arouter.launcher.ARouter;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;

public class OrderActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;
  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    OrderActivity substitute = (OrderActivity)target;
    substitute.json = substitute.getIntent().getStringExtra("json");
  }
}
