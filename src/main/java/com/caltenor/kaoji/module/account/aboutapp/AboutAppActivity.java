/*
 * Screen at route "/pages/path/user/about/app" that fills json by ARouter injection, stores it as
 * MApplication's channel, sets its title and adds an AboutAppFragment on first creation.
 */
package com.caltenor.kaoji.module.account.aboutapp;

import android.os.Bundle;

import com.alibaba.android.arouter.launcher.ARouter;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.caltenor.base.activity.TBaseTitleBarActivity;
import com.caltenor.config.MApplication;
import com.caltenor.kaoji.R;
import com.caltenor.kaoji.module.account.aboutapp.fragment.AboutAppFragment;

@Route(path = "/pages/path/user/about/app")
public class AboutAppActivity extends TBaseTitleBarActivity {
	@Autowired String json;
	@Override
	public void initContent(Bundle savedInstanceState) {
		ARouter.getInstance().inject(this);
		MApplication.getInstance().channel = json;
		setTitle2(R.string.TxtAboutApp);

		// Skipped after a state restore, so a second fragment is not added.
		if (null == savedInstanceState) {
			addFragment(new AboutAppFragment());
		}
	}
	@Override
	protected void onRestart() {
		super.onRestart();
		// Writes the shared channel again on return, since AboutAccountActivity writes the same
		// field.
		MApplication.getInstance().channel = json;
	}
}
