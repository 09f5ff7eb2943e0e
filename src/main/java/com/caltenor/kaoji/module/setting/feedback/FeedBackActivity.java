/*
 * ARouter activity for the route path shown, so it can be opened by that string. It hosts
 * FeedBackFragment and adds it only on a fresh start.
 */
package com.caltenor.kaoji.module.setting.feedback;

import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.caltenor.base.activity.TBaseTitleBarActivity;
import com.caltenor.kaoji.R;

@Route(path = "/pages/path/user/feedback")
public class FeedBackActivity extends TBaseTitleBarActivity {
    @Override
    public void initContent(Bundle savedInstanceState) {
        setTitle2(R.string.TxtFeedBack2);
        if (savedInstanceState == null) {
            addFragment(new FeedBackFragment());
        }
    }
}
