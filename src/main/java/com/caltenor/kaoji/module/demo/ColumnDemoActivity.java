/*
 * Hosts a column preview screen. start() writes a column's info and its term list response into
 * the launch intent as byte arrays. initContent hands those extras unchanged to a
 * ColumnDemoFragment, which parses them back. Back presses go to the player panel first.
 */
package com.caltenor.kaoji.module.demo;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.caltenor.afdl.util.CurrentActivity;
import com.caltenor.base.activity.TBaseTitleBarActivity;
import com.caltenor.kaoji.module.player.PlayerManager;
import com.caltenor.proto.StuColumn;
import com.google.protobuf.nano.MessageNano;

public class ColumnDemoActivity extends TBaseTitleBarActivity {

    /**
     * Uses the activity that CurrentActivity reports both as the intent's context and as the
     * launcher. The two keys must match the ones ColumnDemoFragment.parseArguments reads.
     */
    public static void start(StuColumn.StuColumnInfo columnInfo, StuColumn.fetchStuColumnTermListResp termListResp){
        Intent start = new Intent(CurrentActivity.getInstance().getActivity(), ColumnDemoActivity.class);
        Bundle args = new Bundle();
        args.putByteArray("BYTE_ARRAY_DATA_KEY", MessageNano.toByteArray(columnInfo));
        args.putByteArray("REQUEST_STRING_TYPE",MessageNano.toByteArray(termListResp));
        start.putExtras(args);
        CurrentActivity.getInstance().getActivity().startActivity(start);
    }

    @Override
    public void initContent(Bundle savedInstanceState) {
        hideTitleBar();
        // Adds the fragment only on a fresh start. After recreation the fragment manager restores
        // the earlier fragment, and adding it again would stack a second copy.
        if (savedInstanceState == null) {
            Bundle args = getIntent().getExtras();
            Fragment fragment = new ColumnDemoFragment();
            fragment.setArguments(args);
            addFragment(fragment);
        }
    }

    @Override
    public void onBackPressed() {
        // When hidePanel reports that it closed the player panel, the press is consumed and the
        // activity stays open.
        if(PlayerManager.getInstance().hidePanel()){
            return;
        }
        super.onBackPressed();
    }
}
