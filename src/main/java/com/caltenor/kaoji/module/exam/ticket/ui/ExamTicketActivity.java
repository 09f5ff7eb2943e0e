/*
 * Routed screen that shows exam tickets. It reads json and examId from the intent, publishes json
 * as the app-wide channel, and hosts an ExamTicketFragment for that exam.
 */
package com.caltenor.kaoji.module.exam.ticket.ui;

import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.caltenor.base.activity.TBaseTitleBarActivity;
import com.caltenor.config.MApplication;
import com.caltenor.kaoji.R;
import com.caltenor.kaoji.module.exam.ticket.ui.fragment.ExamTicketFragment;

@Route(path = "/pages/path/exam/ticket")
public class ExamTicketActivity extends TBaseTitleBarActivity {

    @Autowired
    String json;
    @Autowired
    int examId;

    @Override
    public void initContent(Bundle savedInstanceState) {
        // Injection must run first, because json and examId hold their defaults until it does.
        ARouter.getInstance().inject(this);
        MApplication.getInstance().channel = json;
        setTitle2(R.string.TxtExamTicket);
        // The fragment is added only on first creation, so a recreated activity does not get a
        // second one.
        if (savedInstanceState == null) {
            addFragment(ExamTicketFragment.newInstance(examId));
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Sets the app-wide channel back to this screen's json each time the user returns to it.
        MApplication.getInstance().channel = json;
    }
}
