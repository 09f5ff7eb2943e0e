/*
 * Hosts ChangeAvatarFragment under the edit-avatar title, and adds it only on a fresh start,
 * because a restored activity gets its fragment back.
 */
package com.caltenor.kaoji.module.setting.avatar;

import android.os.Bundle;

import com.caltenor.base.activity.TBaseTitleBarActivity;
import com.caltenor.kaoji.R;

public class ChangeAvatarActivity extends TBaseTitleBarActivity {
    @Override
    public void initContent(Bundle savedInstanceState) {
        setTitle2(R.string.TxtEditAvatar);
        // A non-null bundle means the fragment manager is re-creating the earlier fragment, so
        // adding another here would stack a second copy.
        if (savedInstanceState == null) {
            addFragment(new ChangeAvatarFragment());
        }
    }
}
