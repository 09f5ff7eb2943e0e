/*
 * Holds the views of the inflated task-description stub: the reward amounts, the task text, the
 * record button, a container and a further nested stub. TaskDescStubView_ViewBinding fills these
 * public fields by id and clears them again on unbind.
 */
package com.caltenor.kaoji.module.task;

import android.view.View;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.caltenor.base.stub.BaseStubView;
import com.caltenor.kaoji.R;
import com.caltenor.kaoji.ui.views.TextRippleView;

public class TaskDescStubView extends BaseStubView {
    @BindView(R.id.rewardEnerge)
    public TextView mRewardEnerge;
    @BindView(R.id.rewardCoin)
    public TextView mRewardCoin;
    @BindView(R.id.rewardLayout)
    public LinearLayout mRewardLayout;
    @BindView(R.id.taskRequireStub)
    public ViewStub mTaskRequireStub;
    @BindView(R.id.recordBtn)
    public com.caltenor.kaoji.ui.views.TextRippleView mRecordBtn;
    @BindView(R.id.recoderManagerLayout)
    public FrameLayout mRecoderManagerLayout;
    @BindView(R.id.taskDesc)
    public TextView mTaskDesc;

    public TaskDescStubView(View rootView) {
        super(rootView);
    }
}
