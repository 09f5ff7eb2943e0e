package com.caltenor.kaoji.module.exam.auth;

import b.a.a.a.b.a_2;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;

public class AuthActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = a_2.d().h(SerializationService.class);
    AuthActivity substitute = (AuthActivity)target;
    // Reads the "json" extra; jsonParam is null if the intent lacks it.
    substitute.jsonParam = substitute.getIntent().getStringExtra("json");
  }
}
