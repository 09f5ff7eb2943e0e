/*
 * Screen hosting the book list: ARouter fills examId and json from the launch extras, json is
 * written to the application-wide channel field, and a BooksFragment built from examId is added.
 */
package com.caltenor.kaoji.module.book;

import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.caltenor.base.activity.TBaseTitleBarActivity;
import com.caltenor.config.MApplication;
import com.caltenor.kaoji.R;

@Route(path = "/pages/path/exam/book")
public class BooksActivity extends TBaseTitleBarActivity {
    @Autowired
    int examId = 0;
    @Autowired
    String json;

    @Override
    public void initContent(Bundle savedInstanceState) {
        ARouter.getInstance().inject(this);
        MApplication.getInstance().channel = json;
        setTitle(R.string.TxtSelectBook);
        // Skipped when restoring state, because the fragment manager recreates the previously
        // added fragment itself.
        if (savedInstanceState == null) {
            addFragment(BooksFragment.newInstance(examId));
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Writes this screen's json back into the shared channel field each time it returns to the
        // foreground.
        MApplication.getInstance().channel = json;
    }
}
