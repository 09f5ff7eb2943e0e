/*
 * Routed screen that receives a mobile number through ARouter injection and hosts a
 * LoginBySmsFragment built from that number.
 */
package com.caltenor.kaoji.module.account.smslogin;

import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.caltenor.base.activity.TBaseTitleBarActivity;
import com.caltenor.kaoji.R;

@Route(path = "/pages/path/account/login/bysms")
public class LoginBySmsActivity extends TBaseTitleBarActivity {

    @Autowired
    String mobile;

    @Override
    public void initContent(Bundle savedInstanceState) {
        // Injection has to run before newInstance below; otherwise mobile is still null when the
        // fragment is created.
        ARouter.getInstance().inject(this);
        setTitle2(R.string.TxtLogin);
        // The fragment is added only on a fresh start, so a recreated activity does not stack a
        // second fragment on top of the one the framework restores.
        if (null == savedInstanceState) {
            addFragment(LoginBySmsFragment.newInstance(mobile));
        }
    }
}
