/*
 * Hosts the avatar hint screen: it sets the title and back button and, on first creation only,
 * adds a ChangeAvatarHintFragment built from the intent's byte-array extra.
 */
package com.caltenor.kaoji.module.account.avatar.hint;

import android.os.Bundle;

import com.caltenor.base.activity.TBaseTitleBarActivity;

public class ChangeAvatarHintActivity extends TBaseTitleBarActivity {

    @Override
    public void initContent(Bundle savedInstanceState) {
        setTitleHtml("头像照上传");
        setBackEnabled(true);
        if(savedInstanceState == null)
            addFragment(ChangeAvatarHintFragment.newInstance(getIntent().getByteArrayExtra("BYTE_ARRAY_DATA_KEY")));
    }
}
