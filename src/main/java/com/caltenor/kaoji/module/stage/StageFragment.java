/*
 * Fragment form of the stage screen. It inflates the title and bottom bars from view stubs and
 * creates its StagePresenter from the host activity's intent. It implements only a few StageView
 * callbacks and leaves the rest empty. The bottom bar's start button launches the musician picker
 * with request code 2007, and onActivityResult turns a successful reply into a presenter startGame
 * call. Its nickname dialog follows the same cancel-or-confirm flow as StageActivity's, but
 * without gift amounts.
 */
package com.caltenor.kaoji.module.stage;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.ViewStub;

import butterknife.BindView;

import com.caltenor.andengine.core.config.MusicGameConfigure;
import com.caltenor.base.fragment.TBaseFragment;
import com.caltenor.common.view.dialog.DialogInputPlus;
import com.caltenor.common.view.dialog.DialogPlusActionListener2;
import com.caltenor.kaoji.R;

public class StageFragment extends TBaseFragment<StagePresenter> implements StageView{

    @BindView(R.id.stageTitleStub)
    ViewStub mStageTitleStub;
    private StageTitleStubView mStageTitleStubView;
    @BindView(R.id.stageBottomStub)
    ViewStub mStageBottomStub;
    private StageBottomStubView mStageBottomStubView;
    private DialogInputPlus mDialogInputPlus;
    @Override
    public void initFragment(Bundle savedInstanceState) {
        // A ViewStub can be inflated only once, because it leaves its parent, so this must run a
        // single time per fragment view.
        mStageTitleStubView = new StageTitleStubView(mStageTitleStub.inflate());
        mStageBottomStubView = new StageBottomStubView(mStageBottomStub.inflate(),StageFragment.this);
    }

    @Override
    protected void initPresenter() {
        // Reads the district id from the host activity's intent with a default of 1, and always
        // passes false as the new-user flag.
        mPresenter = new StagePresenter(getContext(),this,getActivity().getIntent().getIntExtra("REQUEST_INT_TYPE",1),false);
    }

    @Override
    public void setContentLayoutId() {
        mContentLayoutId = R.layout.fragment_concept;
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onChangeNickSuccess() {

    }

    @Override
    public void showInputNickNameView() {
        // Created once; cancel finishes the host activity and confirm hands the typed text to the
        // presenter.
        if(mDialogInputPlus == null)
            mDialogInputPlus = new DialogInputPlus.Builder(getActivity())
                    .setCancelable(false).setCanceledOnTouchOutside(false)
                    .setEditHint(getString(R.string.TxtGameNickHint))
                    .setDialogPlusActionListener(new DialogPlusActionListener2() {
                        @Override
                        public void onActinCancel() {
                            //结束本关卡
                            getActivity().finish();
                        }

                        @Override
                        public void onAction() {

                            mPresenter.setNickName(mDialogInputPlus.getEditText());
                        }
                    }).build();
        mDialogInputPlus.show();
    }

    @Override
    public void setProcessingViewCancalAble(boolean cancel) {
        // Back presses and outside touches follow the same flag.
        mCommonProcessingView.setCancelable(cancel);
        mCommonProcessingView.setCanceledOnTouchOutside(cancel);
    }

    @Override
    public void updateGameProfile(String districtName, int curProgress, int total, int energe, int coin) {

    }

    @Override
    public void onStarGame(MusicGameConfigure musicGameConfigure) {

    }

    @Override
    public void changeGameBackend(String districtBackend) {

    }

    @Override
    public void showLotteryGuide() {

    }

    @Override
    public void showGameBtnGuide() {

    }

    @Override
    public void showEnlightGameBtn() {

    }

    @Override
    public void showGameEndGuide() {

    }

    @Override
    public void showTujianGuide() {

    }

    @Override
    public void showHappinessGuide() {

    }

    @Override
    public void showGiftSendedView() {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Acts only on a successful reply to the picker request from StageBottomStubView; data
        // must then be non-null and carry the int array under this key.
        if(2007 == requestCode && resultCode == Activity.RESULT_OK){
            //进入游戏
            mPresenter.startGame(data.getIntArrayExtra("BYTE_ARRAY_DATA_KEY"));
        }
    }
}
