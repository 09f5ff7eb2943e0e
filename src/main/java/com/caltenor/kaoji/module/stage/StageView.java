/*
 * Screen contract the stage presenter calls: profile updates, game start with a built
 * configuration, nickname results, guide steps, background changes and whether the processing view
 * may be cancelled.
 */
package com.caltenor.kaoji.module.stage;

import com.caltenor.afdl.mvp.base.view.BaseView;
import com.caltenor.andengine.core.config.MusicGameConfigure;

public interface StageView extends BaseView {
    void updateGameProfile(String districtName, int curProgress, int total, int energe, int coin);

    void onStarGame(MusicGameConfigure gameConfigure);

    void onChangeNickSuccess();

    void showLotteryGuide();

    void showGiftSendedView();

    void showInputNickNameView();

    void changeGameBackend(String districtBackend);

    void showTujianGuide();

    void showGameBtnGuide();

    void showEnlightGameBtn();

    void showGameEndGuide();

    void showHappinessGuide();

    void setProcessingViewCancalAble(boolean canCancel);
}
