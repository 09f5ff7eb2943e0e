/*
 * Full-screen host for the announcement list. enter writes an announceResp into the intent as
 * bytes. initActivity then copies those bytes, under the same BYTE_ARRAY_DATA_KEY, into an
 * AnnounceFragment's arguments.
 */
package com.caltenor.kaoji.module.game.lottery.announce;

import android.content.Intent;
import android.os.Bundle;

import com.caltenor.afdl.utils.ActivityRecordManager;
import com.caltenor.base.activity.TImmerImgActivity;
import com.caltenor.proto.Concert;
import com.google.protobuf.nano.MessageNano;

public class AnnounceActivity extends TImmerImgActivity {
    @Override
    public void initActivity(Bundle savedInstanceState) {
        //设置fullscreen
        enterFullScreenMode();
        super.initActivity(savedInstanceState);
        // The fragment is added only on first creation; when the activity is recreated, the
        // restored fragment is kept and no second copy is added.
        if (savedInstanceState == null) {
            AnnounceFragment fragment = new AnnounceFragment();
            Bundle bundle = new Bundle();
            bundle.putByteArray("BYTE_ARRAY_DATA_KEY",
                    getIntent().getByteArrayExtra("BYTE_ARRAY_DATA_KEY"));
            fragment.setArguments(bundle);
            addFragment(fragment);
        }
    }

    public static void enter(Concert.announceResp resp) {
        // A null response starts nothing.
        if (resp != null) {
            // The activity recorded as current serves as both the intent's context and the
            // launcher, so one must be set.
            Intent intent = new Intent(ActivityRecordManager.getInstance().getCurActivity(), AnnounceActivity.class);
            intent.putExtra("BYTE_ARRAY_DATA_KEY", MessageNano.toByteArray(resp));
            ActivityRecordManager.getInstance().getCurActivity().startActivity(intent);
        }
    }
}
