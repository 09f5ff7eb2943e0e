/*
 * Screen that shows the message list. Each time its content is set up, it sets its title, hosts a
 * MessageContainerFragment and clears the notifications held by NotifycationManager; enter()
 * launches it from the current activity.
 */
package com.caltenor.kaoji.module.push.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.caltenor.afdl.util.CurrentActivity;
import com.caltenor.base.activity.TBaseTitleBarActivity;
import com.caltenor.kaoji.R;
import com.caltenor.kaoji.module.notice.NotifycationManager;
import com.caltenor.kaoji.module.push.ui.container.MessageContainerFragment;

public class MessageActivity extends TBaseTitleBarActivity {
    @Override
    public void initContent(Bundle savedInstanceState) {
        setTitle2(R.string.TxtMessage);
        // On recreation the fragment manager restores the earlier fragment from saved state, so
        // adding a new one here would stack a second copy.
        if (savedInstanceState == null) {
            addFragment(new MessageContainerFragment());
        }
        NotifycationManager.getInstance().clear();
    }

    /**
     * Starts from the activity CurrentActivity reports as current, so one must exist.
     */
    public static void enter() {
        Activity activity = CurrentActivity.getInstance().getActivity();
        Intent mIntent = new Intent(activity, MessageActivity.class);
        activity.startActivity(mIntent);
    }
}
