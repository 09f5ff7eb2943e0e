/*
 * Opens the avatar upload screen for a CheckAvatarResp and hosts the fragment that shows it.
 * launch serializes the response into the intent under "BYTE_ARRAY_DATA_KEY" and starts the screen
 * from the activity CurrentActivity reports, and initContent reads that same key back to build the
 * fragment.
 */
package com.caltenor.kaoji.module.account.avatar.change;

import android.content.Intent;
import android.os.Bundle;

import app.action.ProtoUtils;

import com.caltenor.afdl.util.CurrentActivity;
import com.caltenor.base.activity.TBaseTitleBarActivity;
import com.caltenor.proto.Exam;

public class ChangeAvatarActivity extends TBaseTitleBarActivity {
    public static void launch(Exam.CheckAvatarResp avatarResp) {
        Intent intent = new Intent(CurrentActivity.getInstance().getActivity(),
                ChangeAvatarActivity.class);
        intent.putExtra("BYTE_ARRAY_DATA_KEY", ProtoUtils.toByteArray(avatarResp));
        CurrentActivity.getInstance().getActivity().startActivity(intent);
    }

    @Override
    public void initContent(Bundle savedInstanceState) {
        setTitleHtml("头像照上传");
        setBackEnabled(true);
        // Only on first creation; a recreated activity gets its earlier fragment back from the
        // saved state, so adding it again would stack a second copy.
        if (savedInstanceState == null)
            addFragment(ChangeAvatarActivityFragment.newInstance(getIntent().getByteArrayExtra("BYTE_ARRAY_DATA_KEY")));
    }
}
