/*
 * Callbacks LotteryPresenter uses to push announcements, draw results, balances and beginner-guide
 * prompts to the lottery screen.
 */
package com.caltenor.kaoji.module.game.lottery;

import com.caltenor.afdl.mvp.base.view.BaseView;
import com.caltenor.proto.Concert;

public interface LotteryView extends BaseView {
    void onUpdateLotteryAnnounce(Concert.AnnounceInfo info);

    /**
     * Receives the musician id from a successful draw.
     */
    void onLotterySuccess(int musicianId);

    void onLotteryFailure();

    void onUpdateGoldAndEnergy(int gold, int energy);

    /**
     * 显示怎么操作抽卡
     */
    void showHowToStartView();

    /**
     * 显示怎么操作查看抽卡结果
     */
    void showResultDescView();
}
