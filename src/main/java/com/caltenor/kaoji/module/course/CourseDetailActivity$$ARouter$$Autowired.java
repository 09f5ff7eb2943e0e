/*
 * Copies the launching intent's "json" string extra into CourseDetailActivity's courseJson field
 * whenever ARouter injects into that activity.
 */
package com.caltenor.kaoji.module.course;

import com.alibaba.android.arouter.launcher.ARouter;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;

public class CourseDetailActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    CourseDetailActivity substitute = (CourseDetailActivity)target;
    // getStringExtra yields null when the intent carries no "json" extra, so courseJson can be
    // null after injection.
    substitute.courseJson = substitute.getIntent().getStringExtra("json");
  }
}
