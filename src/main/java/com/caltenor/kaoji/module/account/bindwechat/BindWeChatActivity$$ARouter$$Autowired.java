/*
 * Fills the routed activity's payload field from the launching intent's "json" string extra
 * whenever ARouter injection runs for that activity.
 */
package com.caltenor.kaoji.module.account.bindwechat;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class BindWeChatActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    BindWeChatActivity substitute = (BindWeChatActivity)target;
    // getStringExtra gives null when the intent has no "json" extra, so payload is then null.
    substitute.payload = substitute.getIntent().getStringExtra("json");
  }
}
