/*
 * Titled container for the change-password form, reachable by its router path; it adds the
 * fragment only on a fresh start, so recreation keeps a single copy.
 */
package com.caltenor.kaoji.module.account.pwd;

import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.caltenor.base.activity.TBaseTitleBarActivity;
import com.caltenor.kaoji.R;

@Route(path = "/pages/path/user/changepwd")
public class ChangePwdActivity extends TBaseTitleBarActivity {

    @Override
    public void initContent(Bundle savedInstanceState) {
        setTitle2(R.string.TxtChangePwd);
        if (null == savedInstanceState) {
            addFragment(new ChangePwdFragment());
        }
    }
}
