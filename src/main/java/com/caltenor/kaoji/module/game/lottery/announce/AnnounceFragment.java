/*
 * Shows each AnnounceInfo entry of an announcement as a row in a vertical list, on a purple
 * background with a white title.
 */
package com.caltenor.kaoji.module.game.lottery.announce;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;

import com.caltenor.kaoji.R;
import com.caltenor.kaoji.module.game.base.PropsFragment;
import com.caltenor.proto.Concert;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;

import java.util.Arrays;

public class AnnounceFragment extends PropsFragment {
    private AnnounceAdapter mAnnounceAdapter;
    private Concert.announceResp mAnnounceResp;

    @Override
    protected void initPropsFragment(Bundle savedInstanceState) {
        // The arguments hold the serialized response that AnnounceActivity stored under
        // BYTE_ARRAY_DATA_KEY.
        Bundle bundle = getArguments();
        try {
            mAnnounceResp = Concert.announceResp.parseFrom(bundle.getByteArray("BYTE_ARRAY_DATA_KEY"));
            // Needs mAnnounceAdapter to exist already, which means initRecyclerView must run
            // before this method.
            mAnnounceAdapter.setDataList(Arrays.asList(mAnnounceResp.info));
            mAnnounceAdapter.notifyDataSetChanged();
        } catch (InvalidProtocolBufferNanoException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void setTitle() {
        mPropsDesc.setText(R.string.TxtLotteryInfo);
    }

    @Override
    protected void initRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        mRecyclerview.setLayoutManager(layoutManager);
        mAnnounceAdapter = new AnnounceAdapter();
        mRecyclerview.setAdapter(mAnnounceAdapter);
        mLayoutBackground.setBackgroundColor(Color.parseColor("#472d6e"));
        mPropsDesc.setTextColor(Color.WHITE);
    }

    @Override
    protected void initPresenter() {
    }
}
