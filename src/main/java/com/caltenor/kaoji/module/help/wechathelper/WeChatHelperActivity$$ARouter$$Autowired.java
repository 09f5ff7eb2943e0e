/*
 * Copies the "json" string extra from the target activity's launching intent into its json field
 * when ARouter injects that activity.
 */
package com.caltenor.kaoji.module.help.wechathelper;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class WeChatHelperActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    // Looks up SerializationService through ARouter again on every inject call.
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // The cast throws ClassCastException unless target is a WeChatHelperActivity.
    com.caltenor.kaoji.module.help.wechathelper.WeChatHelperActivity substitute = (com.caltenor.kaoji.module.help.wechathelper.WeChatHelperActivity)target;
    substitute.json = substitute.getIntent().getStringExtra("json");
  }
}
