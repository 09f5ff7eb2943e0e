/*
 * Copies the "forceLogin" boolean extra from the launching intent into a WeChatLoginActivity's
 * field.
 */
package com.caltenor.kaoji.module.account.wxlogin;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class WeChatLoginActivity$$ARouter$$Autowired implements ISyringe {
    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        WeChatLoginActivity substitute = (WeChatLoginActivity) target;
        // The field's current value is the default, so a missing extra leaves it unchanged, which
        // is false unless something set it earlier.
        substitute.forceLogin = substitute.getIntent().getBooleanExtra("forceLogin", substitute.forceLogin);
    }
}
