/*
 * Routed customer-service screen: it titles the page and adds the customer fragment, and on every
 * start checks external storage read and write permissions, requesting both with code 101 when the
 * check fails.
 */
package com.caltenor.kaoji.module.customer;

import android.Manifest;
import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.caltenor.base.activity.TBaseTitleBarActivity;
import com.caltenor.base.util.PermissionUtil;
import com.caltenor.kaoji.R;
import com.orhanobut.logger.Logger;

@Route(path = "/pages/path/user/contact/customer")
public class CustomerActivity extends TBaseTitleBarActivity {
    @Override
    public void initContent(Bundle savedInstanceState) {
        setTitle2(R.string.TxtCustomer);
        addFragment(new CustomerFragment());
    }


    @Override
    protected void onStart() {
        super.onStart();
        // Runs on each onStart, so while the permissions are missing the request is made again
        // whenever the activity starts.
        if (!PermissionUtil.hasPermissions(this,
                new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE})) {
            PermissionUtil.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE}, 101);
        } else {
            Logger.d("we has access external storage permission!");
        }
    }
}
