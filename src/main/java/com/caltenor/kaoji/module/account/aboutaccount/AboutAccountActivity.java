/*
 * Screen at the "/pages/path/user/about/account" route that fills json through ARouter injection,
 * publishes it as the application-wide channel, sets its title and hosts an AboutAccountFragment.
 */
package com.caltenor.kaoji.module.account.aboutaccount;

import android.os.Bundle;

import com.alibaba.android.arouter.launcher.ARouter;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.caltenor.base.activity.TBaseTitleBarActivity;
import com.caltenor.config.MApplication;
import com.caltenor.kaoji.R;
import com.caltenor.kaoji.module.account.aboutaccount.fragment.AboutAccountFragment;

@Route(path = "/pages/path/user/about/account")
public class AboutAccountActivity extends TBaseTitleBarActivity {
	@Autowired String json;
	@Override
	public void initContent(Bundle savedInstanceState) {
		// Injection has to run before json is read on the next line, or channel would be set from
		// an unset field.
		ARouter.getInstance().inject(this);
		MApplication.getInstance().channel = json;
		setTitle2(R.string.TxtAboutAccount);
		// The fragment is added only on a fresh start, so a state restore does not add a second
		// copy.
		if (null == savedInstanceState) {
			addFragment(new AboutAccountFragment());
		}
	}

	@Override
	protected void onRestart() {
		super.onRestart();
		// Writes the shared channel again on return, since AboutAppActivity writes the same field
		// while it is shown.
		MApplication.getInstance().channel = json;
	}
}
