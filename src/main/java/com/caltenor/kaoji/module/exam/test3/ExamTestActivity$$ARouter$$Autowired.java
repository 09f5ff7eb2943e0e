/*
 * When ARouter injects the activity, copies the route extras examId and json from its launch
 * intent into its fields.
 */
package com.caltenor.kaoji.module.exam.test3;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ExamTestActivity$$ARouter$$Autowired implements ISyringe {
    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        ExamTestActivity substitute = (ExamTestActivity)target;
        // examId keeps its current value when the intent has no such extra, while json becomes
        // null.
        substitute.examId = substitute.getIntent().getIntExtra("examId", substitute.examId);
        substitute.json = substitute.getIntent().getStringExtra("json");
        
    }
}
