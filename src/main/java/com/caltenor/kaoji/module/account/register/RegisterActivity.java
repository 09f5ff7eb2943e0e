/*
 * Hosts the SMS-code and password step of registration. startWithRequestType launches it with the
 * phone number in the REQUEST_STRING_TYPE extra, and initContent passes that number to a
 * RegisterFragment. Opening slides up from the bottom, and finish slides back down.
 */
package com.caltenor.kaoji.module.account.register;

import android.content.Intent;
import android.os.Bundle;

import com.caltenor.afdl.util.CurrentActivity;
import com.caltenor.base.activity.TBaseTitleBarActivity;
import com.caltenor.kaoji.R;

public class RegisterActivity extends TBaseTitleBarActivity {
    /**
     * 注册
     */
    public static void startWithRequestType(String phone) {
        Intent intent = new Intent(CurrentActivity.getInstance().getActivity(), RegisterActivity.class);
        intent.putExtra("REQUEST_STRING_TYPE", phone);
        CurrentActivity.getInstance().getActivity().startActivity(intent);
        CurrentActivity.getInstance().getActivity().overridePendingTransition(R.anim.up_from_bottom, R.anim.activity_fade_out);
    }

    @Override
    public void initContent(Bundle bundle) {
        setTitle2(R.string.TxtSetPwdTitle);
        // The fragment is added only on first creation, because on recreation the restored
        // fragment already exists.
        if (null == bundle) {
            addFragment(RegisterFragment.newInstance(getIntent().getStringExtra("REQUEST_STRING_TYPE")));
        }
    }

    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(R.anim.activity_fade_out, R.anim.down_from_top);
    }
}
